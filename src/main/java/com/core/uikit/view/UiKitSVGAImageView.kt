package com.core.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import app.refresh.RefreshLogHolder
import com.opensource.svgaplayer.SVGAImageView
import image.ImageLoader
import java.io.File

/**
 * Plays an SVGA effect from the app's assets or from a file path, with optional dynamic images
 * (image keys filled from urls). A missing asset or file reports onError.
 */
open class UiKitSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SVGAImageView(context, attrs, defStyleAttr) {

    interface SvgaCallback {
        fun onSuccess(view: UiKitSVGAImageView)
        fun onError()
    }

    interface EffectListener {
        fun onSuccess(v: UiKitSVGAImageView)
        fun onError()
    }

    private val tag = "UiKitSVGAImageView"

    /**
     * Dynamic images loaded for the current effect, by image key.
     */
    val dynamicImages = HashMap<String, Bitmap>()

    /**
     * Texts set for the current effect, by key.
     */
    val dynamicTexts = HashMap<String, String>()

    var effectName: String? = null
        private set

    fun setmLoops(loops: Int) {
        this.loops = loops
    }

    fun setmClearsAfterStop(clear: Boolean) {
        clearsAfterStop = clear
    }

    fun showEffect(assetName: String) = showEffectTo(assetName, null, null, null)

    fun showEffect(assetName: String, callback: SvgaCallback?) = showEffectTo(assetName, null, null, callback)

    fun showEffect(assetName: String, key: String?, imageUrl: String?, listener: EffectListener?) {
        val callback = listener?.let {
            object : SvgaCallback {
                override fun onSuccess(view: UiKitSVGAImageView) = it.onSuccess(view)
                override fun onError() = it.onError()
            }
        }
        showEffectTo(
            assetName,
            key?.let { arrayOf(it) },
            imageUrl?.let { arrayOf(it) },
            callback
        )
    }

    /**
     * Plays an asset; each image key gets the bitmap of the url at the same index. isCache has no
     * effect here: no parsed effect is kept between plays.
     */
    fun showEffectTo(
        mSvgaUrl: String,
        inckmapKeys: Array<String>?,
        inckmapUrls: Array<String>?,
        result: SvgaCallback?,
        isCache: Boolean = false
    ) {
        val found = try {
            context.assets.open(mSvgaUrl).close()
            true
        } catch (e: Exception) {
            false
        }
        play(mSvgaUrl, found, inckmapKeys, inckmapUrls, null, result)
    }

    /**
     * Plays an asset; each image key gets the bitmap at the same index.
     */
    fun showEffectDrawable(assetName: String, keys: Array<String>?, bitmaps: Array<Bitmap>?, callback: SvgaCallback?) {
        showEffectTo(assetName, null, null, callback)
        if (effectName == assetName && isAnimating) {
            keys?.forEachIndexed { index, key -> bitmaps?.getOrNull(index)?.let { dynamicImages[key] = it } }
        }
    }

    /**
     * Plays a file (path or file: url); texts fill text keys at the same index.
     */
    fun showEffectWithPathTo(
        path: String?,
        keys: Array<String>?,
        urls: Array<String>?,
        texts: Array<String>?,
        callback: SvgaCallback?
    ) {
        val file = path?.removePrefix("file://")?.let { File(it) }
        play(path, file?.isFile == true, keys, urls, texts, callback)
    }

    fun stopEffect() {
        stopAnimation()
    }

    private fun play(
        name: String?,
        found: Boolean,
        keys: Array<String>?,
        urls: Array<String>?,
        texts: Array<String>?,
        callback: SvgaCallback?
    ) {
        stopAnimation(false)
        dynamicImages.clear()
        dynamicTexts.clear()
        effectName = name
        if (!found) {
            RefreshLogHolder.logger.error(tag, "showEffect :: not found, name = $name")
            callback?.onError()
            return
        }
        keys?.forEachIndexed { index, key ->
            texts?.getOrNull(index)?.let { dynamicTexts[key] = it }
            urls?.getOrNull(index)?.let { url ->
                ImageLoader.loadBitmap(context, url) { bitmap -> bitmap?.let { dynamicImages[key] = it } }
            }
        }
        startAnimation()
        callback?.onSuccess(this)
    }
}
