/*
 * Draws the indicator as a plain rectangle from the rectF and paint inherited from ShapeDrawer;
 * left and centerY are not read.
 */
package app.indicator

import android.graphics.Canvas
import com.zhpan.indicator.option.IndicatorOptions

class RectDrawer(indicatorOptions: IndicatorOptions) : ShapeDrawer(indicatorOptions) {
    override fun drawIndicator(canvas: Canvas, left: Float, centerY: Float) {
        canvas.drawRect(rectF, paint)
    }
}
