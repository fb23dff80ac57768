package com.quararo.iwee.live.ui.live

import android.widget.TextView
import app.im2.ImMessageHandler
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment
import com.zaldanor.MainActivity
import msgtype.CustomMsgType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import testing.signInForCalls
import testing.startPermissionPage
import testing.waitFor

/**
 * The 1v1 call: the caller waits on the ringing page (/live/waiting); when the called member
 * answers at the server and the IM join message arrives, the call room opens through
 * /live/live_service/start (VideoRoomEntry); hanging up there ends the call at the server and
 * closes the room.
 */
@RunWith(RobolectricTestRunner::class)
class LiveFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun answeredCallOpensTheRoomAndHangUpEndsIt() {
        val anchor = deviceAuth("live-room-anchor")
        val anchorId = anchor.get("member_id").asString
        signInForCalls("live-room-caller")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = { activity.supportFragmentManager.fragments }

        var room: VideoRoom? = null
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, anchorId) { _, r, _ -> room = r }
        waitFor { room != null }
        // As the anchor list does after a successful call request.
        Router.build("/live/waiting")
            .withParam("source", 0)
            .withParam("member", InviteMember().apply { id = anchorId; member_id = anchorId })
            .withParam("comefrom", 8)
            .withParam("userType", 0)
            .withParam("roomInfo", room)
            .navigation()
        waitFor { fragments().any { it is WaitingForLiveFragment && it.isVisible } }

        // The called member answers at the server, which tells the caller over IM.
        val liveId = room!!.live_id
        val answer = Request.Builder()
            .url(StubServer.url() + "live/v1/love_room/operation?action=0&live_id=$liveId&token=" + anchor.get("token").asString)
            .post(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(answer).execute().close()
        var joined: VideoRoom? = null
        CallService.getRoomInfo(liveId, room!!.room_id, 1) { _, r -> joined = r }
        waitFor { joined?.status == 1 }
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            customMsg = IMCustomMsg(CustomMsgType.LOVE_ROOM_JOIN).apply {
                timestamp = System.currentTimeMillis()
                live_id = liveId
                come_from = 8
                love_room = joined
            }
        }))
        // The camera check opens the permission page (granted above), as the system would start it.
        startPermissionPage()
        waitFor { fragments().any { it is LiveFragment && it.isVisible } }
        val page = fragments().first { it is LiveFragment }.requireView()
        assertEquals(joined!!.member?.nickname, page.findViewById<TextView>(com.zaldanor.R.id.tvNickname).text.toString())

        page.findViewById<TextView>(com.zaldanor.R.id.btnHangUp).performClick()
        fun call() = StubServer.dump().getAsJsonObject("calls").get(liveId).asJsonObject
        waitFor { call().get("status").asInt == 2 }
        waitFor { fragments().none { it is LiveFragment } }
    }
}
