package app.evbero

import app.evbero.api.EvbeRoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Create a room: the create page's view model opens a room of the chosen mode and name at the
 * backend and hands the opened room on (joinedRoom); the host's settings dialog then renames it.
 */
@RunWith(RobolectricTestRunner::class)
class EvbeRoCreateTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun openThenRenameTheRoom() {
        signIn("core-create-1")
        val vm = EvbeRoCreateViewModel()
        vm.openRoom(5, roomName = "Core voice room")
        waitFor { vm.joinedRoom.value != null }
        val room = vm.joinedRoom.value!!
        assertEquals("Core voice room", room.room_name)
        assertEquals(5, room.mode)

        vm.openRoom(5, null, "Renamed room", null, true, room.live_id)
        waitFor { vm.openSuccess.value == true }
        var name: String? = null
        EvbeRoRepository.fetchRoomInfo(roomId = room.room_id, liveId = room.live_id) { ok, bean ->
            assertTrue(ok)
            name = bean?.live_room?.room_name
        }
        waitFor { name != null }
        assertEquals("Renamed room", name)
    }
}
