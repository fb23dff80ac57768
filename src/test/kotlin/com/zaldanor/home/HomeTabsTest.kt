/*
 * Robolectric tests that drive the home screen against the stub server, which is started once for
 * the class. The first test copies the session's show_tab_list into the cache and opens the home.
 * It then taps every child of the tab bar and checks that the mapped child fragment is the only
 * visible one. The second test opens the home with two tabs and waits for the video list to fill.
 * It then routes to a member detail page and presses back, and checks that the list's pager has
 * items again and that the bar still has two children.
 */
package com.zaldanor.home

import android.widget.LinearLayout
import app.storage.StorageInitializer
import com.zaldanor.R
import com.member.detail.MemberDetailFragment
import com.quararo.iwee.live.ui.amigo.AmigoVideoListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.allFragments
import testing.deviceAuth
import testing.openFirstHomeTab
import testing.openHome
import testing.signIn
import testing.waitFor
import testing.waitForFragment

/**
 * Switching tabs: with the tab list the sign-in stores, a tap on each tab of the home shows that tab's screen and
 * hides the others. Coming back from a page (a profile opened from the video list) shows the home as it was.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Maps each tab view's tag to the simple class name of the screen it should show. If a tag is
     * not in this map, getValue throws and the test fails.
     */
    private val screens = mapOf(
        "me" to "TabMemberFragment", "partyList" to "PartyTabFragment", "videoLiveList" to "TabVideoListFragment",
        "msg" to "ConversationTabFragment", "videoList" to "AmigoTabVideoListFragment", "femaleList" to "TabFemaleFragment",
        "momentList" to "TabMomentFragment"
    )

    @Test
    fun tappingATabShowsItsScreen() {
        val session = deviceAuth("home-tabs")
        signIn("home-tabs")
        // This is written before openHome, so the stored tab list is in place when the home is
        // built.
        StorageInitializer.cache.putString("pre_local_user_tab_list", session.get("show_tab_list").toString())
        val activity = openHome()
        val home = activity.supportFragmentManager.fragments.first { it is MainFragment }
        val bar = home.requireView().findViewById<LinearLayout>(R.id.home_tab_bar)
        // More than two children means the loop below checks at least three tabs.
        assertTrue(bar.childCount > 2)
        for (i in 0 until bar.childCount) {
            bar.getChildAt(i).performClick()
            // The tag is cast to String, so a tab whose tag is not a String throws
            // ClassCastException.
            val screen = screens.getValue(bar.getChildAt(i).tag as String)
            // The whole list of visible child screens is compared, so a screen left visible from
            // the previous tab keeps this wait from passing.
            waitFor { home.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName } == listOf(screen) }
            assertTrue(bar.getChildAt(i).isSelected)
        }
    }

    @Test
    fun homeComesBackFromAProfileWithItsListAndTabBar() {
        signIn("home-back")
        val home = openFirstHomeTab("""["videoListTab","mineTab"]""")
        val list = { allFragments(home.childFragmentManager).filterIsInstance<AmigoVideoListFragment>().firstOrNull() }
        // The list must hold data before the page is left, so the check after coming back compares
        // against a loaded list.
        waitFor { list()?.mViewModel?.items?.isNotEmpty() == true }
        Router.build("/member/detail").withParam("member_id", "100001").navigate()
        waitForFragment<MemberDetailFragment>(home.requireActivity())
        home.requireActivity().onBackPressed()
        // The Elvis fallback to 0 keeps the wait false while the list, its binding, its pager or
        // its adapter is still null.
        waitFor { home.isVisible && (list()?.mBinding?.viewPager?.adapter?.itemCount ?: 0) > 0 }
        // Two children matches the two tabs passed to openFirstHomeTab.
        assertEquals(2, home.requireView().findViewById<LinearLayout>(R.id.home_tab_bar).childCount)
    }
}
