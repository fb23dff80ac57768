package app.logupload

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.im.ImInitializer
import app.log5.LogPaths
import com.google.gson.JsonObject
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.waitForMovingClock
import kotlin.random.Random

/**
 * Log upload on request: when the server asks for the member's logs (IM GET_USER_LOG, sent through the stub server's
 * operator route), the device's logs (the app_log database the start writes) are zipped, stored through OSS and
 * reported on members/v1/upload_logs, and the tracked log_upload event (APM → sls/logs) tells the outcome; an archive
 * over the request's size limit is refused with a tracked failure.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadRequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** Signs the member in, puts the device online and opens its IM link (the tests share one member; its link stays for the JVM). */
    private fun online(): String {
        val me = signIn("log-request")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no capabilities: give it internet, as a device online.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ImInitializer.login()
        waitForMovingClock { ImManager.getState() == ImStatus.LOGINED }
        return me
    }

    /** Waits for the member's tracked log_upload event that matches to reach the log service (it uploads every 30 s). */
    private fun tracked(matches: (JsonObject) -> Boolean) = waitFor(45_000) {
        StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }.filter { it.get("path").asString == "sls/logs" }
            .map { it.getAsJsonObject("detail").getAsJsonObject("contents") }
            .any { it.get("event")?.asString == "log_upload" && matches(it) }
    }

    @Test
    fun requestedLogsAreUploaded() {
        val me = online()
        assertTrue(StubServer.sendCustom(me, "GET_USER_LOG", """{"msg_content":{"file_size":5,"reason":"support"}}"""))

        tracked { it.get("result")?.asString == "true" && it.get("msgReason")?.asString == "support" }
        assertTrue(StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
            .any { it.get("path").asString == "members/v1/upload_logs" && it.get("member_id")?.asString == me })
    }

    @Test
    fun archiveOverTheLimitIsRefused() {
        val me = online()
        // A 1.5 MB log the beauty SDK left on the device; the request allows 1 MB.
        val context = ApplicationProvider.getApplicationContext<Application>()
        LogPaths.logFile(context, "faceunity").apply { parentFile!!.mkdirs() }.writeBytes(Random(7).nextBytes(1536 * 1024))
        assertTrue(StubServer.sendCustom(me, "GET_USER_LOG", """{"msg_content":{"file_size":1,"reason":"too big"}}"""))

        tracked {
            it.get("result")?.asString == "false" && it.get("msgReason")?.asString == "too big" &&
                it.get("reason")?.asString?.startsWith("local size") == true
        }
    }
}
