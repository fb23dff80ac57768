package app.member.viewmodel

import android.os.Looper
import api.RelationRepository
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
 * Follow list: a member followed from a profile shows in the follow list; following yourself is
 * refused.
 */
@RunWith(RobolectricTestRunner::class)
class FollowListTest {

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
    fun followedMemberIsInTheFollowList() {
        val other = login("follow-list-b")
        login("follow-list-a")
        var followed: Boolean? = null
        RelationRepository.changeFollowStatus(other) { ok, _, _ -> followed = ok }
        waitFor { followed != null }
        assertTrue(followed!!)

        val vm = FollowListViewModel()
        vm.type = 0
        vm.initData()
        waitFor { vm.memberState.value?.isSuccess == true }
        assertEquals(listOf(other), vm.memberState.value!!.list!!.map { it.id })
    }

    @Test
    fun followingYourselfIsRefused() {
        val me = login("follow-list-a")
        var followed: Boolean? = null
        RelationRepository.changeFollowStatus(me) { ok, _, _ -> followed = ok }
        waitFor { followed != null }
        assertFalse(followed!!)
    }
}
