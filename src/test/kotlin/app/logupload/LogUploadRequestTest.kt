package app.logupload

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.log5.LogPaths
import com.garsavo.event.EventGetLog
import eventbus.EventBusHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.StubServer
import testing.signIn
import java.util.UUID

/**
 * Log upload on request: when the server asks for the user's logs (EventGetLog, from the IM
 * message), the device's logs are zipped, stored through OSS and reported on members/v1/upload_logs.
 */
@RunWith(RobolectricTestRunner::class)
class LogUploadRequestTest {

    @Test
    fun requestedLogsAreUploaded() {
        StubServer.start()
        signIn("log-request")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's default network has no capabilities: give it internet, as a device online.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // A log the beauty SDK left on the device.
        LogPaths.logFile(context, "faceunity").apply { parentFile!!.mkdirs() }
            .writeText((1..300).joinToString("\n") { "line $it ${UUID.randomUUID()}" })

        EventBusHelper.post(EventGetLog(5, "", "support asked"))

        val reported = {
            StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }
                .any { it.get("path").asString == "members/v1/upload_logs" }
        }
        val end = System.currentTimeMillis() + 15_000
        while (!reported() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertTrue(reported())
    }
}
