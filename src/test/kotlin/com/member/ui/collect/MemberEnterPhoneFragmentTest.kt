package com.member.ui.collect

import android.os.Looper
import android.widget.EditText
import com.core.member.event.LoginEvent
import eventbus.EventBusHelper
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.openRoute
import testing.signIn
import testing.waitFor
import testing.waitForFragment
import java.time.Duration

/**
 * Phone collection for tasks (/member/enterPhone, opened by the web pages' bridge): the member types a number, gets
 * a code, types the code, and the server keeps the number as the member's phone. The mail page (/member/enterEmail)
 * does the same for a mail address.
 */
@RunWith(RobolectricTestRunner::class)
class MemberEnterPhoneFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun verifiedPhoneIsKeptForTheMember() {
        val me = signIn("enter-phone-a")
        // As the login screens end: the app hears of the login (and loads the member's configuration).
        EventBusHelper.post(LoginEvent(null))
        val (activity, enterPhone) = openRoute<MemberEnterPhoneFragment>("/member/enterPhone")
        // The page sends nothing while the device has no network, so the device has one.
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val enter = enterPhone.requireView()
        enter.findViewById<EditText>(com.zaldanor.R.id.phoneInput).setText("5551234567")
        waitFor { enter.findViewById<android.view.View>(com.zaldanor.R.id.nextButton).isEnabled }
        enter.findViewById<android.view.View>(com.zaldanor.R.id.nextButton).performClick()

        val verify = waitForFragment<MemberVerifyCodeFragment>(activity)
        // Sent to the number with the default country's code (+91).
        val code = StubServer.captchaFor("+915551234567")
        val input = verify.requireView().findViewById<EditText>(com.zaldanor.R.id.et_code)
        code.forEach { input.setText(it.toString()) }
        // The full code is submitted half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        fun phone() = StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("phone")?.asString
        waitFor { phone() == "+915551234567" }
    }

    @Test
    fun verifiedMailIsKeptForTheMember() {
        // The same member as above: the app keeps the first sign-in's token in this process.
        val me = signIn("enter-phone-a")
        EventBusHelper.post(LoginEvent(null))
        val (activity, enterMail) = openRoute<MemberEnterEmailFragment>("/member/enterEmail")
        enterMail.requireView().findViewById<EditText>(com.zaldanor.R.id.inputField).setText("me@example.invalid")
        enterMail.requireView().findViewById<android.view.View>(com.zaldanor.R.id.sendButton).performClick()

        val verify = waitForFragment<MemberVerifyCodeFragment>(activity)
        val input = verify.requireView().findViewById<EditText>(com.zaldanor.R.id.et_code)
        StubServer.captchaFor("me@example.invalid").forEach { input.setText(it.toString()) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        waitFor { StubServer.dump().getAsJsonObject("members").getAsJsonObject(me).get("mail")?.asString == "me@example.invalid" }
    }
}
