package com.member.detail

import androidx.fragment.app.FragmentActivity
import okhttp3.OkHttpClient
import org.junit.Before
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
        private var hostVmName: String? = null

        /** As on a device, Retrofit hands callbacks to the main looper (see PartyRoomListTest). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            OkHttpClient()
            hostVmName = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            StubServer.start()
        }
    }

    @Before
    fun restoreVmName() {
        Class.forName("retrofit2.Platform")
        hostVmName?.let { System.setProperty("java.vm.name", it) }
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
