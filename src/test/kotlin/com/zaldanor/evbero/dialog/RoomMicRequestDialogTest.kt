package com.zaldanor.evbero.dialog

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
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * The room owner's list of seat requests: a member's request is listed, and agreeing to it seats the member.
 */
@RunWith(RobolectricTestRunner::class)
class RoomMicRequestDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun agreeingToARequestSeatsTheMember() {
        signIn("dialogs-mic-host")
        val hostToken = StorageInitializer.cache.getString("pre_local_user_token", "")
        val room = callServer(hostToken, "live/v1/party_room/open_room", "{}").getAsJsonObject("data").getAsJsonObject("live_room")
        val roomId = room.get("room_id").asInt
        val liveId = room.get("live_id").asInt
        // The signed-in member's profile, as the app keeps it after login.
        UserManager.saveMember(Gson().fromJson(room.get("owner_member"), Member::class.java))
        val guest = deviceAuth("dialogs-mic-guest")
        val guestId = guest.get("member_id").asString
        callServer(guest.get("token").asString, "live/v1/party_room/on_mic_request",
            """{"room_id":$roomId,"live_id":$liveId,"mic_id":2}""")

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val roomInfo = Gson().fromJson(room, NorviTraRoomInfoBean::class.java)
        val dialog = NorviTraApplyMicDialog.newInstance(roomInfo) { _, _ -> }
        dialog.show(activity.supportFragmentManager, "apply")
        waitFor { dialog.view?.findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView)?.childCount == 1 }

        val row = dialog.requireView().findViewById<RecyclerView>(com.zaldanor.R.id.recyclerView).getChildAt(0)
        val agree = row.findViewById<View>(com.zaldanor.R.id.actionOne)
        waitFor { agree.visibility == View.VISIBLE }
        agree.performClick()

        waitFor {
            callServer(hostToken, "live/v1/party_room/info?room_id=$roomId").getAsJsonObject("data")
                .getAsJsonObject("live_room").getAsJsonArray("live_members")
                .any { it.asJsonObject.get("id").asString == guestId }
        }
    }
}
