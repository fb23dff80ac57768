package com.core.common.norvitra

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.storage.StorageInitializer
import app.webbridge.GameJsBridge
import com.core.uikit.view.PiggyBankView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quararo.iwee.live.ui.tabmine.TabUserListFragment
import com.quararo.webview.ui.FullGameWebViewFragment
import com.quararo.webview.ui.GameWebDialogFragment
import com.zaldanor.evbero.party.NorviTraFragment
import network.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router
import stubs.server.StubServer
import testing.openFirstHomeTab
import testing.signIn
import testing.waitFor

/**
 * Room games, with the app in the test server environment (the only one in which it caches the game list at start):
 * the home's reward banner opens the busiest party room with its game, and the game's piggy bank claims its coins
 * into the balance; the full-room route opens a game full screen, its page kept from other files and origins.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGamesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun testServer() {
            StubServer.start()
            ServerConfig.get().setCurrentEnv(ServerConfig.TEST)
        }
    }

    private fun get(path: String): JsonObject {
        val request = Request.Builder().url(ServerConfig.get().urls().baseUrl() + path)
            .header("Authorization", StorageInitializer.cache.getString("pre_local_user_token")!!).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()) }.asJsonObject
    }

    @Test
    fun rewardBannerOpensTheRoomWithItsGameAndThePiggyBankPays() {
        signIn("room-games-player")
        val home = openFirstHomeTab("""["userListTab","messageTab","mineTab"]""")
        waitFor { StorageInitializer.getNotClearCache().getString("game_res_json", "")!!.isNotEmpty() }
        var banner: EvbeRoGameBannerView? = null
        waitFor {
            banner = home.childFragmentManager.fragments.firstOrNull { it is TabUserListFragment }?.view
                ?.findViewById(com.zaldanor.R.id.gameBannerView)
            banner?.visibility == View.VISIBLE
        }
        (banner!!.binding!!.flipper.getChildAt(0) as EvbeRoGameBannerViewItem).binding!!.clickArea.performClick()

        val activity = home.requireActivity()
        var game: GameWebDialogFragment? = null
        waitFor {
            game = activity.supportFragmentManager.fragments.filterIsInstance<GameWebDialogFragment>().firstOrNull()
            game?.view != null
        }
        assertTrue(activity.supportFragmentManager.fragments.any { it is NorviTraFragment })
        // The game page, once loaded, tells the app so (an engine the JVM doesn't run): the piggy bank shows.
        val web = findWebView(game!!.requireView())!!
        (shadowOf(web).getJavascriptInterface("NativeBridge") as GameJsBridge).gameLoaded("{}")
        val piggy = game!!.requireView().findViewById<PiggyBankView>(com.zaldanor.R.id.piggyBankView)
        val claim = piggy.findViewById<View>(com.zaldanor.R.id.tvGet)
        val saved = piggy.findViewById<TextView>(com.zaldanor.R.id.tvAmount)
        waitFor { piggy.visibility == View.VISIBLE && saved.text.endsWith("20") && claim.isClickable }

        claim.performClick()
        waitFor { !claim.isClickable }
        assertEquals(120, get("member-asset/v1/asset").getAsJsonObject("data").get("coin").asInt)
    }

    @Test
    fun fullRoomRouteOpensTheGameFullScreen() {
        signIn("room-games-player")
        val home = openFirstHomeTab("""["userListTab","messageTab","mineTab"]""")
        waitFor { StorageInitializer.getNotClearCache().getString("game_res_json", "")!!.isNotEmpty() }
        Router.navigate("/game/fullRoom", "game_id" to "g1", "room_id" to 0, "from" to "test")
        var game: FullGameWebViewFragment? = null
        waitFor {
            game = home.requireActivity().supportFragmentManager.fragments.filterIsInstance<FullGameWebViewFragment>().firstOrNull()
            game?.view != null
        }
        val web = findWebView(game!!.requireView())!!
        assertTrue(shadowOf(web).lastLoadedUrl.contains("game/g1"))
        // As in the game sheet, script in a local game page reaches no other file and no other origin.
        assertFalse(web.settings.allowFileAccessFromFileURLs || web.settings.allowUniversalAccessFromFileURLs)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
