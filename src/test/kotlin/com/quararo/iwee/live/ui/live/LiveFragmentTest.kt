package com.quararo.iwee.live.ui.live

import android.view.View
import android.widget.TextView
import app.im.ImInitializer
import app.live.api.CallService
import com.core.common.bean.live.VideoRoom
import com.garsavo.bean.InviteMember
import com.quararo.iwee.live.ui.waitlive.WaitingForLiveFragment
import com.zaldanor.MainActivity
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signInForCalls
import testing.startPermissionPage
import testing.waitFor

/**
 * The 1v1 call: the caller waits on the ringing page (/live/waiting); when the called member
 * answers at the server and the server's IM join message arrives, the call room opens through
 * /live/live_service/start (VideoRoomEntry); hanging up there ends the call at the server and
 * closes the room. A refusal closes the ringing page with the server's text; a call to the member
 * opens its incoming page, where it can refuse.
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

    private lateinit var activity: MainActivity
    private val fragments get() = activity.supportFragmentManager.fragments

    /**
     * Starts the app for the signed-in member with its IM link open, as the app does at start (the tests share one
     * member: the app, started signed in, opens its link for the member stored last).
     */
    private fun startApp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ImInitializer.login()
        waitFor { ImManager.getState() == ImStatus.LOGINED }
    }

    /** Calls [anchorId] as the anchor list does after a successful call request: the ringing page opens; returns the call. */
    private fun call(anchorId: String): VideoRoom {
        var room: VideoRoom? = null
        CallService.startVideoCall(System.currentTimeMillis().toString(), 1, 0, 8, anchorId) { _, r, _ -> room = r }
        waitFor { room != null }
        Router.build("/live/waiting")
            .withParam("source", 0)
            .withParam("member", InviteMember().apply { id = anchorId; member_id = anchorId })
            .withParam("comefrom", 8)
            .withParam("userType", 0)
            .withParam("roomInfo", room)
            .navigation()
        waitFor { fragments.any { it is WaitingForLiveFragment && it.isVisible } }
        return room!!
    }

    @Test
    fun answeredCallOpensTheRoomAndHangUpEndsIt() {
        val anchor = deviceAuth("live-room-anchor")
        val anchorId = anchor.get("member_id").asString
        signInForCalls("live-caller")
        startApp()
        val liveId = call(anchorId).live_id

        // The called member answers at the server, which tells the caller over IM (LOVE_ROOM_JOIN).
        callServer(anchor.get("token").asString, "live/v1/love_room/operation?action=0&live_id=$liveId", "{}")
        // The camera check opens the permission page (granted above), as the system would start it.
        startPermissionPage()
        waitFor { fragments.any { it is LiveFragment && it.isVisible } }
        val page = fragments.first { it is LiveFragment }.requireView()
        val nickname = StubServer.dump().getAsJsonObject("members").getAsJsonObject(anchorId).get("nickname").asString
        assertEquals(nickname, page.findViewById<TextView>(com.zaldanor.R.id.nicknameText).text.toString())

        page.findViewById<TextView>(com.zaldanor.R.id.btnHangUp).performClick()
        fun call() = StubServer.dump().getAsJsonObject("calls").get(liveId).asJsonObject
        waitFor { call().get("status").asInt == 2 }
        waitFor { fragments.none { it is LiveFragment } }
    }

    @Test
    fun refusedCallClosesTheRingingPageWithTheRefusal() {
        val anchor = deviceAuth("live-refuse-anchor")
        val anchorId = anchor.get("member_id").asString
        signInForCalls("live-caller")
        startApp()
        val liveId = call(anchorId).live_id

        // The called member refuses: the server tells the caller over IM (LOVE_ROOM_REFUSE) with its text.
        callServer(anchor.get("token").asString, "live/v1/love_room/operation?action=1&live_id=$liveId", "{}")
        waitFor { fragments.none { it is WaitingForLiveFragment } }
        waitFor { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(common.R.id.toast_text).text.endsWith("declined your call"))
    }

    @Test
    fun aCallToTheMemberOpensItsIncomingPageWhereItIsRefused() {
        val caller = deviceAuth("live-ring-caller")
        signInForCalls("live-caller").let { me ->
            startApp()
            // Another member calls this one: the server rings it over IM (LOVE_ROOM_INVITE).
            callServer(caller.get("token").asString, "live/v1/love_room/start?target_id=$me&mode=0&come_from=8", "{}")
        }
        waitFor { fragments.any { it is WaitingForLiveFragment && it.isVisible } }
        val page = fragments.first { it is WaitingForLiveFragment } as WaitingForLiveFragment
        assertEquals(1, page.userType)
        assertEquals(caller.get("member_id").asString, page.member?.id)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(com.zaldanor.R.id.waiting_accept).visibility)
        // Refusing there ends the call at the server.
        page.requireView().findViewById<View>(com.zaldanor.R.id.waiting_hang_up).performClick()
        waitFor { StubServer.dump().getAsJsonObject("calls").entrySet().all { it.value.asJsonObject.get("status").asInt > 1 } }
    }
}
