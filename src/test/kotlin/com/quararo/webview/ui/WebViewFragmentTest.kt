package com.quararo.webview.ui

import android.view.View
import android.webkit.WebView
import com.core.navigation.container.NavHostActivity
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import testing.waitFor

/**
 * The full-screen web page: the "/webview" route opens WebViewFragment on the navigation host, with the
 * route's url (and from_page) loaded into its web view below the title bar.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun routeOpensThePage() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())

        Router.navigate("/webview", "url" to "https://example.invalid/webview/wallet.html", "from_page" to "me")

        waitFor { NavigationDelegate.getCurrentFragment() is WebViewFragment && NavigationDelegate.getCurrentFragment()?.view != null }
        val root = NavigationDelegate.getCurrentFragment()!!.view as android.view.ViewGroup
        val web = (0 until root.childCount).map { root.getChildAt(it) }.firstNotNullOf { findWebView(it) }
        assertEquals("https://example.invalid/webview/wallet.html?from_page=me", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, root.findViewById<View>(com.zaldanor.R.id.titleBar).visibility)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
