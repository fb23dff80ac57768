/*
 * Glide bitmap transformation that blurs an image with RenderScript's intrinsic blur. The
 * constructor splits the requested radius into a blur radius capped at 25 and a downscale factor.
 * transform shrinks the source onto a pooled bitmap by that factor, blurs it in place and returns
 * it. equals, hashCode and the disk cache key all depend on the same radius and scale pair.
 */
package app.glide

import com.bumptech.glide.load.Key.CHARSET
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import app.imageloader.ImageLoaderHolder.imageLoader
import java.security.MessageDigest

/**
 * RenderScript Blur
 */
class RsBlurTransformation(
    context: Context,
    radius: Float,
) : BitmapTransformation() {
    /**
     * Created once per instance in init and reused by every transform call.
     */
    private val renderScript: RenderScript
    private val scale: Float
    private val radius: Float
    private val name = "RsBlur"
    private val id = "me.glide.RsBlur"

    init {
        renderScript = RenderScript.create(context)

        // Radii above 25 are traded for downscaling: radius 50 gives scale 0.5 and a blur radius
        // of 25, while radius 10 keeps scale 1.
        scale = if (radius > 25f) {
            25f / radius
        } else {
            1f
        }

        this.radius = if (radius > 25f) {
            25f
        } else {
            radius
        }
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val start = SystemClock.elapsedRealtime()

        // With scale 0.5, a 400x300 source becomes 200x150; outWidth and outHeight are not used.
        val scaledWidth = (toTransform.width * scale).toInt()
        val scaledHeight = (toTransform.height * scale).toInt()

        val scaledBitmap = pool.get(scaledWidth, scaledHeight, toTransform.config)

        val canvas = Canvas(scaledBitmap)
        canvas.drawBitmap(toTransform, Rect(0, 0, toTransform.width, toTransform.height), Rect(0, 0, scaledWidth, scaledHeight), null)

        val inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap)
        val outputAllocation: Allocation = Allocation.createTyped(renderScript, inputAllocation.type)
        // U8_4 treats each pixel as four 8-bit channels.
        val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

        script.setRadius(radius)
        script.setInput(inputAllocation)
        script.forEach(outputAllocation)
        outputAllocation.copyTo(scaledBitmap)
        // The allocations and the script are destroyed on each call, while renderScript stays
        // alive.
        inputAllocation.destroy()
        outputAllocation.destroy()
        script.destroy()

        val cost = SystemClock.elapsedRealtime() - start
        imageLoader.debug(name, "transform :: input = ${toTransform.width}x${toTransform.height}, blur-size = ${scaledBitmap.width}x${scaledBitmap.height}, cost = ${cost}ms")

        return scaledBitmap
    }

    private fun getIdBytes(): ByteArray {
        // Concatenates the id with the float strings; for example, radius 25 and scale 0.5 give
        // me.glide.RsBlur25.00.5.
        return (id + radius + scale).toByteArray(CHARSET)
    }

    /**
     * Equality compares radius and scale, and hashCode and the disk cache key depend on the
     * fixed id together with the radius and scale.
     */
    override fun equals(other: Any?): Boolean {

        if (other is RsBlurTransformation) {
            return other.radius == radius && other.scale == scale
        }

        return false
    }

    override fun hashCode(): Int {

        return getIdBytes().contentHashCode()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        messageDigest.update(getIdBytes())
    }


}
