/*
 * Thin pixel helpers: dp values go through DensityUtils, screen sizes come from display metrics,
 * and bar heights come from the platform's dimension resources, with a missing context falling
 * back to system resources.
 */
package app.fragment2

import android.content.Context
import android.content.res.Resources
import app.util.DensityUtils

/**
 * Screen sizes and bar heights in pixels, and dp conversions.
 */
object ScreenUtils {

    @JvmStatic
    fun dp(value: Int): Int = DensityUtils.dpToPx(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = DensityUtils.dpToPx(value)

    /**
     * The Float overloads use DensityUtils.dp, while the Int ones use DensityUtils.dpToPx.
     */
    @JvmStatic
    fun dpToPx(value: Float): Int = DensityUtils.dp(value)

    @JvmStatic
    fun dp2px(value: Float): Int = DensityUtils.dp(value)

    /**
     * A null context falls back to Resources.getSystem(), so these helpers can be called without
     * any Context.
     */
    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = resources(context).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context?): Int = getScreenHeight(context)

    @JvmStatic
    fun getScreenWidthPx(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeightPx(context: Context?): Int = getScreenHeight(context)

    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = getScreenWidth(context)

    /**
     * JvmOverloads lets Java call this with no argument, which then reads the system resources.
     */
    @JvmStatic
    @JvmOverloads
    fun getStatusBarHeight(context: Context? = null): Int = dimen(resources(context), "status_bar_height")

    @JvmStatic
    @JvmOverloads
    fun getNavigationBarHeight(context: Context? = null): Int = dimen(resources(context), "navigation_bar_height")

    @JvmStatic
    @JvmOverloads
    fun statusBarHeight(context: Context? = null): Int = getStatusBarHeight(context)

    private fun dimen(res: Resources, name: String): Int {
        // getIdentifier returns 0 when the framework has no dimen of that name, so the height is
        // then 0.
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
