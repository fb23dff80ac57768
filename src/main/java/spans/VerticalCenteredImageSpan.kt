/*
 * Image span that centers its drawable on the text line's ascent-to-descent band instead of using
 * ImageSpan's default alignment.
 */
package spans

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalCenteredImageSpan : ImageSpan {

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap)

    constructor(drawable: Drawable) : super(drawable)

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = getDrawable()
        // Saving and restoring keeps the translation from carrying over into later drawing.
        canvas.save()

        val fontMetricsInt = paint.fontMetricsInt
        // 以文字基线为参照，使图片在文字行内垂直居中
        val transY = ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2.0f
                - drawable.getBounds().bottom / 2)

        canvas.translate(x, transY)
        drawable.draw(canvas)
        canvas.restore()
    }
}
