/*
 * Holds one optional Navigator and forwards each navigation call to it, so callers can navigate
 * without knowing which host supplies the navigator. Until setNavigator is given a non-null value,
 * each forwarded action does nothing and each query returns false or null. getNavigator only looks
 * up a navigator from a NavHostActivity context and does not store it. The caller must pass the
 * result to setNavigator before forwarding begins. dismissAll works apart from the stored
 * navigator's own dialog handling: it goes through the top fragment's activity directly.
 */
package dialog

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.core.navigation.container.NavHostActivity

object NavigationDelegate : Navigator
{
    private val tag = javaClass.simpleName
    // Starts as null and setNavigator can reset it to null, so every forwarding method below
    // reaches it through a safe call.
    private var navigator: Navigator? = null

    val instance: NavigationDelegate get() = this

    /** Callers read the current fragment as a property. */
    val currentFragment: Fragment?
        @JvmName("currentFragment") get() = getCurrentFragment()

    override fun canGoBack(): Boolean = navigator?.canGoBack() ?: false

    override fun containsTag(tag: String): Boolean = navigator?.containsTag(tag) ?: false

    override fun showDialog(dialog: DialogFragment, fm: FragmentManager?, mode: Int, canceloutside: Boolean?)
    {
        navigator?.showDialog(dialog, fm, mode, canceloutside)
    }

    override fun goBack()
    {
        // Only goBack catches exceptions thrown by the wrapped navigator; it prints them and does
        // not rethrow, while the other methods let exceptions propagate.
        try {
            navigator?.goBack()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun popBack()
    {
        navigator?.popBack()
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String)
    {
        navigator?.setEntryPoint(fragment, addToBackStack, tag)
    }

    override fun getCurrentFragment(): Fragment?  = navigator?.getCurrentFragment()

    override fun popBackStackTo(tag: String)
    {
        navigator?.popBackStackTo(tag)
    }

    override fun clearStack()
    {
        navigator?.clearStack()
    }

    override fun navigateWith(builder: NavigationRequest)
    {
        navigator?.navigateWith(builder)
    }

    override fun getTopFragment(): Fragment?  = navigator?.getTopFragment()

    override fun findFragment(tag: String): Fragment? = navigator?.findFragment(tag)

    /** Dismisses every dialog shown over the current page. */
    fun dismissAll() {
        // Returns without dismissing anything when there is no top fragment or that fragment has
        // no activity.
        val fm = getTopFragment()?.activity?.supportFragmentManager ?: return
        fm.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
    }

    fun getNavigator(context: Context): Navigator?
    {
        logger.info(tag, "getNavigator :: type = ${context::class.java.name}")
        return when (context) {
            is NavHostActivity -> context.getNavigator()
            else -> null
        }
    }

    fun setNavigator(navigator: Navigator?)
    {
        this.navigator = navigator
    }
}
