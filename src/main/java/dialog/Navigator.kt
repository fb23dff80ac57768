/*
 * Declares the navigation operations a host implements. navigate and configure are default methods
 * that build a NavigationRequest and hand it to navigateWith, so an implementation only has to
 * handle requests. The companion object delegates to NavigationDelegate, so calls made on
 * Navigator itself reach whichever navigator was registered there.
 */
package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

interface Navigator {
    /** Callers use Navigator itself as the app's navigator: it forwards to NavigationDelegate. */
    companion object : Navigator by NavigationDelegate

    fun setEntryPoint(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        tag: String = ""
    )

    fun navigateWith(request: NavigationRequest)

    fun navigate(fragment: Fragment, animate: Boolean = true) {
        // Sets only the fragment and the animate flag; every other option keeps its
        // NavigationRequest default.
        navigateWith(NavigationRequest().setFragment(fragment).setAnimate(animate))
    }

    fun configure(init: NavigationRequest.() -> Unit) {
        navigateWith(NavigationRequest().apply(init))
    }

    /** The same as configure: callers write navigate { setFragment(f) }. */
    fun navigate(init: NavigationRequest.() -> Unit) = configure(init)

    fun goBack()

    fun popBack()

    fun canGoBack(): Boolean

    fun containsTag(tag: String): Boolean

    fun popBackStackTo(tag: String)

    fun clearStack()

    fun getCurrentFragment(): Fragment?

    fun getTopFragment(): Fragment?

    fun findFragment(tag: String): Fragment?

    fun showDialog(
        dialog: DialogFragment, fm: FragmentManager? = null, mode: Int = 0,
        canceloutside: Boolean? = true
    )
}
