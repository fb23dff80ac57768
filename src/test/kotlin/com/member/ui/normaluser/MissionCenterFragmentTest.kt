package com.member.ui.normaluser

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.quararo.webview.ui.WebViewFragment
import com.zaldanor.MainActivity
import com.zaldanor.R
import com.zaldanor.business.pay.api.ui.dialog.PayRechargeRetainDialog
import com.zaldanor.home.MainFragment
import dialog.NavigationDelegate
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import testing.allFragments
import testing.signIn
import testing.waitFor

/**
 * The mission center: the recharge retain dialog's "more free greetings" button opens /member/mission_center, which
 * shows the member's task page (the me tab's my_task page).
 */
@RunWith(RobolectricTestRunner::class)
class MissionCenterFragmentTest {

    companion object {
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = StubServer.start()
        }
    }

    @Test
    fun retainDialogOpensTheTaskPage() {
        signIn("mission-center")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { allFragments(activity.supportFragmentManager).any { it is MainFragment && it.isVisible } }
        // The dialog the coin store shows when a member leaves it (PayRechargeRetainDialogTest goes that way).
        NavigationDelegate.showDialog(PayRechargeRetainDialog.newInstance("") {})
        var retain: Fragment? = null
        waitFor { retain = allFragments(activity.supportFragmentManager).firstOrNull { it is PayRechargeRetainDialog && it.view != null }; retain != null }

        retain!!.requireView().findViewById<View>(R.id.freeGreetingsButton).performClick()
        var webView: WebView? = null
        waitFor {
            val page = allFragments(activity.supportFragmentManager).firstOrNull { it is WebViewFragment && it.parentFragment is MissionCenterFragment }
            webView = page?.view?.let { findWebView(it) }
            shadowOf(webView ?: return@waitFor false).lastLoadedUrl != null
        }
        assertTrue(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastLoadedUrl.startsWith(base + "web/user_task?__t="))
        // The page lies on top under the tag the task-done dialog looks for.
        assertTrue(NavigationDelegate.currentFragment?.tag == "com.member.ui.normaluser.MissionCenterFragment")
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
