package app.im

import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import org.robolectric.shadows.ShadowSystemClock
import testing.waitFor
import java.time.Duration

/**
 * APM: the app's custom events (here the guest login's "deviceAuth") are kept in the APM store, and its upload task
 * sends them, with an STS token from the app's server, to the log service (the SLS producer stand-in → sls/logs).
 */
@RunWith(RobolectricTestRunner::class)
class ApmUploadTest {

    companion object {
        // Before the app starts: ApmInitializer reads the token server's URL at start.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun trackedEventIsStoredAndUploaded() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "apm-device")
        // The device has been up a while (the token manager allows one STS request per 3 s of uptime).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.btn_guest)?.isShown == true }
        activity.findViewById<TextView>(R.id.btn_guest).performClick()

        // The upload task runs every 30 s (ApmInitializer's interval).
        val uploaded = {
            StubServer.dump().getAsJsonArray("events").map { it.asJsonObject }.any {
                it.get("path").asString == "sls/logs" &&
                    it.getAsJsonObject("detail").getAsJsonObject("contents").get("event")?.asString == "deviceAuth"
            }
        }
        waitFor(40_000) { uploaded() }
    }
}
