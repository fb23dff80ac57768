/*
 * Checks that an owner leaving closes the room at the backend. The signed-in member opens a room
 * over HTTP, saves the owner profile locally and hosts the room page in a new activity. Once the
 * page has loaded the room and sees itself as owner, the test calls its close method. It then
 * polls the backend's room info until the room reports closed.
 */
package party

import app.storage.StorageInitializer
import com.core.common.bean.member.Member
import com.google.gson.Gson
import com.zaldanor.evbero.party.NorviTraFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.callServer
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * The owner leaving a party room closes it at the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomCloseTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun theOwnerLeavingClosesTheRoom() {
        val hostId = signIn("party-room-owner")
        val token = StorageInitializer.cache.getString("pre_local_user_token", "")
        val room = callServer(token, "live/v1/party_room/open_room", """{"mode":0,"room_name":"Closing party"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        // The signed-in member's profile, as the app keeps it after login.
        UserManager.saveMember(Gson().fromJson(room.get("owner_member"), Member::class.java))

        val fragment = addToNewActivity(NorviTraFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 0, null))
        // Waits for both the loaded room's owner id and isOwner, so the close below runs as the
        // owner.
        waitFor { fragment.norviTraRoomInfoBean?.owner_member?.id == hostId && fragment.isOwner }

        fragment.closeEvbeRo(true, 0, null)
        waitFor { callServer(token, "live/v1/party_room/info?room_id=${room.get("room_id").asInt}").getAsJsonObject("data").get("is_closed").asBoolean }
    }
}
