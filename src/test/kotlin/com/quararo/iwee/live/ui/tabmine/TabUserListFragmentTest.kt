package com.quararo.iwee.live.ui.tabmine

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInitializer
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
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
        StorageInitializer.cache.putString("pre_local_user_tab_list", """["userListTab","messageTab","mineTab"]""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        val home = activity.supportFragmentManager.fragments.first { it is MainFragment }
        home.requireView().findViewById<LinearLayout>(R.id.home_tab_bar).getChildAt(0).performClick()
        waitFor { home.childFragmentManager.fragments.any { it is TabUserListFragment && it.isVisible } }

        val page = home.childFragmentManager.fragments.first { it is TabUserListFragment }
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((recycler.adapter as TabUserListAdapter).items!!.any { it.nickname == "David" })
    }
}
