package com.member.ui

import android.widget.TextView
import app.log.IdRes
import app.member.MemberManager
import com.member.ui.normaluser.NormalUserFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/**
 * "Me" tab: the tab opens the member page, which shows the signed-in member's nickname as the
 * server has it.
 */
@RunWith(RobolectricTestRunner::class)
class TabMemberFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun meTabShowsTheSignedInMember() {
        val me = signIn("me-tab-a")
        val tab = addToNewActivity(TabMemberFragment())
        // As after a login: the app refreshes the signed-in member, which tells the tab.
        MemberManager().updateMember(null)

        fun nickname(): CharSequence? =
            (tab.childFragmentManager.findFragmentById(IdRes.fragment_container) as? NormalUserFragment)
                ?.view?.findViewById<TextView>(com.zaldanor.R.id.tvNickname)?.text
        waitFor { nickname() == "User$me" }
    }
}
