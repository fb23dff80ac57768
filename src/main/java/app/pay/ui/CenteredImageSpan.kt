/*
 * Draws an image span vertically centred on its text line by translating the canvas before drawing
 * the drawable.
 */
package app.pay.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // Center the drawable vertically on the text line around the baseline
        val transY = (y + fm.descent + y + fm.ascent) / 2 - d.bounds.height() / 2
        // Save and restore keep the translation from shifting later drawing on the same canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
