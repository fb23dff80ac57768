package app.indicator

import android.graphics.Canvas
import android.graphics.RectF
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Draws one shape per page: the checked page with the checked width and colour, the others with
 * the normal ones. rectF holds the shape's bounds when drawIndicator is called.
 */
abstract class ShapeDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {
    protected val rectF = RectF()

    override fun draw(canvas: Canvas) {
        val count = indicatorOptions.pageSize
        if (count > 1 || indicatorOptions.showIndicatorOneItem && count == 1) {
            var left = 0f
            val height = indicatorOptions.sliderHeight
            for (i in 0 until count) {
                val checked = i == indicatorOptions.currentPosition
                val width = if (checked) indicatorOptions.checkedSliderWidth else indicatorOptions.normalSliderWidth
                paint.color = if (checked) indicatorOptions.checkedSliderColor else indicatorOptions.normalSliderColor
                rectF.set(left, 0f, left + width, height)
                drawIndicator(canvas, left, height / 2)
                left += width + indicatorOptions.sliderGap
            }
        }
    }

    abstract fun drawIndicator(canvas: Canvas, left: Float, centerY: Float)
}
