/*
 * Plugs into Glide as a String-to-InputStream loader. The Factory builds it on top of Glide's
 * GlideUrl loader. For http and https model strings, getUrl adds an image resize query whose width
 * is chosen from the requested width, and other strings pass through unchanged.
 */
package imageloader

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import text.StringUtils
import java.io.InputStream

class ImageUrlLoader(loader: ModelLoader<GlideUrl, InputStream>,
                     modelCache: ModelCache<String, GlideUrl>? = null
                     ) : BaseGlideUrlLoader<String>(loader, modelCache) {

    /**
     * Each build wraps the GlideUrl stream loader from multiFactory, without a model cache.
     */
    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            return ImageUrlLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
        }

        override fun teardown() {}
    }

    private val tag = ImageUrlLoader::class.java.simpleName

    override fun getUrl(model: String?, width: Int, height: Int, options: Options?): String? {
        return if ((model != null && model.startsWith("http://"))
                || (model != null && model.startsWith("https://"))) {
            appendResizeParams(model, width, height)
        } else {
            model
        }
    }

    /**
     * Claims every string model, so non-http strings also reach getUrl and go to the GlideUrl
     * loader unchanged.
     */
    override fun handles(model: String): Boolean = true

    fun appendResizeParams(url: String?, width: Int, height: Int): String? {
        var resultUrl = url
        // Resizing happens only for a non-null URL without "@!checking" or an existing
        // "x-oss-process", with positive width and height, and not excluded by
        // StringUtils.shouldSkipResize. Otherwise the URL is returned as given.
        if ((url == null || !url.contains("@!checking")) && width > 0 && height > 0
                && !StringUtils.shouldSkipResize(url) && url != null && !url.contains("x-oss-process")) {
            if (url.contains("@")) {
                // keep only the part before the first "@"
                resultUrl = url.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            // Width is rounded up to the next step of 240, 480, 720, 1080 or 1440, and above 1440
            // it is used as is. For example, width 600 gives 720 and width 2000 gives 2000. Height
            // only gates the resize.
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

            // The resize parameter joins an existing query with "&" and otherwise starts one with
            // "?".
            if (resultUrl?.contains("?") == true) {
                resultUrl += "&x-oss-process=image/resize,m_lfit,w_$size"
            } else {
                resultUrl += "?x-oss-process=image/resize,m_lfit,w_$size"
            }
        }
        return resultUrl
    }
}
