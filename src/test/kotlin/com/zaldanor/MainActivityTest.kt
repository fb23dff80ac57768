package com.zaldanor

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.quabevex.conversation.ConversationTabFragment
import com.quararo.login.api.guide.LoginGuideFragment
import com.quararo.webview.ui.WebViewFragment
import com.zaldanor.home.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.openHome
import testing.signIn
import testing.waitFor

/**
 * The app start: the launcher shows the login guide when no one is signed in (its privacy link opens the web page),
 * and the home with its tabs when a session is stored (no tab list saved: the "me" and "msg" tabs, "msg" selected).
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun loggedOutShowsLoginGuide() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.supportFragmentManager.fragments.any { it is LoginGuideFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is MainFragment })
        // The consent line carries both links: terms and privacy.
        val guide = activity.supportFragmentManager.fragments.first { it is LoginGuideFragment }
        val agreement = guide.requireView().findViewById<TextView>(R.id.tv_agreement)
        waitFor { agreement.text.contains("Privacy Policy") }
        val links = (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)
        assertEquals(listOf("Terms of Service", "Privacy Policy"),
            links.map { agreement.text.subSequence((agreement.text as Spanned).getSpanStart(it), (agreement.text as Spanned).getSpanEnd(it)).toString() })
        // The privacy link opens the web page.
        links[1].onClick(agreement)
        waitFor { activity.supportFragmentManager.fragments.any { it is WebViewFragment } }
    }

    @Test
    fun loggedInShowsHomeTabs() {
        signIn("main-activity")
        val activity = openHome()
        val home = activity.supportFragmentManager.fragments.first { it is MainFragment }
        val bar = home.requireView().findViewById<LinearLayout>(R.id.home_tab_bar)
        assertEquals(listOf("Me", "Messages"), (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() })
        assertTrue(bar.getChildAt(1).isSelected)
        waitFor { home.childFragmentManager.fragments.any { it is ConversationTabFragment && it.isVisible } }
    }
}
