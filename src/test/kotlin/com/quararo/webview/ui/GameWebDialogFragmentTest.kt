/*
 * Hosts the navigation container and gives its navigator to NavigationDelegate so that Router can
 * open pages. It routes to the game with a url, a game id and game_screen 1, and polls for the
 * dialog fragment until its view exists and its dialog is showing. The web view is found by
 * searching the view tree, and its last loaded url is read from the shadow. The bottom sheet's
 * height is then compared with half the display height.
 */
package com.quararo.webview.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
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
 * A game in a room: the "/webview_game" route opens the game sheet with the game's url loaded, and
 * game_screen 1 sizes the sheet to half the screen.
 */
@RunWith(RobolectricTestRunner::class)
class GameWebDialogFragmentTest {

    @Test
    fun routeOpensTheGameOnHalfTheScreen() {
        val activity = Robolectric.buildActivity(NavHostActivity::class.java).setup().get()
        activity.setNavRoot(android.R.id.content)
        NavigationDelegate.setNavigator(activity.getNavigator())

        Router.navigate("/webview_game", "url" to "https://example.invalid/game/index.html", "game_id" to "g1", "game_screen" to 1)

        var game: GameWebDialogFragment? = null
        waitFor {
            game = activity.supportFragmentManager.fragments.filterIsInstance<GameWebDialogFragment>().firstOrNull()
            game?.view != null && game?.dialog?.isShowing == true
        }
        val web = findWebView(game!!.view!!)!!
        assertEquals("https://example.invalid/game/index.html", shadowOf(web).lastLoadedUrl)
        val sheet = game!!.dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        // Integer division: on a display 801 px high the sheet must be 400 px.
        assertEquals(activity.resources.displayMetrics.heightPixels / 2, sheet.layoutParams.height)
    }

    /**
     * Depth-first: a group's children are checked in order and the first WebView found is
     * returned; a view that is not a group ends that branch.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
