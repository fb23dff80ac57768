/*
 * Takes the frame at time 0 of a local or remote video with MediaMetadataRetriever and scales it
 * so its longer side is at most 512 pixels. requestThumbnail hands the extraction to
 * MainThread.executeAsync. It then passes the result, which may be null, to the callback through
 * MainThread.runDelayedOnMain. extractThumbnail returns null on an empty URL, a retriever error or
 * a missing frame.
 */
package video

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.imageloader.ImageLoaderHolder.imageLoader
import app.task.MainThread
import kotlin.math.max
import kotlin.math.roundToInt

object VideoThumbnail {

    private val tag = VideoThumbnail::class.java.simpleName

    @JvmStatic
    fun requestThumbnail(url: String?, callback: (Bitmap?) -> Unit) {
        imageLoader.info(tag,"getVideoThumbnail :: url = $url")
        MainThread.executeAsync {
            val thumbnail = extractThumbnail(url)
            MainThread.runDelayedOnMain {
                callback(thumbnail)
            }
        }
    }

    fun extractThumbnail(url: String?): Bitmap? {
        if (url == null || text.StringUtils.isEmpty(url)) {
            imageLoader.error(tag, "getVideoThumbnailInternal :: url is empty")
            return null
        }
        imageLoader.info(tag, "getVideoThumbnailInternal :: url = $url")
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            // Anything starting with "http", including https, uses the header-map overload with no
            // headers; other strings go to the path overload.
            if (url.startsWith("http")) {
                retriever.setDataSource(url, HashMap())
            } else {
                retriever.setDataSource(url)
            }
            bitmap = retriever.getFrameAtTime(
                0
            )
        } catch (ex: IllegalArgumentException) {
            imageLoader.error(tag, "getVideoThumbnailInternal :: IllegalArgumentException = ${ex.message}")
            return null
        } catch (ex: RuntimeException) {
            imageLoader.error(tag, "getVideoThumbnailInternal :: RuntimeException = ${ex.message}")
            return null
        } finally {
            try {
                retriever.release()
            } catch (ignored: RuntimeException) {}
        }
        if (bitmap == null) {
            imageLoader.error(tag, "getVideoThumbnailInternal :: bitmap is null")
            return bitmap
        }
        val srcWidth = bitmap.width
        val srcHeight = bitmap.height
        val maxSide = max(srcWidth, srcHeight)
        if (maxSide > 512) {
            imageLoader.verbose(tag, "getVideoThumbnailInternal :: scale down bitmap to 512")
            // E.g. 1920x1080 gives factor 512/1920, so the result is 512x288; a 400x300 frame is
            // returned unscaled. The source bitmap is recycled once the scaled copy exists.
            val scaleFactor = 512f / maxSide
            val b = Bitmap.createScaledBitmap(bitmap, (srcWidth * scaleFactor).roundToInt(), (srcHeight * scaleFactor).roundToInt(), true)
            bitmap.recycle()
            return b
        }
        return bitmap
    }
}
