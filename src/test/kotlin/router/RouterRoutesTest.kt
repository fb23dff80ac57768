package router

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import dialog.NavigationDelegate
import injecttype.InjectType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * Every route of the loaded tables, opened through the Router from the signed-in home, puts its screen on top (a page
 * as the navigator's top fragment, a dialog shown), and back leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class RouterRoutesTest {

    companion object {
        /** Before the App starts, so its first config load reaches the stub server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun everyRouteOpensItsScreen() {
        signIn("router-routes")
        val activity = openHome()
        waitFor { app.config3.ConfigManager.getModuleConfig().get() != null }
        val failed = ArrayList<String>()
        for ((path, route) in Router.routeTable().routes.toSortedMap()) {
            if (route?.type != InjectType.FRAGMENT) continue
            var screen: Fragment? = null
            val opened = try {
                val opened = Router.navigate(path) as Fragment
                screen = opened
                fun shown() = if (opened is DialogFragment) opened.dialog?.isShowing == true
                    else NavigationDelegate.getCurrentFragment() === opened && opened.isResumed
                waitFor(3_000) { shown() }
                true
            } catch (e: Throwable) {
                println("ROUTE $path: $e"); e.printStackTrace(System.out)
                false
            }
            if (!opened) failed.add(path)
            // Leave the screen (and whatever opened over it) before the next route.
            val left = screen
            if (left is DialogFragment) left.dismissAllowingStateLoss()
            else if (left != null) NavigationDelegate.popBackStackTo(left.javaClass.name)
            waitFor { left?.isAdded != true }
        }
        println("ROUTES ${Router.routeTable().routes.keys.sorted()}")
        assertEquals(emptyList<String>(), failed)
    }
}
