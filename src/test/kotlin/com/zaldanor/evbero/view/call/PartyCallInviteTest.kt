/*
 * One test has a host on another device open a mode 0 room with a raw OkHttp POST. The guest then
 * signs in, joins that room through the router and, once the seat view is visible, an invite
 * custom message is handed straight to ImMessageHandler's listener. It passes when the call
 * banner's layout shows the caller's nickname and the room page is still among the fragments.
 */
package com.zaldanor.evbero.view.call

import android.Manifest
import android.view.View
import android.widget.TextView
import app.im2.ImMessageHandler
import com.core.im.common.bean.IMMsg
import com.garsavo.bean.IMCustomMsg
import com.garsavo.bean.InviteMember
import com.google.gson.JsonParser
import com.zaldanor.MainActivity
import com.zaldanor.evbero.party.NorviTraFragment
import msgtype.CustomMsgType
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * A 1v1 call invite that reaches a member sitting in a party room rings in the call banner over the room (the room
 * page stays open) instead of clearing the pages for the waiting page.
 */
@RunWith(RobolectricTestRunner::class)
class PartyCallInviteTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Starts the stub backend once for the class.
            StubServer.start()
        }
    }

    @Test
    fun anInviteInAPartyRoomRingsOverTheRoom() {
        val host = deviceAuth("party-call-host")
        // Built by hand on the configured base URL with the host's token as Authorization, so the
        // room is opened by the host, not the member who signs in next.
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "live/v1/party_room/open_room")
            .header("Authorization", host.get("token").asString)
            .post("""{"mode":0,"room_name":"Call party"}""".toRequestBody("application/json".toMediaType())).build()
        // use() closes the response after its body is parsed; the room sits under data.live_room.
        val room = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("party-call-guest")
        // Camera and microphone are granted so joining the room does not stop on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Router.navigate("/join/evbeRo", "room_id" to room.get("room_id").asInt, "live_id" to room.get("live_id").asInt, "source" to 1)
        fun roomPage() = activity.supportFragmentManager.fragments.filterIsInstance<NorviTraFragment>().firstOrNull()
        // The visible seat view marks the room page as loaded, so the invite arrives while the
        // member is sitting in the room.
        waitFor { roomPage()?.mBinding?.seatView?.visibility == View.VISIBLE }

        val invite = IMMsg<IMCustomMsg>().apply {
            type = IMMsg.MessageType.CUSTOM
            // A LOVE_ROOM_INVITE with match_type 1 from a caller whose id and member_id are both
            // "caller-5".
            customMsg = IMCustomMsg(CustomMsgType.LOVE_ROOM_INVITE).apply {
                timestamp = System.currentTimeMillis()
                match_type = 1
                love_invite_member = InviteMember().apply { id = "caller-5"; member_id = "caller-5"; nickname = "Caller" }
            }
        }
        // A new listener instance gets a list of one message, as the long link would deliver it.
        ImMessageHandler.ImCustomMsgListener().onEvent(listOf(invite))

        val banner = activity.findViewById<LiveRoomCallView>(com.zaldanor.R.id.live_room_call_view)
        waitFor { banner.binding?.callLayout?.visibility == View.VISIBLE }
        assertEquals("Caller", banner.findViewById<TextView>(com.zaldanor.R.id.tvNickname).text.toString())
        // The room page is still present after the invite has rung.
        assertTrue(roomPage() != null)
    }
}
