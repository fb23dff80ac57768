package com.zaldanor.home

import android.widget.TextView
import app.im.ImInitializer
import com.member.ui.dialog.BannedDialog
import com.zaldanor.R
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.allFragments
import testing.openHome
import testing.signIn
import testing.waitForFragment
import testing.waitForMovingClock

/**
 * A moderator's ban made while the home is open: the server tells the member over the long link (VIDEO_ROOM_BANNED),
 * ImMessageHandler posts it, and the home asks the risk status again and shows the ban. (Its own class: the IM link a
 * test opens stays for the JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class HomeBanNoticeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aBanShowsOnTheHomeAtOnce() {
        val me = signIn("home-ban")
        val activity = openHome()
        ImInitializer.login()
        waitForMovingClock { ImManager.getState() == ImStatus.LOGINED }
        assertTrue(allFragments(activity.supportFragmentManager).none { it is BannedDialog })
        StubServer.banMoments(me, 24)
        val view = waitForFragment<BannedDialog>(activity).requireView()
        assertEquals("Your moments are banned", view.findViewById<TextView>(R.id.title_text).text.toString())
    }
}
