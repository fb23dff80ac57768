package imageloader

import E3.h_2
import K3.g_2
import K3.m_2
import K3.n_2
import K3.o_2
import K3.r_2
import L3.a_2
import util.StringUtils
import java.io.InputStream

class ImageUrlLoader(loader: n_2<g_2, InputStream>,
                     modelCache: m_2<String, g_2>? = null
                     ) : a_2<String>(loader, modelCache) {

    class Factory : o_2<String, InputStream> {
        override fun b(multiFactory: r_2): n_2<String, InputStream> {
            return ImageUrlLoader(multiFactory.d(g_2::class.java, InputStream::class.java))
        }
    }

    private val tag = ImageUrlLoader::class.java.simpleName

    override fun f(model: String?, width: Int, height: Int, options: h_2?): String? {
        // Only http and https URLs get resize parameters; null and other models pass through
        // unchanged.
        return if ((model != null && model.startsWith("http://"))
                || (model != null && model.startsWith("https://"))) {
            appendResizeParams(model, width, height)
        } else {
            model
        }
    }

    override fun a(model: String): Boolean = true

    fun appendResizeParams(url: String?, width: Int, height: Int): String? {
        var resultUrl = url
        // No resize when either dimension is unknown, the URL already has x-oss-process, or it
        // contains "@!checking".
        if ((url == null || !url.contains("@!checking")) && width > 0 && height > 0
                && !StringUtils.shouldSkipResize(url) && url != null && !url.contains("x-oss-process")) {
            if (url.contains("@")) {
                // keep only the part before the first "@"
                resultUrl = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            // Width snaps up to a bucket: e.g. 300 becomes 480 and 1000 becomes 1080; above 1440
            // the exact width is used.
            var size = 240
            if (width > 240) {
                size = 480
                if (width > 480) {
                    size = 720
                    if (width > 720) {
                        size = 1080
                        if (width > 1080) {
                            size = 1440
                            if (width > 1440) {
                                size = width
                            }
                        }
                    }
                }
            }

            // Uses & when a query string already exists, otherwise starts one with ?.
            if (resultUrl?.contains("?") == true) {
                resultUrl += "&x-oss-process=image/resize,m_lfit,w_$size"
            } else {
                resultUrl += "?x-oss-process=image/resize,m_lfit,w_$size"
            }
        }
        return resultUrl
    }
}
