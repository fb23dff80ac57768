package app.bootstrap

import android.app.Application
import android.view.View
import androidx.fragment.app.DialogFragment
import com.core.uikit.view.ConfirmQuitDialog
import androidx.test.core.app.ApplicationProvider
import com.member.setting.MemberSettingFragment
import com.quararo.login.api.guide.LoginGuideFragment
import com.zaldanor.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitFor
import user.UserManager

/**
 * Log out: from the signed-in home, the settings page's logout button and its confirmation end the session, and the
 * app starts again on the login guide.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun logoutReturnsToTheLoginGuide() {
        // A member with an account of its own: a guest (device) account gets no logout button.
        signIn("seed-coin-seller")
        val activity = openHome()
        val setting = Router.navigate("/member/setting") as MemberSettingFragment
        waitFor { setting.isResumed }
        val logout = setting.getMBinding()!!.button
        assertTrue(logout.isShown)
        logout.performClick()
        // The confirmation, not the home's operation pop.
        var confirm: DialogFragment? = null
        waitFor { confirm = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmQuitDialog>().firstOrNull(); confirm?.dialog?.isShowing == true }
        confirm!!.requireView().findViewById<View>(uikit.R.id.tvPositive).performClick()

        waitFor { !UserManager.isLoggedIn() }
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val restarted = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { restarted.supportFragmentManager.fragments.any { it is LoginGuideFragment } }
    }
}
