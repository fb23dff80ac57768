/*
 * Drives the router inside a Robolectric-built NavHostActivity and checks the page it lands on.
 * The activity's navigator is given to NavigationDelegate before navigating, because the wait and
 * the checks read the current fragment through NavigationDelegate. Once the current fragment is a
 * WebViewHalfFullFragment with a view, the WebView's shadow gives the last loaded url, and the
 * title bar's visibility is read from the same root.
 */
package com.quararo.webview.ui

import android.view.View
import android.view.ViewGroup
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
 * A half/overlay web page: the "/webview/half_full" route opens WebViewHalfFullFragment with the
 * url loaded and, by default, no title bar.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewHalfFullFragmentTest {

    @Test
    fun routeOpensTheSheetPage() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())

        Router.navigate("/webview/half_full", "url" to "https://example.invalid/webview/rank.html")

        waitFor { (NavigationDelegate.getCurrentFragment() as? WebViewHalfFullFragment)?.view != null }
        val root = NavigationDelegate.getCurrentFragment()!!.view!!
        assertEquals("https://example.invalid/webview/rank.html", shadowOf(findWebView(root)!!).lastLoadedUrl)
        assertEquals(View.GONE, root.findViewById<View>(com.zaldanor.R.id.titleBar).visibility)
    }

    /**
     * Searches depth first. A WebView returns itself, a ViewGroup returns the first match among
     * its children in order, and anything else or a tree without a WebView gives null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
