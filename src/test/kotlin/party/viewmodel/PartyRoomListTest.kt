package party.viewmodel

import app.evbero.api.EvbeRoRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Party tab: the room list loads the open rooms from the backend; a member who is neither host nor
 * admin of a room cannot change its announcement.
 */
@RunWith(RobolectricTestRunner::class)
class PartyRoomListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun refreshLoadsTheOpenRooms() {
        signIn("party-list-1")
        val vm = EvbeRoListViewModel()
        vm.onStart()
        vm.dispatch(EvbeRoListViewModel.Intent2.Refresh)
        waitFor { vm.getRoomListLiveData().value?.isLoading == false }

        val state = vm.getRoomListLiveData().value!!
        assertTrue(state.isSuccess)
        assertTrue(state.list!!.any { it.room_name == "David's party" })
    }

    @Test
    fun announcementOfAnotherMembersRoomIsRefused() {
        signIn("party-list-2")
        var result: Pair<Boolean, String?>? = null
        // Room 1 of the seed is hosted by another member.
        EvbeRoRepository.updateAnnouncement(1, 1000, "hello") { ok, msg -> result = ok to msg }
        waitFor { result != null }

        assertFalse(result!!.first)
        assertEquals("only the host or an admin can change the announcement", result!!.second)
    }
}
