/*
 * Each test builds a bare NavHostActivity through host(), which seeds the game list in the
 * long-lived cache before the activity starts and points the shared NavigationDelegate at that
 * activity's navigator. It then hands a deep link to DeepLinkRouter. The positive case polls for
 * the game fragment and then its WebView, and reads the last url Robolectric recorded. The
 * negative case drains the main looper and counts fragments.
 */
package app.deeplink

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.storage.StorageInitializer
import com.core.navigation.container.NavHostActivity
import com.quararo.webview.ui.FullGameWebViewFragment
import dialog.NavigationDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/**
 * Game links: a game deep link opens the full-screen game on the game's configured url (landscape
 * mode); a link to a game that is not in the game list opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {

    private fun host(): NavHostActivity {
        // The list is seeded with game g7 only, so the second test's "nope" id is not in it.
        StorageInitializer.notClearCache.putString("game_res_json", """{"item":[{"game_id":"g7","game_url":"https://example.invalid/game7"}]}""")
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())
        return activity
    }

    /**
     * Depth-first search that returns the first WebView in the tree, since the fragment nests it
     * in its own layout, or null when there is none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun gameLinkOpensTheFullScreenGame() {
        val activity = host()
        DeepLinkRouter.handleDeepLink("iweetalk://game?game_id=g7&room_id=5")
        var game: FullGameWebViewFragment? = null
        waitFor { game = activity.supportFragmentManager.fragments.filterIsInstance<FullGameWebViewFragment>().firstOrNull(); game?.view != null }
        // The fragment's view can exist before its WebView is attached, hence a second wait.
        waitFor { findWebView(game!!.requireView()) != null }
        assertTrue(shadowOf(findWebView(game!!.requireView())!!).lastLoadedUrl.startsWith("https://example.invalid/game7?gameMode=3"))
    }

    @Test
    fun unknownGameOpensNothing() {
        val activity = host()
        DeepLinkRouter.handleDeepLink("iweetalk://game?game_id=nope&room_id=5")
        // Runs every task posted to the main thread, so anything the router would open has been
        // added before the count is taken.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.fragments.filterIsInstance<FullGameWebViewFragment>().size)
    }
}
