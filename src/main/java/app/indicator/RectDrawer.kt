package app.indicator

import android.graphics.Canvas
import De.b_2

class RectDrawer(indicatorOptions: b_2) : ShapeDrawer(indicatorOptions) {
    override fun drawIndicator(canvas: Canvas, left: Float, centerY: Float) {
        // This draws whatever rectF holds, so rectF must already be positioned.
        canvas.drawRect(rectF, paint)
    }
}
