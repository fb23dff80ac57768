package app.indicator

import android.animation.ArgbEvaluator
import android.graphics.Paint
import com.zhpan.indicator.option.IndicatorOptions

abstract class BaseDrawer(mIndicatorOptions: IndicatorOptions) : IDrawer {
    var indicatorOptions: IndicatorOptions = mIndicatorOptions
    var paint: Paint =
        Paint()
    var indicatorWidth = 0f
    var indicatorSpacing = 0f
    private val rectRange: CoordinateRange =
        CoordinateRange()
    var argbEvaluator: ArgbEvaluator? = null

    /**
     * An ArgbEvaluator is only created up front when slideMode is 4 or 5, the modes that blend colours.
     */
    init {
        paint.isAntiAlias = true
        if (indicatorOptions.slideMode == 4 || indicatorOptions.slideMode == 5) {
            argbEvaluator =
                ArgbEvaluator()
        }
    }

    /**
     * indicatorWidth takes the larger of normalSliderWidth and checkedSliderWidth, and indicatorSpacing the smaller. When orientation
     * is 1, base and total swap places. The same range object is reused on every call.
     */
    override fun computeRange(width: Int, height: Int): CoordinateRange {
        indicatorWidth =
            indicatorOptions.normalSliderWidth.coerceAtLeast(indicatorOptions.checkedSliderWidth)
        indicatorSpacing =
            indicatorOptions.normalSliderWidth.coerceAtMost(indicatorOptions.checkedSliderWidth)
        if (indicatorOptions.orientation == 1) {
            rectRange.setRange(getBaseWidth(), getTotalWidth())
        } else {
            rectRange.setRange(getTotalWidth(), getBaseWidth())
        }
        return rectRange
    }

    val isSameWidthAndHeight: Boolean
        get() = indicatorOptions.normalSliderWidth == indicatorOptions.checkedSliderWidth

    open fun getBaseWidth(): Int {
        return indicatorOptions.sliderHeight.toInt() + 3
    }

    /**
     * Example: pageSize=3, sliderGap=8, width 10, spacing 6 gives 2*8 + 10 + 6*2 = 38, plus 6 = 44. The 6 is
     * 3 of padding on each side.
     */
    fun getTotalWidth(): Int {
        return ((indicatorOptions.pageSize - 1) * indicatorOptions.sliderGap
                + indicatorWidth
                + indicatorSpacing * (indicatorOptions.pageSize - 1)).toInt() + 6
    }

    inner class CoordinateRange {
        var start = 0
        var end = 0
        fun setRange(start: Int, end: Int) {
            this.start = start
            this.end = end
        }
    }
}
