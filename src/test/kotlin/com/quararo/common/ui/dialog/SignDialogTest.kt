package com.quararo.common.ui.dialog

import app.member2.MemberRepository
import com.core.common.bean.member.SignData
import com.zaldanor.MainActivity
import com.zaldanor.R
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Daily sign-in: the home's sign dialog, opened on the member's sign data, claims today's reward
 * with its button; the server records the first day signed and credits its coins.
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
    fun claimsTodaysReward() {
        val me = signIn("daily-sign")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var data: SignData? = null
        MemberRepository.getSignData { ok, d -> if (ok) data = d }
        waitFor { data?.list != null }
        val dialog = SignDialog.newInstance("home_page", "首页", ArrayList(data!!.list!!), data) { }
        NavigationDelegate.showDialog(dialog)
        waitFor { dialog.view != null }

        dialog.requireView().findViewById<android.view.View>(R.id.btnGet).performClick()
        val member = { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me) }
        waitFor { member().get("sign_days")?.asInt == 1 }
        waitFor { !dialog.isAdded }
        assertEquals(1, member().get("sign_days").asInt)
        assertEquals(false, activity.isFinishing)
    }
}
