/*
 * Signs in by hand: it posts auth/v1/device_auth with OkHttp and stores the returned id and token
 * in the cache. It then requests the anchor list through LiveTabRepository.getVideoList and checks
 * the nicknames against the stub server's seed.
 */
package live.repository

import app.storage.StorageInitializer
import com.google.gson.JsonParser
import com.quararo.iwee.live.data.VideoListBean
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import java.time.Duration
import testing.waitFor

/**
 * Anchor video list: the online filter of the list request leaves out the anchors who are offline.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTabRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun onlineListShowsOnlyOnlineAnchors() {
        val body = """{"device_id":"live-list-1"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "auth/v1/device_auth").post(body).build()
        // execute() blocks until the response arrives, and use closes the response. The !! throws
        // if the response has no body.
        val data = OkHttpClient().newCall(request).execute()
            .use { JsonParser.parseString(it.body!!.string()) }.asJsonObject.getAsJsonObject("data")
        StorageInitializer.cache.putString("pre_local_user_id", data.get("member_id").asString)
        StorageInitializer.cache.putString("pre_local_user_token", data.get("token").asString)
        // This moves Robolectric's clock forward one minute after storing the session, as
        // ConversationRepositoryTest does too.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))

        var result: Pair<Boolean, VideoListBean?>? = null
        LiveTabRepository.getVideoList("en", 1, 20, 1, "Hot", "female") { ok, bean -> result = ok to bean }
        // 10_000 is passed to waitFor here, while the other waits in these tests use its default.
        waitFor(10_000) { result != null }

        assertTrue(result!!.first)
        // With orEmpty, a null bean or list gives an empty list, so the contains check fails as an
        // assertion instead of throwing.
        val names = result!!.second?.member_list?.map { it.nickname }.orEmpty()
        assertTrue(names.contains("Alice"))
        // Chloe is an offline anchor of the seed.
        assertFalse(names.contains("Chloe"))
    }
}
