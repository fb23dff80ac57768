package app.gift

import androidx.test.core.app.ApplicationProvider
import app.gift.download2.GiftDownloadManager
import network.ServerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor
import java.io.File

/**
 * Gift resources: in the test server environment (the only one that downloads them), initializing the gift
 * feature for a resource type fetches the server's resource list, downloads that type's effect zip over https
 * and unpacks it into the app's files, remembering its version.
 */
@RunWith(RobolectricTestRunner::class)
class GiftManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun testServer() {
            StubServer.start()
            ServerConfig.get().setCurrentEnv(ServerConfig.TEST)
        }
    }

    @Test
    fun initializeDownloadsTheTypesEffects() {
        signIn("gift-res")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        GiftManager.initialize(app, "gift")

        val effect = File(app.filesDir, "svga_res/gift_id_4.svga")
        waitFor { effect.exists() && !GiftDownloadManager.getResDownloader().isResCached("4") }
        assertEquals("effect of Sports car", effect.readText())
        assertFalse(File(app.filesDir, "svga_res/gift_id_1.svga").exists())
    }
}
