package testing

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.core.permission.ui.PermissionActivity
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Router

/** Starts the app (MainActivity) for the signed-in member and waits for the home (MainFragment) to show. */
fun openHome(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitFor { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
    return activity
}

/** Waits for a fragment of type [T] under [activity] (children included) to have its view, and returns it. */
inline fun <reified T : Fragment> waitForFragment(activity: FragmentActivity): T {
    waitFor { allFragments(activity.supportFragmentManager).any { it is T && it.view != null } }
    return allFragments(activity.supportFragmentManager).first { it is T } as T
}

/**
 * Starts the home, opens [route] with [params] through the Router and waits for its page of type [T]; returns the
 * activity and the page.
 */
inline fun <reified T : Fragment> openRoute(route: String, vararg params: Pair<String, Any?>): Pair<MainActivity, T> {
    val activity = openHome()
    Router.navigate(route, *params)
    return activity to waitForFragment<T>(activity)
}

/** Waits for the app to start the permission page (PermissionActivity) and starts it, as the system would. */
fun startPermissionPage() {
    var permissionPage: Intent? = null
    waitFor {
        if (permissionPage == null) permissionPage = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?.takeIf { it.component?.className == PermissionActivity::class.java.name }
        permissionPage != null
    }
    Robolectric.buildActivity(PermissionActivity::class.java, permissionPage).setup()
}
