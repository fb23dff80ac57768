/*
 * The companion switches ServerConfig to TEST once, before any test runs. The first test then
 * polls the app's files for a page that the work begun when the application is created unpacks.
 * The banner tests start MainActivity and wait until NavigationDelegate has a current fragment.
 * They then build a WebViewBanner and inspect the WebView it creates through the recursive
 * findWebView and Robolectric's shadow.
 */
package app.gameres

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.zaldanor.MainActivity
import com.zaldanor.evbero.view.banner.WebViewBanner
import dialog.NavigationDelegate
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.h5.H5ResManager
import network.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.waitFor
import java.io.File

/**
 * Game resources and the H5 offline package: started with the app in the test server environment (the only one
 * that fetches them), the game list's resource zip is unpacked into game_res/<game id> and the server's H5 zip into
 * the H5 folder, whose pages a room's web banner then loads in place of the server's.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcePackagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun testServer() {
            StubServer.start()
            ServerConfig.get().setCurrentEnv(ServerConfig.TEST)
        }
    }

    @Test
    fun gameResourcesAreUnpackedForTheGame() {
        // The test itself starts no fetch; it only waits for the file to appear.
        val page = File(ApplicationProvider.getApplicationContext<android.app.Application>().filesDir, "game_res/g1/index.html")
        waitFor { page.exists() }
        assertEquals("<html><body>Lucky wheel</body></html>", page.readText())
    }

    @Test
    fun h5PackageServesTheRoomBannersPageLocally() {
        val page = File(H5ResManager.getH5Dir(), "dist/index.html")
        // Both conditions are awaited, because the file existing does not by itself mean the
        // offline switch is on.
        waitFor { page.exists() && H5ResManager.isSwitchOn() }
        assertEquals("<html><body>offline page</body></html>", page.readText())

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { NavigationDelegate.instance.currentFragment != null }
        val banner = WebViewBanner(activity)
        // A relative /webview/ path is expected to resolve to dist/index.html inside the H5
        // folder, as a file url.
        banner.initData("/webview/index.html")
        assertEquals("file:///${H5ResManager.getH5Dir()}/dist/index.html", shadowOf(findWebView(banner)).lastLoadedUrl)
    }

    @Test
    fun aNewUrlReplacesTheBannersWebView() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { NavigationDelegate.instance.currentFragment != null }
        // The application context is enough to construct the banner here; the activity is only
        // started for the navigation state.
        val banner = WebViewBanner(ApplicationProvider.getApplicationContext())
        banner.initData("https://example.com/a.html")
        val first = findWebView(banner)!!
        banner.initData("https://example.com/b.html")
        // The first WebView must be destroyed and removed, leaving a single child that holds the
        // second url.
        assertTrue(shadowOf(first).wasDestroyCalled())
        assertEquals(1, banner.childCount)
        assertEquals("https://example.com/b.html", shadowOf(findWebView(banner)).lastLoadedUrl)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
