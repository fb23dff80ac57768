package com.member.setting

import com.zaldanor.MainActivity
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments

/**
 * Settings, more: set a password. Opened by its route, the first item leads to the password form; two different
 * passwords are refused (nothing reaches the server), the same one twice is saved for the member and the home is
 * shown again.
 */
@RunWith(RobolectricTestRunner::class)
class MemberSetPasswordFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private fun password(me: String) = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("password")?.asString

    @Test
    fun samePasswordTwiceIsSaved() {
        val me = signIn("set-password-a")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        Router.navigate("/member/setting_more")
        waitFor { allFragments(activity.supportFragmentManager).any { it is MemberSettingMoreFragment && it.view != null } }
        val more = allFragments(activity.supportFragmentManager).first { it is MemberSettingMoreFragment } as MemberSettingMoreFragment
        more.getMBinding()!!.itemInfoFirst.performClick()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MemberSetPasswordFragment && it.view != null } }
        val form = (allFragments(activity.supportFragmentManager).first { it is MemberSetPasswordFragment } as MemberSetPasswordFragment).getMBinding()!!

        form.newPasswordEdit.setText("secret-pass1")
        form.againPasswordEdit.setText("secret-pass2")
        form.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        assertEquals(null, password(me))

        form.againPasswordEdit.setText("secret-pass1")
        form.confirmButton.performClick()
        waitFor { password(me) == "secret-pass1" }
        // Saved: the pages opened over the home are cleared, and the home is back.
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
    }
}
