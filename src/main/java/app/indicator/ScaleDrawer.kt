/*
 * For each page, draw chooses colour and diameter by the current position and places a circle at
 * the IndicatorUtils offset, shifted by 3.
 */
package app.indicator

import android.graphics.Canvas
import app.ui.indicator2.IndicatorUtils
import com.zhpan.indicator.option.IndicatorOptions

/**
 * Circles that grow for the checked page: the checked one with the checked width as diameter,
 * the others with the normal width.
 */
class ScaleDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {

    /**
     * Six more than the indicator width, leaving room for the shift of 3 in draw.
     */
    override fun getBaseWidth(): Int {
        return indicatorWidth.toInt() + 6
    }

    override fun draw(canvas: Canvas) {
        val count = indicatorOptions.pageSize
        // Nothing is drawn for zero pages, nor for a single page unless showIndicatorOneItem is
        // set.
        if (count > 1 || indicatorOptions.showIndicatorOneItem && count == 1) {
            val y = IndicatorUtils.halfSize(indicatorWidth)
            for (i in 0 until count) {
                val checked = i == indicatorOptions.currentPosition
                paint.color = if (checked) indicatorOptions.checkedSliderColor else indicatorOptions.normalSliderColor
                // The width is used as a diameter: a checked width of 10 gives a radius of 5.
                val diameter = if (checked) indicatorOptions.checkedSliderWidth else indicatorOptions.normalSliderWidth
                val center = IndicatorUtils.getIndicatorOffset(indicatorOptions, indicatorWidth, i)
                canvas.drawCircle(center + 3, y + 3, diameter / 2, paint)
            }
        }
    }
}
