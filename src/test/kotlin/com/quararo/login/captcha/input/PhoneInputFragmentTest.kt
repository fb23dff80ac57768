/*
 * Drives the phone sign-in flow under Robolectric against a stub server. openPhoneInput starts the
 * main activity, waits for the login guide, clicks through to the phone page and returns the
 * activity and the page. The sign-in test gives the device a network and types a number. On the
 * verify page it first enters a code that differs from the one the stub server holds, then enters
 * the held one. Other tests check the country data directly, and check that a blank number or a
 * missing network leaves the server's code unchanged and opens no verify page.
 */
package com.quararo.login.captcha.input

import android.widget.EditText
import android.widget.TextView
import app.country.CountryHelper
import com.quararo.login.api.guide.LoginGuideFragment
import com.quararo.login.captcha.verify.CaptchaVerifyFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import res.StringRes
import stubs.server.StubServer
import testing.waitForMovingClock
import user.UserManager

/**
 * Phone login from the login guide: the number gets a code from the server, a wrong code is refused with the
 * server's error and no session, the sent code signs in; an empty number asks for no code.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneInputFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before the tests of this class, so every test reads codes from the same
            // server.
            StubServer.start()
        }
    }

    private fun openPhoneInput(): Pair<MainActivity, PhoneInputFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Both buttons clicked next belong to the guide's layout, so the guide must have a view
        // first; otherwise findViewById would return null and the click would fail.
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is LoginGuideFragment && it.view != null } }
        activity.findViewById<TextView>(R.id.btn_other_options).performClick()
        activity.findViewById<TextView>(R.id.btn_phone).performClick()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is PhoneInputFragment && it.view != null } }
        // first would throw if no PhoneInputFragment were present; the wait above makes sure one
        // exists.
        return activity to activity.supportFragmentManager.fragments.first { it is PhoneInputFragment } as PhoneInputFragment
    }

    private fun typeCode(view: android.view.View, code: String) {
        val field = view.findViewById<EditText>(R.id.et_code)
        // Each character is set as the field's whole text in turn, so the field gets one text
        // change per character rather than the whole code at once; for "1000" that is four setText
        // calls.
        code.forEach { field.setText(it.toString()) }
    }

    @Test
    fun theSentCodeSignsInAndAWrongOneIsRefused() {
        val (activity, input) = openPhoneInput()
        val page = input.requireView()
        // The page sends nothing while the device has no network, so the device has one.
        val cm = activity.getSystemService(android.net.ConnectivityManager::class.java)
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Attaches the INTERNET capability to the active network before Next is clicked below.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The country list comes from the server; the number goes out with its area code.
        waitForMovingClock { page.findViewById<TextView>(R.id.country_code).text.contains("+") }
        page.findViewById<EditText>(R.id.phone_edit).setText("5550101")
        page.findViewById<TextView>(R.id.next_button).performClick()
        waitForMovingClock { activity.supportFragmentManager.fragments.any { it is CaptchaVerifyFragment && it.view != null } }
        val verify = activity.supportFragmentManager.fragments.first { it is CaptchaVerifyFragment }.requireView()
        // Reads the code the stub server holds after the send; !! fails the test if there is none.
        val sent = StubServer.captchaFor("")!!

        // Picks a code that always differs from the sent one: if the server sent "1000" it types
        // "1001", otherwise "1000".
        typeCode(verify, if (sent == "1000") "1001" else "1000")
        val hint = verify.findViewById<TextView>(R.id.send_hint_tv)
        waitForMovingClock { hint.isShown && hint.text.isNotEmpty() }
        assertEquals("wrong verification code", hint.text.toString())
        // The refused code must leave no session, so the stored token stays empty.
        assertEquals("", UserManager.getToken())

        // Four delete key presses clear the four-character wrong code from the field before the
        // real code is typed.
        repeat(4) { verify.findViewById<EditText>(R.id.et_code).dispatchKeyEvent(
            android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL)) }
        typeCode(verify, sent)
        // Sign-in shows up as the stored token becoming non-empty; the member id is checked only
        // after that.
        waitForMovingClock { UserManager.getToken().isNotEmpty() }
        assertNotEquals("", UserManager.getMemberId())
    }

    @Test
    fun anOrdinaryNumberMatchesItsCountrysPattern() {
        // Looks up Turkey's pattern by the country's display string; !! fails the test if the map
        // has no such entry.
        val turkey = CountryHelper.phonePatterns[CountryHelper.getString(StringRes.Turkey)]!!
        // Regex.matches needs the whole number, leading zero included, to fit the pattern, not
        // just part of it.
        assertTrue(Regex(turkey).matches("05321234567"))
    }

    @Test
    fun countriesCarryTheirOwnCodes() {
        val codes = CountryHelper.countries.associate { it.country_name to it.short_name }
        val names = listOf(StringRes.Russia, StringRes.Colombia, StringRes.Netherlands, StringRes.Ukraine, StringRes.Egypt)
        // A country missing from the list maps to null, so the list comparison fails as a whole
        // instead of a lookup throwing.
        assertEquals(listOf("RU", "CO", "NL", "UA", "EG"), names.map { codes[CountryHelper.getString(it)] })
    }

    @Test
    fun anEmptyNumberAsksForNoCode() {
        val (activity, input) = openPhoneInput()
        val page = input.requireView()
        // Kept so that after the click the test can show the server's code has not changed.
        val before = StubServer.captchaFor("")
        val next = page.findViewById<TextView>(R.id.next_button)
        // Next starts disabled while the number field is empty.
        assertTrue(!next.isEnabled)
        // Three blanks are no number, so the click below must still ask for no code.
        page.findViewById<EditText>(R.id.phone_edit).setText("   ")
        next.performClick()
        waitForMovingClock { true }
        assertEquals(before, StubServer.captchaFor(""))
        assertTrue(activity.supportFragmentManager.fragments.none { it is CaptchaVerifyFragment })
    }

    @Test
    fun withoutNetworkNextShowsTheErrorAndAsksForNoCode() {
        // Robolectric's default network has no capabilities: the device is offline.
        val (activity, input) = openPhoneInput()
        val page = input.requireView()
        waitForMovingClock { page.findViewById<TextView>(R.id.country_code).text.contains("+") }
        val before = StubServer.captchaFor("")
        page.findViewById<EditText>(R.id.phone_edit).setText("5550102")
        page.findViewById<TextView>(R.id.next_button).performClick()
        // Gives a request that went out 2 s to reach the server.
        val clicked = System.currentTimeMillis()
        // Stops when the server's code changes or when 2000 ms have passed since the click,
        // whichever comes first; the error text and the unchanged code are checked after either
        // case.
        waitForMovingClock { StubServer.captchaFor("") != before || System.currentTimeMillis() - clicked > 2000 }
        // The page must report the missing network with exactly this text.
        assertEquals("Network error, please try again", page.findViewById<TextView>(R.id.error_text).text.toString())
        assertEquals(before, StubServer.captchaFor(""))
        assertTrue(activity.supportFragmentManager.fragments.none { it is CaptchaVerifyFragment })
    }
}
