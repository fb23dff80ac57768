package com.quararo.login.register.view.dialog

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

/**
 * Registration steps: the nickname dialog refuses a one-letter name and hands back a longer one; the birthday
 * dialog hands back a date within the allowed ages (today is too young: the wheel holds 18 years ago).
 */
@RunWith(RobolectricTestRunner::class)
class NicknameDialogTest {

    @Test
    fun nicknameAndBirthdayAreHandedBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var name: String? = null
        val nickname = NicknameDialog.newInstance(null) { n, _ -> name = n }
        nickname.show(activity.supportFragmentManager, "nickname")
        shadowOf(Looper.getMainLooper()).idle()
        val input = nickname.requireView().findViewById<EditText>(R.id.name_input)
        val finish = nickname.requireView().findViewById<TextView>(R.id.finish_button)
        input.setText("A")
        assertFalse(finish.isEnabled)
        input.setText("Ann")
        finish.performClick()
        assertEquals("Ann", name)

        var birthday: Date? = null
        val picker = BirthdaySelectDialog.newInstance(null) { birthday = it }
        picker.show(activity.supportFragmentManager, "birthday")
        shadowOf(Looper.getMainLooper()).idle()
        picker.requireView().findViewById<TextView>(R.id.confirm_button).performClick()
        val year = Calendar.getInstance().apply { time = birthday!! }.get(Calendar.YEAR)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 18, year)
    }
}
