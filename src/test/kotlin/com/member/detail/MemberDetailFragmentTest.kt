package com.member.detail

import androidx.fragment.app.FragmentActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Profile page: opened on another member, it loads that member from the server and shows the
 * nickname and the viewer's relation to the member.
 */
@RunWith(RobolectricTestRunner::class)
class MemberDetailFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun profileShowsTheMemberFromTheServer() {
        val other = signIn("detail-b")
        signIn("detail-a")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = MemberDetailFragment()
        page.memberId = other
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        waitFor { page.mBinding?.nameText?.text?.toString() == "User$other" }
        // The relation to the member arrives too (its answer comes on the network thread).
        waitFor { page.mViewModel?.relationState?.value?.type == 0 }
    }
}
