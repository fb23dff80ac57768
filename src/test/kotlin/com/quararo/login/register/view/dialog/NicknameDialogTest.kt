/*
 * Walks the registration dialogs over a live main activity once the login guide is up. The
 * nickname dialog is opened both through the router and through NicknameDialog.newInstance; the
 * birthday dialog is opened through BirthdaySelectDialog.newInstance. Each dialog is driven
 * through its views and returns its result through a callback, which the test stores in a local
 * variable and then asserts.
 */
package com.quararo.login.register.view.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.quararo.login.api.guide.LoginGuideFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.waitFor
import java.util.Calendar
import java.util.Date

/**
 * Registration steps over the login guide: the nickname dialog (/login/nickname) refuses a one-letter name and hands back a longer one; the birthday
 * dialog hands back a date within the allowed ages (today is too young: the wheel holds 18 years ago).
 */
@RunWith(RobolectricTestRunner::class)
class NicknameDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun nicknameAndBirthdayAreHandedBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is LoginGuideFragment && it.view != null } }
        var name: String? = null
        // The route must resolve to a NicknameDialog, or this cast throws.
        val nickname = Router.navigate("/login/nickname") as NicknameDialog
        nickname.setListener { n, _ -> name = n }
        waitFor { nickname.view != null }
        val input = nickname.requireView().findViewById<EditText>(R.id.name_input)
        val finish = nickname.requireView().findViewById<TextView>(R.id.finish_button)
        input.setText("A")
        // A one-letter name must leave Finish disabled.
        assertFalse(finish.isEnabled)
        input.setText("Ann")
        finish.performClick()
        assertEquals("Ann", name)
        // Modify mode (a name or note) hands the edited text back too.
        val modify = NicknameDialog.newInstance("Ann", modifyName = true) { n, _ -> name = n }
        NavigationDelegate.showDialog(modify)
        waitFor { modify.view != null }
        modify.requireView().findViewById<EditText>(R.id.name_input).setText("Bea")
        modify.requireView().findViewById<TextView>(R.id.finish_button).performClick()
        assertEquals("Bea", name)

        var birthday: Date? = null
        val picker = BirthdaySelectDialog.newInstance(null) { birthday = it }
        NavigationDelegate.showDialog(picker)
        waitFor { picker.view != null }
        // Runs the main looper's pending tasks so the picker's posted setup has finished before
        // Confirm is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        picker.requireView().findViewById<TextView>(R.id.confirm_button).performClick()
        val year = Calendar.getInstance().apply { time = birthday!! }.get(Calendar.YEAR)
        // With no date given, the year handed back is expected to be 18 years back: if the current
        // year is Y, the date must fall in Y - 18.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, year)
    }
}
