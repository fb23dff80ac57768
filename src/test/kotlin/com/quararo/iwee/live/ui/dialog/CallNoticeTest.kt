/*
 * Feeds a hand-built IM notice to the home and follows it to a call at StubServer. An anchor
 * account is created first, then the test member signs in for calls and the home opens. The custom
 * message then goes straight to a new ImCustomMsgListener, with no IM transport in between. After
 * the call button is clicked, the test launches each permission page the app starts until the
 * ringing page is visible. Finally it reads the server dump to find this member's call.
 */
package com.quararo.iwee.live.ui.dialog

import android.view.View
import app.im2.ImMessageHandler
import com.core.common.bean.member.Member
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.core.permission.ui.PermissionActivity
import com.garsavo.bean.IMCustomMsg
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment
import msgtype.CustomMsgType
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth
import testing.openHome
import testing.signInForCalls
import testing.waitFor

/**
 * A video call notice raised by IM (VIDEO_CALL_MSG_NOTICE): the home shows FakeVideoDialog with the
 * notice's member over the own camera preview; its call button calls that member at the server and
 * opens the ringing page (/live/waiting).
 */
@RunWith(RobolectricTestRunner::class)
class CallNoticeTest {

    /**
     * The stub server starts once for the class, before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun noticeCallsItsMember() {
        val anchorId = deviceAuth("live-notice-anchor").get("member_id").asString
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val me = signInForCalls("live-notice-user")
        val activity = openHome()
        val fragments = { activity.supportFragmentManager.fragments }

        // onEvent gets a one-element list, as if the IM link had delivered this message.
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.VIDEO_CALL_MSG_NOTICE).apply {
                timestamp = System.currentTimeMillis()
                msg_content = MsgContent().apply {
                    countdown = 30L
                    // The notice's member carries the anchor's id both as id and as member_id.
                    member = Member().apply { id = anchorId; member_id = anchorId; nickname = "Nadia" }
                }
            }
        }))
        waitFor { fragments().any { it is FakeVideoDialog && it.isVisible } }
        fragments().first { it is FakeVideoDialog }.requireView()
            .findViewById<View>(com.zaldanor.R.id.btnVideoCall).performClick()
        // The dialog asks for the camera on opening and again for the call: each request's page answers.
        waitFor {
            // nextStartedActivity consumes the intent, so each poll launches at most one
            // permission page. The loop keeps going until both requests have been answered.
            application.nextStartedActivity?.takeIf { it.component?.className == PermissionActivity::class.java.name }
                ?.let { Robolectric.buildActivity(PermissionActivity::class.java, it).setup() }
            fragments().any { it is WaitingForLiveFragment && it.isVisible }
        }
        // single throws if this member has no call at the server, or more than one.
        val call = StubServer.dump().getAsJsonObject("calls").entrySet().map { it.value.asJsonObject }
            .single { it.get("caller").asString == me }
        assertEquals(anchorId, call.get("callee").asString)
    }
}
