/*
 * Two Robolectric tests drive the apply-mic dialog against the stub server. The first has a second
 * device ask for a seat, then taps the host's agree action and polls the room's info until the
 * guest is among its live members. The second has a fresh device open a room, applies from the
 * dialog as the signed-in member and polls the room's request list for that member's id. Both
 * judge success by server state read through callServer inside waitFor, not by the dialog's views,
 * and both sign in under the same name.
 */
package com.zaldanor.evbero.dialog

import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import com.google.gson.Gson
import com.zaldanor.evbero.data.bean.NorviTraRoomInfoBean
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.startPermissionPage
import testing.waitFor
import user.UserManager

/**
 * The room's list of seat requests: a member's request is listed, and agreeing to it seats the member; a member
 * applies from it with the microphone alone.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMicRequestDialogTest {

    companion object {
        /**
         * Runs once before any test in the class, so every server call below has a backend to
         * reach.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun agreeingToARequestSeatsTheMember() {
        signIn("dialogs-mic-host")
        // The host's token, read back from the app's storage after signIn, authorises the host's
        // own calls below.
        val hostToken = StorageInitializer.cache.getString("pre_local_user_token", "")
        // open_room with an empty body; the response's data.live_room supplies room_id, live_id
        // and owner_member for the steps that follow.
        val room = callServer(hostToken, "live/v1/party_room/open_room", "{}").getAsJsonObject("data").getAsJsonObject("live_room")
        val roomId = room.get("room_id").asInt
        val liveId = room.get("live_id").asInt
        // The signed-in member's profile, as the app keeps it after login.
        UserManager.saveMember(Gson().fromJson(room.get("owner_member"), Member::class.java))
        val guest = deviceAuth("dialogs-mic-guest")
        val guestId = guest.get("member_id").asString
        // The guest asks for mic 2 with its own token, so the host's dialog has one pending
        // request to list.
        callServer(guest.get("token").asString, "live/v1/party_room/on_mic_request",
            """{"room_id":$roomId,"live_id":$liveId,"mic_id":2}""")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val roomInfo = Gson().fromJson(room, NorviTraRoomInfoBean::class.java)
        val dialog = NorviTraApplyMicDialog.newInstance(roomInfo) { _, _ -> }
        dialog.show(activity.supportFragmentManager, "apply")
        // childCount counts rows the list has laid out, so a second pending request at the server
        // would keep this wait from passing.
        waitFor { dialog.view?.findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView)?.childCount == 1 }

        val row = dialog.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView).getChildAt(0)
        val agree = row.findViewById<View>(com.zaldanor.R.id.actionOne)
        // The agree action is waited for as well as the row, in case it becomes visible only once
        // the row is bound.
        waitFor { agree.visibility == View.VISIBLE }
        agree.performClick()

        // The seat is checked at the server: room info must list the guest's member id in
        // live_members.
        waitFor {
            callServer(hostToken, "live/v1/party_room/info?room_id=$roomId").getAsJsonObject("data")
                .getAsJsonObject("live_room").getAsJsonArray("live_members")
                .any { it.asJsonObject.get("id").asString == guestId }
        }
    }

    @Test
    fun applyingAsksForTheMicrophoneOnly() {
        // The room belongs to a fresh device, so the signed-in member applies to someone else's
        // room.
        val host = deviceAuth("dialogs-apply-host")
        val room = callServer(host.get("token").asString, "live/v1/party_room/open_room", "{}").getAsJsonObject("data").getAsJsonObject("live_room")
        // The member of the test above: the app keeps the first session's token for the whole process.
        val me = signIn("dialogs-mic-host")
        // The microphone is granted, the camera is not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = NorviTraApplyMicDialog.newInstance(Gson().fromJson(room, NorviTraRoomInfoBean::class.java)) { _, _ -> }
        dialog.show(activity.supportFragmentManager, "apply")
        val apply = { dialog.view?.findViewById<View>(com.zaldanor.R.id.applyButton) }
        waitFor { apply()?.visibility == View.VISIBLE }
        // apply() looks the button up again each time, because dialog.view stays null until the
        // dialog's view is created.
        apply()!!.performClick()
        // Runs the permission page the tap asked for, which finds the microphone granted and the
        // camera not.
        startPermissionPage()

        // request_on_mic_list is read with the room owner's token, and a request counts when its
        // request_id equals the id signIn returned.
        waitFor {
            callServer(host.get("token").asString, "live/v1/party_room/request_on_mic_list?room_id=${room.get("room_id").asInt}")
                .getAsJsonObject("data").getAsJsonArray("items").any { it.asJsonObject.get("request_id").asString == me }
        }
    }
}
