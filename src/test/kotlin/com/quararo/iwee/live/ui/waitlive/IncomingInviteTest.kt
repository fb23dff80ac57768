/*
 * Runs an incoming call end to end against the stub server, with the app signed in as this member.
 * A second device signs in as the anchor and starts a love room aimed at this member over plain
 * HTTP. The VideoRoom the server returns is wrapped into a LOVE_ROOM_INVITE custom message and
 * handed straight to the IM listener, so no IM connection is involved. The test then clicks
 * through the ringing page, the call room and the rating sheet in that order, and each step waits
 * on UI or server state that the step before it produces.
 */
package com.quararo.iwee.live.ui.waitlive

import android.view.View
import app.im2.ImMessageHandler
import com.core.common.bean.live.VideoRoom
import com.core.common.bean.msg.MsgContent
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.quararo.iwee.live.ui.live.LiveFragment
import com.quararo.iwee.live.view.EvaluationDialog
import com.zaldanor.home.MainFragment
import msgtype.CustomMsgType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.deviceAuth
import testing.openHome
import testing.signInForCalls
import testing.startPermissionPage
import testing.waitFor
import testing.waitForFragment

/**
 * An invite raised by IM: an anchor calls this member and the IM invite arrives; the ringing page
 * (/live/waiting) opens as the invited side, and accepting there joins the call at the server
 * (WaitLiveViewModel) and opens the call room. Once the call is hung up and rated, the home shows again.
 */
@RunWith(RobolectricTestRunner::class)
class IncomingInviteTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun acceptedInviteJoinsTheCallWhichEndsBackOnTheHome() {
        // The anchor's token and id are used only in the direct HTTP call and the invite message
        // below. The app itself runs as the member that signInForCalls returns.
        val anchor = deviceAuth("live-invite-anchor")
        val anchorId = anchor.get("member_id").asString
        val me = signInForCalls("live-invite-user")
        val activity = openHome()
        // The lambda reads the fragment list afresh on every call, because pages are added and
        // removed as the flow moves on. A list stored once would go stale.
        val fragments = { activity.supportFragmentManager.fragments }

        // The anchor calls this member at the server, which then sends the invite over IM.
        val start = Request.Builder()
            .url(StubServer.url() + "live/v1/love_room/start?target_id=$me&mode=0&token=" + anchor.get("token").asString)
            .post(ByteArray(0).toRequestBody()).build()
        // use closes the response after the body is read. Only the data field is turned into a
        // VideoRoom, and body!! fails the test if the server sent no body.
        val room = OkHttpClient().newCall(start).execute().use {
            Gson().fromJson(JsonParser.parseString(it.body!!.string()).asJsonObject.get("data"), VideoRoom::class.java)
        }
        // The message carries the room's live_id, the whole room in msg_content, and the anchor as
        // inviter in both id and member_id. This matches what the ringing page reads when it opens
        // for the invited side.
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.LOVE_ROOM_INVITE).apply {
                timestamp = System.currentTimeMillis()
                live_id = room.live_id
                match_type = 1
                mode = 0
                come_from = 8
                love_invite_member = InviteMember().apply { id = anchorId; member_id = anchorId }
                msg_content = MsgContent().apply { love_room = room }
            }
        }))
        // The page's view is taken only once it is visible, so requireView does not throw.
        waitFor { fragments().any { it is WaitingForLiveFragment && it.isVisible } }
        val page = fragments().first { it is WaitingForLiveFragment }.requireView()

        page.findViewById<View>(com.zaldanor.R.id.waiting_accept).performClick()
        // status() re-reads the server dump on each call. It throws if the dump has no entry under
        // this live_id.
        fun status() = StubServer.dump().getAsJsonObject("calls").get(room.live_id).asJsonObject.get("status").asInt
        // A status of 1 is the server's record that accepting joined the call. startPermissionPage
        // runs only after that.
        waitFor { status() == 1 }
        startPermissionPage()
        waitFor { fragments().any { it is LiveFragment && it.isVisible } }

        fragments().first { it is LiveFragment }.requireView().findViewById<View>(com.zaldanor.R.id.btnHangUp).performClick()
        val sheet = waitForFragment<EvaluationDialog>(activity).requireView()
        sheet.findViewById<View>(com.zaldanor.R.id.live6_eval_first).performClick()
        sheet.findViewById<View>(com.zaldanor.R.id.live6_eval_submit).performClick()
        // The single condition requires the call room and the rating sheet to be gone and the home
        // to be visible together. A home showing while the sheet still sits over it does not pass.
        waitFor { fragments().none { it is LiveFragment || it is EvaluationDialog } && fragments().any { it is MainFragment && it.isVisible } }
        // isShown is true only when the tab bar and all of its ancestors are visible.
        assertTrue(fragments().first { it is MainFragment }.requireView().findViewById<View>(com.zaldanor.R.id.home_tab_bar).isShown)
    }
}
