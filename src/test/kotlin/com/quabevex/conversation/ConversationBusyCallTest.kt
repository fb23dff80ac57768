/*
 * Makes a member busy by having a third account start a call to them. It then signs in for calls,
 * opens the chat with that member and taps the call button. startPermissionPage runs the
 * permission page the call needs, and the test passes once a visible AppointmentCallDialog is
 * among the activity's fragments.
 */
package com.quabevex.conversation

import android.view.View
import com.quararo.common.ui.dialog.AppointmentCallDialog
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.openChat
import testing.signInForCalls
import testing.startPermissionPage
import testing.waitFor

/** Calling from the chat screen a member who is busy in another call shows the busy card (call-back offer). */
@RunWith(RobolectricTestRunner::class)
class ConversationBusyCallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aBusyMemberShowsTheBusyCard() {
        val busy = deviceAuth("chat-busy-anchor").get("member_id").asString
        // The third account's call has to come before ours, so the target is already in a call
        // when we ring.
        callServer(deviceAuth("chat-busy-third").get("token").asString, "live/v1/love_room/start", """{"target_id":"$busy","count":1}""")
        val me = signInForCalls("chat-busy-me")
        val (activity, page) = openChat(me, busy)
        page.findViewById<View>(R.id.conversation_call).performClick()
        startPermissionPage()
        waitFor { activity.supportFragmentManager.fragments.any { it is AppointmentCallDialog && it.isVisible } }
    }
}
