package com.quararo.iwee.live.ui.tabmine

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * The anchor's user list: the page loads the paying users from the server
 * (live/v1/love_room/user_list_new) into its list.
 */
@RunWith(RobolectricTestRunner::class)
class TabUserListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun pageListsTheUsers() {
        signIn("live-user-list")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TabUserListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val recycler = fragment.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView)
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((recycler.adapter as TabUserListAdapter).items!!.any { it.nickname == "David" })
    }
}
