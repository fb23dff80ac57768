/*
 * Blocks one member directly through BlackListRepository, then reaches the blacklist page the way
 * a member would, from the settings page's row. It finds the page among all fragments and polls
 * its first row until the blocked member's nickname shows. It taps that row's action button, then
 * checks three things: the empty view, the stub server's blocks and the adapter's count.
 */
package com.member.setting.blacklist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.BlackListRepository
import com.member.setting.MemberSettingFragment
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.allFragments
import testing.openHome
import testing.signIn
import testing.waitFor
import testing.waitForFragment

/**
 * Blacklist: the settings' blacklist row lists the members one has blocked; unblocking one drops it from the list
 * and from the server's blocks, and the empty view shows.
 */
@RunWith(RobolectricTestRunner::class)
class MemberBlackListFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun blockedMemberIsListedAndUnblocked() {
        // Two sign-ins: the later one is the member the calls act as, which the "$me>" count below
        // relies on.
        val other = signIn("blacklist-b")
        val me = signIn("blacklist-a")
        val activity = openHome()
        val fm = activity.supportFragmentManager
        var blocked = false
        // The callback comes back asynchronously, so the flag is polled rather than read at once.
        BlackListRepository.follow(other, true) { success, _ -> blocked = success }
        waitFor { blocked }

        Router.navigate("/member/setting")
        waitForFragment<MemberSettingFragment>(activity).getMBinding()!!.itemInfo1.getChildAt(0).performClick()
        // The page is matched by type and by having a view, so a page whose view is gone is
        // skipped; the result is null until a match exists.
        fun page() = allFragments(fm).firstOrNull { it is MemberBlackListFragment && it.view != null } as MemberBlackListFragment?
        fun row() = page()?.getMBinding()?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        waitFor { row()?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == "User$other" }

        row()!!.findViewById<View>(R.id.btnAction).performClick()
        waitFor { page()?.getMBinding()?.emptyLayout?.emptyView?.visibility == View.VISIBLE }
        // Each entry in blocks is a string starting with the blocker's id and ">". Counting those
        // that start with "$me>" checks that this member blocks nobody.
        assertEquals(0, StubServer.dump().getAsJsonArray("blocks").count { it.asString.startsWith("$me>") })
        assertEquals(0, page()!!.getMBinding()!!.recyclerView.adapter!!.itemCount)
    }
}
