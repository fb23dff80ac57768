/*
 * Indicator geometry helpers that compute slider center offsets from IndicatorOptions and convert
 * dp to pixels using system display metrics.
 */
package app.ui.indicator2

import com.zhpan.indicator.option.IndicatorOptions
import android.content.res.Resources

object IndicatorUtils {

    fun halfSize(itemSize: Float): Float {
        return itemSize / 2
    }

    fun getIndicatorOffset(indicatorOptions: IndicatorOptions, itemSize: Float, position: Int): Float {
        val realItemSpace = indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap
        // Example: itemSize 10, slider width 8, gap 4 and position 2 give 5 + 12 * 2 = 29.
        return halfSize(itemSize) + realItemSpace * position
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        val px = dp * metrics.density + 0.5f
        return px.toInt()
    }
}
