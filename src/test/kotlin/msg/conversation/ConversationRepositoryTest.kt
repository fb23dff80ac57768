package msg.conversation

import androidx.test.core.app.ApplicationProvider
import com.garsavo.database.AppDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.waitFor

/**
 * Conversation list: a member writes to me; syncing the first page stores that conversation in the
 * message database.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationRepositoryTest {

    private fun post(path: String, json: String, token: String? = null): JsonObject {
        val b = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) b.header("Authorization", token)
        return OkHttpClient().newCall(b.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    @Test
    fun syncStoresTheConversationList() {
        StubServer.start()
        val me = post("auth/v1/device_auth", """{"device_id":"conv-test-a"}""").getAsJsonObject("data")
        val other = post("auth/v1/device_auth", """{"device_id":"conv-test-b"}""").getAsJsonObject("data")
        app.storage.StorageInitializer.cache.putString("pre_local_user_id", me.get("member_id").asString)
        app.storage.StorageInitializer.cache.putString("pre_local_user_token", me.get("token").asString)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
        val otherId = other.get("member_id").asString
        post("msg/v1/send", """{"target_id":"${me.get("member_id").asString}","content":"hello"}""", other.get("token").asString)

        var over: Boolean? = null
        ConversationRepository.syncConversations(1) { over = it }
        val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).msgDao
        waitFor { dao.getConversationByTargetUid(otherId) != null }

        assertEquals(true, over)
        val stored = dao.getConversationByTargetUid(otherId)
        assertNotNull(stored)
        assertEquals(otherId, stored.target_uid)
    }
}
