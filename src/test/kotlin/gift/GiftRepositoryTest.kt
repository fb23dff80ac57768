/*
 * Two tests use the stub server. One signs in and collects the gift boxes passed to getGiftList's
 * callback. The other builds a GiftResDownloader and waits for its cached response before looking
 * up ids.
 */
package gift

import app.gift.download2.GiftResDownloader
import app.gift2.GiftResRepository
import com.business.gift.panel.bean.GiftResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import testing.signIn
import testing.waitFor

/**
 * Gifts: the panel's gift boxes come from the server; the resource list is fetched and cached for
 * the downloader, and an unknown resource id finds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GiftRepositoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    @Test
    fun giftBoxesComeFromTheServer() {
        signIn("gift-boxes")
        var result: Pair<Boolean, GiftResponse?>? = null
        // Only the success flag and the response are kept; the two middle callback arguments are
        // ignored. result stays null until the callback runs, which is what waitFor polls.
        GiftRepository.getGiftList("default", null) { ok, _, _, list -> result = ok to list }
        waitFor { result != null }
        assertTrue(result!!.first)
        // The expected names and their order are those the stub server returns for the boxes.
        assertEquals(listOf("Popular", "Luxury"), result!!.second?.boxes?.map { it.name })
    }

    @Test
    fun resourceListIsCachedForTheDownloader() {
        // Nothing here asks for a fetch; the test only waits until the downloader holds a cached
        // response.
        val downloader = GiftResDownloader(GiftResRepository())
        waitFor { downloader.getCachedGiftResponse() != null }
        assertEquals("1", downloader.findGiftRes("1")?.id)
        // An id not in the cached list returns null rather than throwing.
        assertNull(downloader.findGiftRes("no-such-gift"))
    }
}
