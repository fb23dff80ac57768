package com.quabevex.conversation

import android.view.View
import android.widget.TextView
import app.im.ImInitializer
import com.quararo.iwee.live.ui.live.LiveFragment
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.openChat
import testing.signInForCalls
import testing.startPermissionPage
import testing.waitFor
import java.time.Duration

/**
 * A video call from the chat screen: with camera and microphone allowed, the call button rings the member at the server;
 * once she answers (the server's IM join message) the call room opens with her name, and hanging up ends the call and
 * shows the home again.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationCallTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theCallButtonRingsTheMemberWhoseAnswerOpensTheRoom() {
        val other = deviceAuth("chat-call-other")
        val otherId = other.get("member_id").asString
        val me = signInForCalls("chat-call-me")
        val (activity, page) = openChat(me, otherId)
        val fragments = { activity.supportFragmentManager.fragments }
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
        // A while on the chat before calling: the device's clock moves on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40))
        page.findViewById<View>(R.id.conversation_call).performClick()
        // The host starts the permission page the app asks for.
        startPermissionPage()
        fun call() = StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
            .firstOrNull { it.get("caller").asString == me && it.get("callee").asString == otherId }
        waitFor { call() != null }

        callServer(other.get("token").asString, "live/v1/love_room/operation", """{"target_id":"$me","action":0}""")
        startPermissionPage()
        waitFor { fragments().any { it is LiveFragment && it.isVisible } }
        val room = fragments().first { it is LiveFragment }.requireView()
        val nickname = StubServer.dump().getAsJsonObject("members").getAsJsonObject(otherId).get("nickname").asString
        assertEquals(nickname, room.findViewById<TextView>(R.id.nicknameText).text.toString())
        room.findViewById<View>(R.id.btnHangUp).performClick()
        waitFor { call()!!.get("status").asInt == 2 && call()!!.get("ended_by").asString == me }
        waitFor { fragments().none { it is LiveFragment } && fragments().any { it is MainFragment && it.isVisible } }
    }
}
