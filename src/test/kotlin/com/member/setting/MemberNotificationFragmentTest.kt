/*
 * After sign-in, the notification fragment is added to a new activity. The test waits for the
 * video-call switch to show its saved on state, then taps it off. It reads the switches back from
 * the server through BlackListRepository.fetchPushSwitch. video_call must be false while
 * friend_online stays true, so only the tapped switch changed.
 */
package com.member.setting

import api.BlackListRepository
import com.core.common.bean.member.PushSwitchBean
import com.core.uikit.view.UiKitSwitchButton
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.signIn
import testing.waitFor

/**
 * Notification switches: the page shows the saved switches, and turning video calls off is saved
 * for the member.
 */
@RunWith(RobolectricTestRunner::class)
class MemberNotificationFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun turningVideoCallsOffIsSaved() {
        signIn("notification-a")
        val page = addToNewActivity(MemberNotificationFragment())
        val videoCall = page.requireView().findViewById<UiKitSwitchButton>(com.zaldanor.R.id.switchVideoCall)
        // The test waits until the page has shown the saved switch as on before tapping it.
        waitFor { videoCall.isOn }

        videoCall.performClick()
        waitFor { !videoCall.isOn }

        var saved: PushSwitchBean? = null
        // fetchPushSwitch answers through a callback, so saved is polled until the callback has
        // set it.
        BlackListRepository.fetchPushSwitch { _, bean -> saved = bean }
        waitFor { saved != null }
        assertEquals(false, saved!!.video_call)
        assertEquals(true, saved!!.friend_online)
    }
}
