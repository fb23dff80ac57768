/*
 * Sets the stub server to ask for consent and to auto-login after 3 s, then starts the app on a
 * fresh device id. The test registers itself on the EventBus so it can collect the InitAdjustEvent
 * that confirming the consent posts. It checks that the consent dialog's confirm button follows
 * the checkbox and that confirming posts exactly one event with all three flags at 1, while the
 * app is still not signed in. It then idles the main looper for 3 s and expects a guest session
 * and a device account at the server.
 */
package com.quararo.login.api.guide

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.core.member.event.InitAdjustEvent
import com.zaldanor.MainActivity
import com.zaldanor.R
import eventbus.EventBusHelper
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.waitFor
import user.UserManager
import java.time.Duration

/**
 * The first start when the server asks for consent (eea_dma.show_alert) and a guest auto-login after 3 s: the consent
 * dialog shows over the login guide, its confirm button follows the checkbox and confirming reports the consent; when
 * the countdown ends the device signs in as a guest.
 */
@RunWith(RobolectricTestRunner::class)
class LoginProtocolDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Filled by onInitAdjust on each InitAdjustEvent, once the test registers itself with
     * EventBusHelper.
     */
    private val consents = ArrayList<InitAdjustEvent>()

    @Subscribe
    fun onInitAdjust(event: InitAdjustEvent) {
        consents.add(event)
    }

    @Test
    fun theConsentComesFirstAndTheCountdownSignsTheGuestIn() {
        // auto_device_seconds sets the countdown to 3 s, and eea_dma asks for the consent dialog.
        // The switch is posted before the activity starts, so the first start reads it.
        val body = """{"auto_device_seconds":3,"eea_dma":{"show_alert":true,"is_eea_user":true}}"""
        OkHttpClient().newCall(Request.Builder().url(ServerConfig.get().urls().baseUrl() + "stub/device_auth_switch")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The ANDROID_ID is set to auto-login-device. The device account at the end is looked up
        // under this id.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "auto-login-device")
        EventBusHelper.register(this)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is LoginProtocolDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is LoginProtocolDialog }.requireView()
        val check = dialog.findViewById<View>(R.id.check_icon)
        val confirm = dialog.findViewById<View>(R.id.confirm_button)
        check.performClick()
        // After the first click, confirm stays disabled. The second click, a second later, enables
        // it.
        assertFalse(confirm.isEnabled)
        Thread.sleep(1100) // the checkbox takes one click a second (wall-clock time)
        check.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitFor { activity.supportFragmentManager.fragments.none { it is LoginProtocolDialog } }
        // single() fails unless exactly one event was posted. All three fields must be the string
        // "1".
        assertEquals(listOf("1", "1", "1"), consents.single().let { listOf(it.eea, it.ad_personalization, it.ad_user_data) })
        // Confirming the consent by itself does not sign the device in.
        assertEquals("", UserManager.getToken())

        // Idling the main looper for 3 s, the same as auto_device_seconds, lets the countdown end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor { UserManager.getToken().isNotEmpty() }
        // The server stores the guest account under the key device:auto-login-device, built from
        // the ANDROID_ID set above.
        assertTrue(StubServer.dump().getAsJsonObject("accounts").has("device:auto-login-device"))
    }
}
