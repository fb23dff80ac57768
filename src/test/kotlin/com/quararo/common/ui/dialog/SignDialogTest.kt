package com.quararo.common.ui.dialog

import android.app.Application
import android.provider.Settings
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.binding.SignDialogBinding
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer
import user.UserManager
import java.time.Duration
import testing.allFragments
import testing.waitForMovingClock

/**
 * Daily sign-in: a member who registered today gets the sign dialog on the home (with the server's sign data); its
 * button signs in at the server (member-asset/v1/task/sign) and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SignDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun newMemberSignsInFromTheHomeDialog() {
        // A guest registers (the login answer carries the member, created now), and the app starts again on its home.
        val context = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "sign-dialog-device")
        val guide = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { guide.findViewById<TextView>(R.id.btn_guest)?.isShown == true }
        guide.findViewById<TextView>(R.id.btn_guest).performClick()
        waitForMovingClock { UserManager.getToken().isNotEmpty() }
        // The device has been up a while: the login code is exchanged for an API token after 30 s of uptime.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()

        var dialog: SignDialog? = null
        waitForMovingClock { dialog = allFragments(home.supportFragmentManager).filterIsInstance<SignDialog>().firstOrNull(); dialog?.view != null }
        DataBindingUtil.getBinding<SignDialogBinding>(dialog!!.requireView())!!.btnGet.performClick()

        val me = UserManager.getMemberId()
        waitForMovingClock { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).has("signed_on") }
        waitForMovingClock { !dialog!!.isAdded }
    }
}
