/*
 * Both tests host the navigation container, give its navigator to NavigationDelegate, route to
 * "/webview" and wait on NavigationDelegate's current fragment. The first checks that the loaded
 * url has from_page added as a query parameter and that the title bar shows. The second drives the
 * web view's WebChromeClient file chooser with image-only parameters and picks the album entry
 * from the alert dialog. It then answers the started picker activity with a content uri, which
 * must come back through the chooser callback.
 */
package com.quararo.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.core.navigation.container.NavHostActivity
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import router.Router
import testing.waitFor

/**
 * The full-screen web page: the "/webview" route opens WebViewFragment on the navigation host, with the
 * route's url (and from_page) loaded into its web view below the title bar; a page asking for an image offers
 * the camera or the album, and the picture picked from the album is handed to the page.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {

    @Test
    fun routeOpensThePage() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())

        Router.navigate("/webview", "url" to "https://example.invalid/webview/wallet.html", "from_page" to "me")

        // Both checks are needed, since the current fragment can already be a WebViewFragment
        // before its view exists.
        waitFor { NavigationDelegate.getCurrentFragment() is WebViewFragment && NavigationDelegate.getCurrentFragment()?.view != null }
        val root = NavigationDelegate.getCurrentFragment()!!.view as android.view.ViewGroup
        // Only the root's children and their subtrees are searched; firstNotNullOf throws if no
        // WebView is found.
        val web = (0 until root.childCount).map { root.getChildAt(it) }.firstNotNullOf { findWebView(it) }
        // The route's from_page is appended as a query: ".../wallet.html" with from_page "me"
        // loads ".../wallet.html?from_page=me".
        assertEquals("https://example.invalid/webview/wallet.html?from_page=me", shadowOf(web).lastLoadedUrl)
        assertEquals(View.VISIBLE, root.findViewById<View>(com.zaldanor.R.id.titleBar).visibility)
    }

    @Test
    fun aPagesImageRequestGetsThePickedPicture() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())
        Router.navigate("/webview", "url" to "https://example.invalid/webview/upload.html")
        waitFor { (NavigationDelegate.getCurrentFragment() as? WebViewFragment)?.view?.let { findWebView(it) } != null }
        val web = findWebView(NavigationDelegate.getCurrentFragment()!!.requireView())!!

        var chosen: Array<Uri>? = null
        // FileChooserParams is abstract, so every getter is supplied: open mode, images only,
        // capture off, no title or file name hint.
        val images = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent()
        }
        // Calls the client's chooser as a page's file input would; the callback keeps whatever
        // uris it is handed.
        shadowOf(web).webChromeClient.onShowFileChooser(web, { chosen = it }, images)
        val chooser = ShadowAlertDialog.getLatestAlertDialog()
        // Item order matters, because index 1 clicked below is the album.
        assertEquals(listOf("Take a photo", "Choose from album"), shadowOf(chooser).items.map { it.toString() })
        shadowOf(chooser).clickOnItem(1)

        // The album pick is started for a result; passing its own intent to receiveResult routes
        // the result back to the request that is waiting.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        // The callback must receive an array holding just the picked uri.
        assertEquals(listOf(picture), chosen?.toList())
    }

    /**
     * Depth-first: the first WebView found among a group's children, in order, is returned.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
