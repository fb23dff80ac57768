/*
 * Reads the status bar height two ways: from the window insets of an activity's decor view, or
 * from the platform status_bar_height dimension.
 */
package app.fragment2

import android.app.Activity
import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.refresh.IdRes

object StatusBarUtils {
    @JvmField
    val statusBarBackgroundRes = IdRes.statusBarBackground
    @JvmField
    val statusBarIconRes = IdRes.statusBarIcon

    @JvmStatic
    fun getTopInset(activity: Activity): Int {
        val decorView = activity.window.decorView
        // Insets are null until the decor view is attached, and then this yields 0.
        return ViewCompat.getRootWindowInsets(decorView)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())
            ?.top
            ?: 0
    }

    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resId)
    }
}
