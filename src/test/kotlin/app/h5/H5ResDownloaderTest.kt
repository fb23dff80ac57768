/*
 * Each test gets a fresh local HTTP server on a free port that serves an in-memory zip at one path
 * and a 404 at another. download() drives H5ResDownloader against it and blocks on a latch until
 * the callback reports the url and the outcome. needDownload then shows whether that url was
 * remembered. The server is stopped after every test.
 */
package app.h5

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * H5 offline package: the zip is fetched, unpacked into the H5 folder and its url remembered;
 * a failed fetch reports false and forgets the url.
 */
@RunWith(RobolectricTestRunner::class)
class H5ResDownloaderTest {

    private lateinit var server: HttpServer

    @Before
    fun serve() {
        // The zip holds a single entry, dist/index.html, so the unpacked file can be compared
        // directly with the bytes written here.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                z.putNextEntry(ZipEntry("dist/index.html"))
                z.write("<html/>".toByteArray())
                z.closeEntry()
            }
        }.toByteArray()
        // Port 0 lets the system choose a free port, read back later through server.address when
        // building the url.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/h5.zip") { ex ->
            ex.sendResponseHeaders(200, zip.size.toLong())
            ex.responseBody.use { it.write(zip) }
        }
        server.createContext("/missing.zip") { ex ->
            ex.sendResponseHeaders(404, -1)
            ex.close()
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun download(path: String): Pair<String, Boolean> {
        val url = "http://127.0.0.1:${server.address.port}/$path"
        val done = CountDownLatch(1)
        var result: Pair<String, Boolean>? = null
        H5ResDownloader().downloadRes(url, 0, force = true) { u, ok ->
            result = u to ok
            done.countDown()
        }
        // The callback arrives on another thread. The 20 s bound makes a lost callback fail the
        // test instead of hanging it, and the latch makes result safe to read afterwards.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun fetchesAndUnpacksThePackage() {
        val (url, ok) = download("h5.zip")
        assertTrue(ok)
        assertEquals("<html/>", File(H5ResManager.getH5Dir(), "dist/index.html").readText())
        assertFalse(H5ResDownloader().needDownload(url))
    }

    @Test
    fun failedFetchReportsFalseAndForgetsTheUrl() {
        val (url, ok) = download("missing.zip")
        assertFalse(ok)
        assertTrue(H5ResDownloader().needDownload(url))
    }
}
