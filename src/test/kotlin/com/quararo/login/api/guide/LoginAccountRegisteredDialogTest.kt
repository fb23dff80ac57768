/*
 * Registers a phone number to a separate account at the stub server, then signs the app in as a
 * guest and walks the phone login through the guide's pages with that number. The captcha page
 * gets the code the server issued, and the server answers with the already-registered notice. Its
 * go-home button must close the notice and return to the home. The guest's member id must be
 * unchanged at the end.
 */
package com.quararo.login.api.guide

import android.widget.EditText
import android.widget.TextView
import app.util.MemberUidConverter
import com.quararo.login.captcha.verify.CaptchaVerifyFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.home.MainFragment
import dialog.NavigationDelegate
import network.ServerConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitForMovingClock
import user.UserManager

/**
 * Signing a guest in (the login guide opened from the member page) with a phone number that another account holds:
 * the already-registered notice shows, and going home keeps the guest's own session.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAccountRegisteredDialogTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    /**
     * Sends a JSON body to the app's configured base URL with the given method and closes the
     * response unread. The status code is not checked.
     */
    private fun call(method: String, path: String, body: String) {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path)
            .method(method, body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun aPhoneOfAnotherAccountShowsTheNoticeAndHomeKeepsTheGuest() {
        // Another account signed up with the number (the app sends it encoded).
        val phone = MemberUidConverter.encrypt("+915550202", MemberUidConverter.UidType.MEMBER)
        // Requesting a captcha and then calling phone_auth with the code the stub server issued
        // creates the other account with this number. This happens before the guest signs in.
        call("PUT", "auth/v1/send_captcha", """{"phone":"$phone"}""")
        call("POST", "auth/v1/phone_auth", """{"phone":"$phone","captcha":"${StubServer.captchaFor(phone)}"}""")

        // The guest signs in after the other account exists, so the app's session is the guest's.
        // Its id is compared at the end.
        val me = signIn("registered-notice")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        // The guide is opened while the home is visible, as it would be from the member page.
        NavigationDelegate.navigate(LoginGuideFragment.create(true))
        waitForMovingClock { activity.findViewById<TextView>(R.id.btn_other_options)?.isShown == true }
        activity.findViewById<TextView>(R.id.btn_other_options).performClick()
        activity.findViewById<TextView>(R.id.btn_phone).performClick()
        // The country code must read +91 before the local digits are typed. Together they make up
        // the number registered above.
        waitForMovingClock { activity.findViewById<TextView>(R.id.country_code)?.text?.contains("+91") == true }
        activity.findViewById<EditText>(R.id.phone_edit).setText("5550202")
        // The page sends nothing while the device has no network, so the device has one.
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)
        // The shadow's capability object gets the INTERNET capability and is set on the active
        // network. Without it the next button would send nothing.
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        activity.findViewById<TextView>(R.id.next_button).performClick()
        // The wait is for the captcha page's view to exist, since requireView throws before the
        // view is created.
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is CaptchaVerifyFragment && it.view != null } }
        val code = activity.supportFragmentManager.fragments.first { it is CaptchaVerifyFragment }.requireView().findViewById<EditText>(R.id.et_code)
        // setText runs once for each character of the code the server issued for this phone. !!
        // fails the test if no code was issued.
        StubServer.captchaFor(phone)!!.forEach { code.setText(it.toString()) }

        // The notice appears once the server rejects the number as already held by another
        // account.
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is LoginAccountRegisteredDialog && it.view != null } }
        activity.supportFragmentManager.fragments.first { it is LoginAccountRegisteredDialog }.requireView()
            .findViewById<TextView>(R.id.btn_go_home).performClick()
        // The notice must be gone and the home visible. Only then is the member id compared.
        waitForMovingClock { activity.supportFragmentManager.fragments.none { it is LoginAccountRegisteredDialog } }
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is MainFragment && it.isVisible } }
        assertEquals(me, UserManager.getMemberId())
    }
}
