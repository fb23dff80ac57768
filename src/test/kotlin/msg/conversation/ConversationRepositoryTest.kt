/*
 * Two members come from device auth, and the first one's session is stored in the cache by hand.
 * The second member sends it a message through msg/v1/send. The test then syncs page 1 of the
 * conversations and polls the Room DAO until a row for the sender appears.
 */
package msg.conversation

import androidx.test.core.app.ApplicationProvider
import com.garsavo.database.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.callServer
import testing.deviceAuth
import testing.waitFor

/**
 * Conversation list: a member writes to me; syncing the first page stores that conversation in the
 * message database.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {

    @Test
    fun syncStoresTheConversationList() {
        // The stub server is started inside the test, since this class has no @BeforeClass hook.
        StubServer.start()
        val me = deviceAuth("conv-test-a")
        val other = deviceAuth("conv-test-b")
        // The id and token are written straight into the cache instead of calling signIn.
        app.storage.StorageInitializer.cache.putString("pre_local_user_id", me.get("member_id").asString)
        app.storage.StorageInitializer.cache.putString("pre_local_user_token", me.get("token").asString)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
        val otherId = other.get("member_id").asString
        // The message is sent with the other member's token to me, so the conversation on my side
        // has the other member as its target_uid.
        callServer(other.get("token").asString, "msg/v1/send", """{"target_id":"${me.get("member_id").asString}","content":"hello"}""")

        var over: Boolean? = null
        ConversationRepository.syncConversations(1) { over = it }
        val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).conversationDao
        // This waits on the database row, not on over, because the stored row is what the test
        // checks.
        waitFor { dao.getConversationByTargetUid(otherId) != null }

        assertEquals(true, over)
        val stored = dao.getConversationByTargetUid(otherId)
        assertNotNull(stored)
        assertEquals(otherId, stored.target_uid)
    }
}
