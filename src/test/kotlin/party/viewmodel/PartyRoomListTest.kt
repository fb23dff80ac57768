package party.viewmodel

import app.evbero.api.EvbeRoRepository
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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
        private var hostVmName: String? = null

        /**
         * On a device Retrofit hands enqueue callbacks to the main looper; it picks that platform
         * by the VM name, which under Robolectric is the host JVM's. OkHttp's own platform is
         * settled here, as the host's; Retrofit's is loaded under the device's VM name while the
         * App starts (it needs the main looper), and the name is restored in restoreVmName.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            OkHttpClient()
            hostVmName = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            StubServer.start()
        }
    }

    @Before
    fun restoreVmName() {
        Class.forName("retrofit2.Platform")
        hostVmName?.let { System.setProperty("java.vm.name", it) }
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
