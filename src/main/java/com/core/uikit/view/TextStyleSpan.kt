/*
 * Draws a span of text with its own size and colour in place of the characters it covers, centred
 * vertically within the line and shifted by verticalOffset. draw and getSize both build the paint
 * from createTextPaint, so the drawn width matches the width reserved for it.
 */
package com.core.uikit.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

class TextStyleSpan(
    val textSize: Int,
    val color: Int,
    val verticalOffset: Int = 0
) : ReplacementSpan() {
    /**
     * Copies the incoming paint so that the shared paint of the line keeps its size and colour.
     */
    fun createTextPaint(paint: Paint): TextPaint {
        return TextPaint(paint).apply {
            textSize = this@TextStyleSpan.textSize.toFloat()
            color = this@TextStyleSpan.color
        }
    }

    override fun draw(canvas: Canvas, charText: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val subText = charText.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        val fontMetrics = textPaint.fontMetricsInt
        // Moves the baseline by the gap between the glyph centre ((y+ascent + y+descent)/2) and
        // the line centre ((top+bottom)/2), using integer maths. For example, with top=0,
        // bottom=40, y=30, ascent=-20, descent=5, the glyph centre is 45/2=22 and the line centre
        // is 20, so the baseline becomes 28 before verticalOffset is added.
        canvas.drawText(subText.toString(), x, (y + verticalOffset - ((fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - (top + bottom) / 2)).toFloat(), textPaint)
    }

    /**
     * Returns the measured width truncated to Int. fm is left unchanged, so the span does not
     * alter the line height.
     */
    override fun getSize(paint: Paint, charText: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val subText = charText.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        return textPaint.measureText(subText.toString()).toInt()
    }
}
