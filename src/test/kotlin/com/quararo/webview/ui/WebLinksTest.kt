package com.quararo.webview.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.navigation.AppLinkType
import app.webbridge.JsBridge
import com.quararo.moment.fragment.MomentPublishFragment
import com.core.common.utils.CommonUtils
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import testing.allFragments
import com.core.navigation.container.NavHostActivity
import dialog.NavigationDelegate

/**
 * Server links, overlay pages and page calls: an app link marked half opens the party web sheet on
 * its url; "/webview_dialog" opens the web dialog with its url; a page's navigate call opens the
 * screen at its path; a custom-web link opens outside the app.
 */
@RunWith(RobolectricTestRunner::class)
class WebLinksTest {

    private fun host(): NavHostActivity {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())
        return activity
    }

    private inline fun <reified T : Fragment> shownUrl(activity: NavHostActivity): String? {
        var page: T? = null
        waitFor { page = allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull(); page?.view != null }
        return findWebView(page!!.requireView())?.let { shadowOf(it).lastLoadedUrl }
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun halfLinkOpensThePartyWebSheet() {
        val activity = host()
        CommonUtils.handleUrlAction(activity, AppLinkType.APP_URL.type, "https://example.invalid/rank?half_or_full=half")
        assertTrue(shownUrl<NorviTraWebDialogFragment>(activity)!!.startsWith("https://example.invalid/rank?half_or_full=half"))
    }

    @Test
    fun webDialogRouteLoadsItsUrl() {
        val activity = host()
        Router.navigate("/webview_dialog", "url" to "https://example.invalid/pay")
        assertTrue(shownUrl<WebViewDialogFragment>(activity)!!.startsWith("https://example.invalid/pay"))
    }

    @Test
    fun pageNavigateCallOpensItsPage() {
        StubServer.start()
        signIn("web-bridge-navigate")
        val activity = host()
        // A page asks the app to open a screen by path (the bridge's navigate call).
        JsBridge(null, null).navigate("/moment/publish")
        waitFor { allFragments(activity.supportFragmentManager).any { it is MomentPublishFragment && it.view != null } }
    }

    @Test
    fun customWebLinkOpensOutsideTheApp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        host()
        CommonUtils.handleUrlAction(app, AppLinkType.APP_CUSTOM_WEB.type, "https://example.invalid/event")
        // No browser tab app on this device: the link goes to the browser as a plain view intent.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://example.invalid/event"), started.data)
    }
}

