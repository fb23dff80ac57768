/*
 * Tests FragmentNavigator in a plain FragmentActivity whose only content is one FrameLayout
 * container. One test pushes two pages and pops back, expecting the same first page instance; the
 * other navigates with clear top and expects an empty back stack. Animation is off for every
 * request. The main looper is idled after each call, so work the navigator posts there runs before
 * the next step or assert.
 */
package ui.navigation

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dialog.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class PageA : Fragment()
class PageB : Fragment()

@RunWith(RobolectricTestRunner::class)
class FragmentNavigatorTest {

    private fun host(): Pair<FragmentActivity, FragmentNavigator> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container needs an id because the navigator is given it by id (root.id), not by
        // view.
        val root = FrameLayout(activity).apply { id = 0x7f0f0001 }
        activity.setContentView(root)
        return activity to FragmentNavigator(root.id, activity.supportFragmentManager)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pushThenPopShowsPreviousPage() {
        val (activity, navigator) = host()
        val a = PageA()
        navigator.navigateWith(NavigationRequest().setFragment(a).setAddToBackStack(true).setAnimate(false))
        idle()
        navigator.navigateWith(NavigationRequest().setFragment(PageB()).setAddToBackStack(true).setAnimate(false))
        idle()
        assertTrue(navigator.getCurrentFragment() is PageB)
        // Pages are found by their class name as tag.
        assertTrue(navigator.containsTag(PageA::class.java.name))

        navigator.popBack()
        idle()

        assertSame(a, navigator.getCurrentFragment())
        // Two pushes and one pop leave 2 - 1 = 1 entry: the one for PageA.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun clearTopEmptiesTheStack() {
        val (activity, navigator) = host()
        navigator.navigateWith(NavigationRequest().setFragment(PageA()).setAddToBackStack(true).setAnimate(false))
        idle()

        // This request has no back-stack flag, so an expected count of 0 means PageA's entry was
        // popped and PageB was not added.
        navigator.navigateWith(NavigationRequest().setFragment(PageB()).setClearTop(true).setAnimate(false))
        idle()

        assertTrue(navigator.getCurrentFragment() is PageB)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(navigator.containsTag(PageA::class.java.name))
    }
}
