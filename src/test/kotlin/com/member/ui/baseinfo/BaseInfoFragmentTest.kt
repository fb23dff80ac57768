package com.member.ui.baseinfo

import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import com.quararo.login.register.view.dialog.BirthdaySelectDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments
import user.UserManager

/**
 * Edit profile: opened by its route, the page shows the member's nickname; an empty nickname is refused with a toast
 * and sends nothing, a new one is saved at the server and in the stored member; a profession picked on the wheel is
 * saved too, and so is a birthday picked on the birthday dialog's wheel.
 */
@RunWith(RobolectricTestRunner::class)
class BaseInfoFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun nicknameIsSavedAndAnEmptyOneRefused() {
        val me = signIn("baseinfo-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/baseinfo")
        waitFor { allFragments(activity.supportFragmentManager).any { it is BaseInfoFragment && it.view != null } }
        val view = allFragments(activity.supportFragmentManager).first { it is BaseInfoFragment }.requireView()
        val nickname = view.findViewById<EditText>(com.zaldanor.R.id.baseinfo_nickname)
        val save = view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_nickname_save)
        waitFor { nickname.text.toString() == "User$me" }

        nickname.setText(" ")
        save.performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()!!.view!!.findViewById<TextView>(common.R.id.toast_text).text.toString()
        assertEquals(activity.getString(app.log.StringRes.nicknameTooShort), toast)

        // The save button takes one tap a second.
        Thread.sleep(1100)
        nickname.setText("Nova")
        save.performClick()
        waitFor { UserManager.store().member.nickname == "Nova" }
        assertEquals("Nova", StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("nickname").asString)

        // The profession row's wheel opens on the first of the server's professions; confirming saves it.
        val page = allFragments(activity.supportFragmentManager).first { it is BaseInfoFragment } as BaseInfoFragment
        waitFor { page.mViewModel?.professions?.isNotEmpty() == true }
        view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_profession).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(EditWheelDialog.TAG)?.view != null }
        page.childFragmentManager.findFragmentByTag(EditWheelDialog.TAG)!!.requireView()
            .findViewById<android.view.View>(com.zaldanor.R.id.confirmButton).performClick()
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("profession")?.asString == "Student" }

        // The birthday row's dialog: a date picked on its wheel is saved at the server and shown on the row.
        view.findViewById<android.view.View>(com.zaldanor.R.id.baseinfo_birthday).performClick()
        waitFor { page.childFragmentManager.findFragmentByTag(BirthdaySelectDialog.TAG)?.view != null }
        val dialog = page.childFragmentManager.findFragmentByTag(BirthdaySelectDialog.TAG)!!.requireView()
        (dialog.findViewById<android.view.ViewGroup>(com.zaldanor.R.id.wheel_container).getChildAt(0) as NumberPicker).value = 2000
        dialog.findViewById<android.view.View>(com.zaldanor.R.id.confirm_button).performClick()
        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("birthday")?.asString?.startsWith("2000-") == true }
        waitFor { view.findViewById<TextView>(com.zaldanor.R.id.baseinfo_birthday).text.startsWith("2000-") }
    }
}
