package login.google

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import stubs.server.StubServer
import testing.waitFor
import user.UserManager

/**
 * Google sign-in from the login guide: with no Google account on the device the guide shows the login error; with one,
 * its ID token signs in as a new account at the server (auth/v1/google_auth).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GoogleLoginServiceTest.PlayServicesPresent::class])
class GoogleLoginServiceTest {

    /** Test device: Play services are installed (Robolectric's device has none, so the check would answer missing). */
    @Implements(GoogleApiAvailability::class)
    class PlayServicesPresent {
        @Implementation
        fun isGooglePlayServicesAvailable(@Suppress("UNUSED_PARAMETER") context: Context): Int = ConnectionResult.SUCCESS
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun aGoogleAccountSignsInAndNoAccountShowsTheError() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.btn_google)?.isShown == true }
        // Test device: no system credential service (Robolectric's answers no request), so CredentialManager asks
        // the provider the manifest names.
        Shadow.extract<ShadowContextImpl>(activity.baseContext).removeSystemService(Context.CREDENTIAL_SERVICE)
        val google = activity.findViewById<View>(R.id.btn_google)
        val hint = activity.findViewById<TextView>(R.id.tv_error_hint)

        google.performClick()
        waitFor { hint.isShown && hint.text.isNotEmpty() }
        assertEquals("", UserManager.getToken())

        shadowOf(AccountManager.get(app)).addAccount(Account("ann@example.com", "com.google"))
        Thread.sleep(1100) // the button takes one click a second (wall-clock time)
        google.performClick()
        waitFor { UserManager.getToken().isNotEmpty() }
        val accounts = StubServer.dump().getAsJsonObject("accounts")
        assertTrue(accounts.entrySet().any { it.key.startsWith("google:") && it.value.asString == UserManager.getMemberId() })
    }
}
