package blocklist

import android.os.Looper
import api.BlackListRepository
import app.storage.StorageInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.deviceAuth

/**
 * Blacklist: a blocked member shows in the list and can be unblocked from it; blocking yourself is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class BlockListTest {

    companion object {
        private val sessions = HashMap<String, Pair<String, String>>()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Signs a device in once per run (a new sign-in revokes the previous token) and stores its session. */
    private fun login(device: String): String {
        val (id, token) = sessions.getOrPut(device) {
            val data = deviceAuth(device)
            data.get("member_id").asString to data.get("token").asString
        }
        StorageInitializer.cache.putString("pre_local_user_id", id)
        StorageInitializer.cache.putString("pre_local_user_token", token)
        StorageInitializer.cache.putString("mi_api_token_$id", token)
        return id
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    @Test
    fun blockedMemberIsListedAndCanBeUnblocked() {
        val other = login("blocklist-b")
        login("blocklist-a")
        var blocked: Boolean? = null
        BlackListRepository.follow(other, true) { ok, _ -> blocked = ok }
        waitFor { blocked != null }
        assertTrue(blocked!!)

        val vm = BlockListViewModel()
        vm.loadMembers()
        waitFor { vm.loadState.value == true }
        assertEquals(listOf(other), vm.members.map { it.id })

        vm.removeMember(0, vm.members[0])
        waitFor { vm.emptyState.value == true }
        assertTrue(vm.members.isEmpty())
    }

    @Test
    fun blockingYourselfIsRefused() {
        val me = login("blocklist-a")
        var result: Pair<Boolean, String?>? = null
        BlackListRepository.follow(me, true) { ok, msg -> result = ok to msg }
        waitFor { result != null }
        assertFalse(result!!.first)
        assertEquals("can't block yourself", result!!.second)
    }
}
