package com.quararo.login.api.guide

import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quararo.iwee.live.ui.amigo.AmigoVideoListFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import im.adapter.ImManager
import im.model.ImStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.allFragments
import testing.waitFor
import testing.waitForMovingClock
import user.UserManager

/**
 * The login guide: a guest login stores the new session and the app starts again on its home, whose video list shows
 * the anchors at once (the login's token is where the API client reads it), its IM client logged in; the server
 * kicking the member off the IM link ends the session and the app starts again on the login guide.
 */
@RunWith(RobolectricTestRunner::class)
class LoginGuideFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /** The launcher the app started last (MainApplication restarts it after a login or logout), set up. */
    private fun restarted(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun guestLoginOpensHomeAndAnImKickOutReturnsToTheGuide() {
        // The device's id, which a device always has (Robolectric leaves it unset).
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Application>().contentResolver,
            Settings.Secure.ANDROID_ID, "guest-login-device")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.findViewById<TextView>(R.id.btn_guest)?.isShown == true }
        activity.findViewById<TextView>(R.id.btn_guest).performClick()

        waitForMovingClock { UserManager.getToken().isNotEmpty() }
        val me = UserManager.getMemberId()
        assertTrue(StubServer.dump().getAsJsonObject("members").has(me))
        val home = restarted()
        waitForMovingClock { home.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        waitFor { allFragments(home.supportFragmentManager).filterIsInstance<AmigoVideoListFragment>().firstOrNull()
            ?.mViewModel?.items?.any { it.nickname == "Alice" } == true }

        waitForMovingClock { ImManager.getState() == ImStatus.LOGINED }
        assertTrue(StubServer.kickOut(me))
        waitForMovingClock { UserManager.getToken().isEmpty() }
        val guide = restarted()
        waitForMovingClock { guide.supportFragmentManager.fragments.any { it is LoginGuideFragment && it.isVisible } }
    }
}
