package app.ui.indicator2

import De.b_2
import android.content.res.Resources

object IndicatorUtils {

    fun halfSize(itemSize: Float): Float {
        return itemSize / 2
    }

    /**
     * Example: itemSize 10, f() + l() = 6, position 2 gives 5 + 12 = 17.
     */
    fun getIndicatorOffset(indicatorOptions: b_2, itemSize: Float, position: Int): Float {
        val realItemSpace = indicatorOptions.f() + indicatorOptions.l()
        return halfSize(itemSize) + realItemSpace * position
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Adding 0.5f makes toInt() round to nearest instead of truncating.
        val px = dp * metrics.density + 0.5f
        return px.toInt()
    }
}
