package app.oss

import app.oss.OssUploader
import app.storage.StorageInitializer
import com.google.gson.JsonParser
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.waitFor

/**
 * Log upload: a log file goes to OSS at the endpoint the server's STS answer names (the stub
 * server), then is reported on members/v1/upload_logs.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

    @Test
    fun uploadsTheLogFileThroughOss() {
        StubServer.start()
        val body = """{"device_id":"log-upload-test"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + "auth/v1/device_auth").post(body).build()
        val data = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject.getAsJsonObject("data")
        StorageInitializer.cache.putString("pre_local_user_id", data.get("member_id").asString)
        StorageInitializer.cache.putString("pre_local_user_token", data.get("token").asString)
        // The stored login code is exchanged for an access token once the refresh interval (30 s of uptime) has passed.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))

        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Robolectric's default network has no capabilities: give it internet, as a device online.
        val cm = context.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val log = File(context.filesDir, "app_upload.zip").apply { writeText("log line") }

        var result: Pair<Boolean, String?>? = null
        OssUploader.uploadFile(context, log.path, null) { success, path -> result = success to path }
        waitFor(15_000) { result != null }

        assertEquals(true, result?.first)
        assertNotNull(result?.second)
        val reported = StubServer.dump().getAsJsonArray("events")
            .map { it.asJsonObject }
            .any { it.get("path").asString == "members/v1/upload_logs" && it.toString().contains(result!!.second!!) }
        assertEquals(true, reported)
    }
}
