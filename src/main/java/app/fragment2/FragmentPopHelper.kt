/*
 * Guards fragment close actions. safePopBack runs a chain of checks and returns a code for the
 * first one that fails, or clears the NavigationDelegate stack and returns 1. lastPopTime and
 * lastPopName record each success so that a repeat for the same fragment class within 350 ms is
 * dropped. setupCloseButton wires an ImageView to onCloseClick, which reports the click to the
 * GrowingIO injector before calling safePopBack.
 */
package app.fragment2

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import dialog.NavigationDelegate
import app.refresh.DrawableResIds
import app.refresh.RefreshLogHolder
import app.util.NetworkUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

object FragmentPopHelper {

    //last fragment
    @JvmField
    var lastPopTime: Long? = null
    @JvmField
    var lastPopName: String? = null

    @JvmStatic
    fun onCloseClick(fragment: Fragment, view: View) {

        ViewClickInjector.viewOnClick(null, view)

        safePopBack(fragment)
    }

    /**
     * False, with a log, when the fragment is null or invalid, or its FragmentManager has saved
     * state or is destroyed; unlike safePopBack it neither checks the top fragment nor debounces.
     */
    fun isOperationalState(fragment: Fragment?): Boolean {
        if (fragment == null || !NetworkUtils.isFragmentValid(fragment)) {
            RefreshLogHolder.logger.error("isOperationalState", "isOperationalState:: this.exist is not true")
            return false
        }

        if (fragment.parentFragmentManager.isStateSaved) {
            RefreshLogHolder.logger.error(fragment.javaClass.name, "isOperationalState:: parentFragmentManager isStateSaved, cannot process other logic, so pass")
            return false
        }

        if (fragment.parentFragmentManager.isDestroyed) {
            RefreshLogHolder.logger.error(fragment.javaClass.name, "isOperationalState:: parentFragmentManager isDestroyed, cannot process other logic, so pass")
            return false
        }

        return true
    }

    fun safePopBack(fragment: Fragment?): Int {

        RefreshLogHolder.logger.error(FragmentPopHelper::class.java.name, "safePopback::")

        if (fragment == null || !NetworkUtils.isFragmentValid(fragment)) {
            RefreshLogHolder.logger.error("safePopback", "safePopback:: this.exist is not true")
            return -1
        }

        // Codes: -1 invalid fragment, -2 not top, -3 state saved, -4 repeated too soon. The
        // fragment counts as top when the current fragment's tag equals its class name or that
        // fragment has no tag.
        val currentFragment = NavigationDelegate.instance.getCurrentFragment()
        if (currentFragment != null) {
            val name = currentFragment.tag
            if (name != null && (fragment.javaClass.name != name)) {
                RefreshLogHolder.logger.error(fragment.javaClass.name, "safePopback:: this fragment is not top fragment, so pass")
                return -2
            }
        }

        if (fragment.parentFragmentManager.isStateSaved) {
            RefreshLogHolder.logger.error(fragment.javaClass.name, "safePopback:: parentFragmentManager isStateSaved, cannot perform popBack, so pass")
            return -3
        }

        val millis = System.currentTimeMillis()
        // A null lastPopTime counts as 0, so the first call passes. Example: success at 1000 ms,
        // same class again at 1200 ms gives 200 < 350 and -4.
        val timeInterval = millis - (lastPopTime ?: 0L)
        if (timeInterval < 350L && (lastPopName == fragment.javaClass.name)) {
            RefreshLogHolder.logger.error(fragment.javaClass.name, "safePopback:: same fragment, second call this method is so closed, pass")
            return -4
        }

        NavigationDelegate.instance.clearStack()

        // Set only after clearStack, so failed attempts don't open the 350 ms window.
        lastPopTime = System.currentTimeMillis()
        lastPopName = fragment.javaClass.name
        return 1
    }

    fun setupCloseButton(button: ImageView?, fragment: Fragment?) {
        if (fragment == null) return

        val padding = ScreenUtils.dpToPx(10f)
        button?.setPadding(padding, padding, padding, padding)
        button?.setVisibility(View.VISIBLE)
        button?.setImageResource(DrawableResIds.closeIcon)

        button?.setOnClickListener { view -> onCloseClick(fragment, view) }
    }
}
