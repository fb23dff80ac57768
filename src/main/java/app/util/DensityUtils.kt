/*
 * Converts dp to pixels using the system display density, read again on each call. Integer results
 * round half up by adding 0.5 before truncating; the many aliases forward to the same two
 * formulas.
 */
package app.util

import android.content.res.Resources

/**
 * dp to pixel conversions against the system display metrics.
 */
object DensityUtils {
    /**
     * Resources.getSystem() reflects the device display, not any per-activity configuration
     * override.
     */
    private val density: Float get() = Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Int = dpToPx(value)

    @JvmStatic
    fun dp(value: Float): Int = (value * density + 0.5f).toInt()

    @JvmStatic
    fun dpFloat(value: Int): Float = value * density

    /**
     * At density 2.75, 10 dp gives 27.5 + 0.5 = 28. Truncation goes toward zero, so -10 dp gives
     * -27.5 + 0.5 = -27.
     */
    @JvmStatic
    fun dpToPx(value: Int): Int = (value * density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(value: Float): Float = value * density

    @JvmStatic
    fun dp2px(value: Int): Int = dpToPx(value)

    @JvmStatic
    fun dp2px(value: Float): Int = dp(value)

    @JvmStatic
    fun dpToPixel(value: Int): Int = dpToPx(value)

    @JvmStatic
    fun numberToPx(value: Int): Int = dpToPx(value)

    @JvmStatic
    fun toPixels(value: Int): Int = dpToPx(value)

    @JvmStatic
    fun toPixels(value: Float): Int = dp(value)

    @JvmStatic
    fun toPx(value: Int): Int = dpToPx(value)
}

/**
 * This many dp in pixels.
 */
fun Int.dpToPx(): Float = DensityUtils.dpToPx(this.toFloat())

/**
 * Like Int.dpToPx above, the result is not rounded, unlike the Int-returning conversions.
 */
fun Float.dpToPx(): Float = DensityUtils.dpToPx(this)
