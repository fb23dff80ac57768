/*
 * Tests that RetrofitClient recovers from a 401 on a member call by refreshing the token and
 * retrying. The test logs a device in directly over HTTP and writes its id and token into the
 * cache keys the app reads. It then moves the clock forward, makes one async call and waits for
 * the outcome. A successful response, together with a token stored under the member's key, shows
 * that the refresh ran.
 */
package network

import app.storage.StorageInitializer
import com.google.gson.JsonParser
import java.time.Duration
import net.rallazo.ApiCall
import net.rallazo.ApiResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.http.GET
import stubs.server.StubServer
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class RetrofitClientTest {

    /** A member call that needs the caller's token. */
    interface MemberInfoApi {
        @GET("members/v1/info")
        fun info(): ApiCall<Any>
    }

    /**
     * Starts the stub server once, before any test of the class runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Logs a device in on the stub server and stores what the login screen stores. */
    private fun login(device: String): String {
        val body = """{"device_id":"$device"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "auth/v1/device_auth").post(body).build()
        val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
        val data = json.asJsonObject.getAsJsonObject("data")
        val id = data.get("member_id").asString
        StorageInitializer.cache.putString("pre_local_user_id", id)
        StorageInitializer.cache.putString("pre_local_user_token", data.get("token").asString)
        return id
    }

    /**
     * Only setOnResult assigns result, so the method returns null when setOnError fires instead;
     * waitFor gives the call up to 10,000 ms.
     */
    private fun call(): ApiResponse<Any>? {
        var result: ApiResponse<Any>? = null
        var done = false
        RetrofitClient.create(MemberInfoApi::class.java).info().async {
            setOnResult { _, response -> result = response; done = true }
            setOnError { done = true }
        }
        waitFor(10_000) { done }
        return result
    }

    @Test
    fun refreshesTheTokenOn401AndRetries() {
        // Guards that the client targets the local stub server and not a real backend.
        assertTrue(ServerConfig.get().urls().baseUrl().startsWith("http://127.0.0.1:"))
        val id = login("infranet-device-1")
        // The refresh interval has passed since start, so a 401 may refresh the token.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))

        val response = call()

        assertNotNull(response)
        assertTrue(response.toString(), response!!.isSuccessful)
        // The refreshed token is stored under mi_api_token_ plus the member id, for example
        // mi_api_token_42 for member 42; the empty default stands for an absent token.
        assertTrue(StorageInitializer.cache.getString("mi_api_token_$id", "").isNotEmpty())
    }
}
