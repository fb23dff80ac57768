/*
 * Signs a member in, opens the home with a tab list holding only the member tab, then polls for
 * the NormalUserFragment among the home's child fragments until its nickname view reads "User"
 * followed by the member's id.
 */
package com.member.ui

import android.widget.TextView
import com.member.ui.normaluser.NormalUserFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.allFragments
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor

/**
 * "Me" tab: the home's tab opens the member page, which shows the signed-in member's nickname as the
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
        // The argument is a JSON array of tab keys holding the single key "mineTab".
        val home = openFirstHomeTab("""["mineTab"]""")

        // Yields null until the fragment and its view exist, so waitFor keeps polling instead of
        // failing.
        fun nickname(): CharSequence? = allFragments(home.childFragmentManager).filterIsInstance<NormalUserFragment>()
            .firstOrNull()?.view?.findViewById<TextView>(com.zaldanor.R.id.tvNickname)?.text
        waitFor { nickname() == "User$me" }
    }
}
