package com.member.setting

import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.server.StubServer
import testing.allFragments
import testing.openRoute
import testing.signIn
import testing.waitFor
import testing.waitForFragment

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
        val (activity, more) = openRoute<MemberSettingMoreFragment>("/member/setting_more")
        more.getMBinding()!!.itemInfoFirst.performClick()
        val form = waitForFragment<MemberSetPasswordFragment>(activity).getMBinding()!!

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
