package com.member.setting.blacklist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.BlackListRepository
import com.member.setting.MemberSettingFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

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
        val other = signIn("blacklist-b")
        val me = signIn("blacklist-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        waitFor { allFragments(fm).any { it is MainFragment && it.isVisible } }
        var blocked = false
        BlackListRepository.follow(other, true) { success, _ -> blocked = success }
        waitFor { blocked }

        Router.navigate("/member/setting")
        waitFor { allFragments(fm).any { it is MemberSettingFragment && it.view != null } }
        (allFragments(fm).first { it is MemberSettingFragment } as MemberSettingFragment).getMBinding()!!.itemInfo1.getChildAt(0).performClick()
        fun page() = allFragments(fm).firstOrNull { it is MemberBlackListFragment && it.view != null } as MemberBlackListFragment?
        fun row() = page()?.getMBinding()?.recyclerView?.findViewHolderForAdapterPosition(0)?.itemView
        waitFor { row()?.findViewById<TextView>(R.id.tvNickname)?.text?.toString() == "User$other" }

        row()!!.findViewById<View>(R.id.btnAction).performClick()
        waitFor { page()?.getMBinding()?.emptyLayout?.emptyView?.visibility == View.VISIBLE }
        assertEquals(0, StubServer.dump().getAsJsonArray("blocks").count { it.asString.startsWith("$me>") })
        assertEquals(0, page()!!.getMBinding()!!.recyclerView.adapter!!.itemCount)
    }
}
