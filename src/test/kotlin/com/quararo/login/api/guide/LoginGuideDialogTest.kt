/*
 * Checks guest binding from the home. The test signs in as a guest, confirms at the server that
 * the member is a visitor account, routes to the bind dialog and taps its Facebook button. It then
 * waits until the server no longer marks the member as a guest and the app holds a new token for
 * the same member id.
 */
package com.quararo.login.api.guide

import android.widget.TextView
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitForMovingClock
import user.UserManager

/** Guest account binding (/login/guest_bind_dialog, opened by the pay dialogs): the guest binds its account. */
@RunWith(RobolectricTestRunner::class)
class LoginGuideDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Reads the member's visitor_account flag from the server dump. It throws if the dump has no
     * such member.
     */
    private fun isGuest(id: String) = StubServer.dump().getAsJsonObject("members").getAsJsonObject(id).get("visitor_account").asBoolean

    @Test
    fun theGuestBindsItsAccount() {
        val me = signIn("guest-bind")
        // The guest's token is kept so the wait below can require a different token after binding.
        val token = UserManager.getToken()
        assertTrue(isGuest(me))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }

        Router.navigate("/login/guest_bind_dialog")
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is LoginGuideDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is LoginGuideDialog }.requireView()
        val facebook = dialog.findViewById<TextView>(R.id.facebook_button)
        // The button is clicked only once it is shown on screen.
        waitForMovingClock { facebook.isShown }
        facebook.performClick()

        // Both sides must change: the server drops the guest flag and the app stores a non-empty
        // token that differs from the guest's.
        waitForMovingClock { !isGuest(me) && UserManager.getToken().let { it.isNotEmpty() && it != token } }
        assertEquals(me, UserManager.getMemberId())
    }
}
