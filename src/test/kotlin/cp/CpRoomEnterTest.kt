/*
 * Two tests run against the stub server. The first opens a mode-2 room as one member and signs in
 * as another. It mounts CpLiveFragment in a fresh activity from the room's ids alone and checks
 * the loaded owner and the seat views. The second opens the room as the signed-in member. It asks
 * the fragment's roomViewModel to switch to mode 3, then polls the server's room info until the
 * stored mode reads 3.
 */
package cp

import android.view.View
import com.zaldanor.evbero.cp.CpLiveFragment
import app.storage.StorageInitializer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.addToNewActivity
import testing.callServer
import testing.deviceAuth
import testing.signIn
import testing.waitFor

/**
 * Entering a honey (CP) room opened with ids only: the page loads the room from the backend and shows its seats with
 * the owner on seat 1.
 */
@RunWith(RobolectricTestRunner::class)
class CpRoomEnterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun enteringAHoneyRoomShowsItsOwnerOnTheFirstSeat() {
        val host = deviceAuth("cp-room-host")
        // The room is opened with the host's token before signIn, so the signed-in guest is not
        // its owner.
        val room = callServer(host.get("token").asString, "live/v1/party_room/open_room", """{"mode":2,"room_name":"Honey"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        signIn("cp-room-guest")

        val fragment = addToNewActivity(CpLiveFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 2, null))

        // A visible seat view is what the test treats as the room having loaded.
        waitFor { fragment.mBinding?.seatView?.visibility == View.VISIBLE }
        val seats = fragment.mBinding!!.seatView.binding!!
        // The owner id comes from norviTraRoomInfoBean, which the page filled from the backend,
        // and must equal the host's member_id from device auth.
        assertEquals(host.get("member_id").asString, fragment.norviTraRoomInfoBean?.owner_member?.id)
        assertEquals(fragment.norviTraRoomInfoBean?.owner_member?.nickname, seats.nickNameTv1.text.toString())
        // Honey rooms (mode 2) hide seats 4 to 6.
        assertEquals(View.GONE, seats.seatItem4.visibility)
    }

    @Test
    fun theOwnerSwitchesAHoneyRoomToSixSeats() {
        signIn("cp-switch-host")
        // This reads the token that signIn stored, so the room is opened as the same member who
        // then owns the page. The fallback is an empty string if nothing is stored.
        val token = StorageInitializer.cache.getString("pre_local_user_token", "")
        val room = callServer(token, "live/v1/party_room/open_room", """{"mode":2,"room_name":"Switch"}""")
            .getAsJsonObject("data").getAsJsonObject("live_room")
        val fragment = addToNewActivity(CpLiveFragment.newInstance(room.get("live_id").asInt, room.get("room_id").asInt, 0, "test", 2, null))
        waitFor { fragment.mBinding?.seatView?.visibility == View.VISIBLE }

        fragment.roomViewModel.switchMode(room.get("live_id").asInt, 3)
        // Each call fetches the room again, so waitFor polls the server's current mode rather than
        // a value cached once.
        fun mode() = callServer(token, "live/v1/party_room/info?room_id=${room.get("room_id").asInt}")
            .getAsJsonObject("data").getAsJsonObject("live_room").get("mode").asInt
        waitFor { mode() == 3 }
    }
}
