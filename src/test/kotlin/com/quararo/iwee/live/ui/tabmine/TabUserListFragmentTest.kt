/*
 * Both tests sign in and call openUserList. That helper opens the home with userListTab as its
 * first tab and returns the visible TabUserListFragment child. One test waits for the adapter to
 * fill and looks for a seed user's nickname. The other puts a full AnchorTimeBox into
 * LiveRoomManager before the page opens, taps the box's claim button, and reads the server dump to
 * confirm the reward id was taken.
 */
package com.quararo.iwee.live.ui.tabmine

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.live.track.LiveRoomManager
import com.core.common.bean.anchor.AnchorTimeBox
import com.google.gson.JsonPrimitive
import com.quararo.iwee.live.ui.anchorBox.HomeAnchorBoxView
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

    private fun openUserList(): Fragment {
        // userListTab comes first in the list, so the tab that openFirstHomeTab lands on is the
        // user list.
        val home = openFirstHomeTab("""["userListTab","messageTab","mineTab"]""")
        waitFor { home.childFragmentManager.fragments.any { it is TabUserListFragment && it.isVisible } }
        return home.childFragmentManager.fragments.first { it is TabUserListFragment }
    }

    @Test
    fun userListTabListsTheUsers() {
        signIn("live-user-list")
        val page = openUserList()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // itemCount counts as 0 while no adapter is set, so the wait covers both the missing
        // adapter and the empty list.
        waitFor { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertTrue((recycler.adapter as TabUserListAdapter).items!!.any { it.nickname == "David" })
    }

    /** A full time box (current = target) shows its claim button; a tap takes it at the server and the box hides. */
    @Test
    fun anchorBoxTakesTheTimeReward() {
        val me = signIn("live-user-list")
        // Seeded before the page opens; reward_duration 600 and current_duration 600 make the box
        // full.
        LiveRoomManager.setAnchorTimeBox(AnchorTimeBox(reward_duration = 600, current_duration = 600, reward_id = "box-1", reward_type = 2))
        val box = openUserList().requireView().findViewById<HomeAnchorBoxView>(R.id.anchorBoxView)
        waitFor { box.visibility == View.VISIBLE }

        box.findViewById<View>(R.id.boxButton).performClick()
        waitFor { box.visibility == View.GONE }
        // The member's server record keeps the ids of the rewards taken in duration_rewards_taken.
        val taken = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).getAsJsonArray("duration_rewards_taken")
        // A JsonArray holds JsonElements, so the id is wrapped in a JsonPrimitive for contains to
        // match it.
        assertTrue(taken.contains(JsonPrimitive("box-1")))
    }
}
