package com.quararo.iwee.live.ui.tabmine

import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor

/**
 * The anchor's user list: with "userListTab" in the signed-in tab list, its home tab shows the
 * paying users loaded from the server (live/v1/love_room/user_list_new).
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
    fun userListTabListsTheUsers() {
        signIn("live-user-list")
        val home = openFirstHomeTab("""["userListTab","messageTab","mineTab"]""")
        waitFor { home.childFragmentManager.fragments.any { it is TabUserListFragment && it.isVisible } }

        val page = home.childFragmentManager.fragments.first { it is TabUserListFragment }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((recycler.adapter as TabUserListAdapter).items!!.any { it.nickname == "David" })
    }
}
