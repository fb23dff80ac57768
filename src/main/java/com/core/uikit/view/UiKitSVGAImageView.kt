package com.core.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import app.refresh.RefreshLogHolder
import com.core.uikit.view.effect.IEffectView
import com.opensource.svgaplayer.SVGACallback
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
) : SVGAImageView(context, attrs, defStyleAttr), IEffectView {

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

    /**
     * Paints of the texts set for the current effect, by key.
     */
    val dynamicTextPaints = HashMap<String, TextPaint>()

    var effectName: String? = null
        private set

    private var playId = 0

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

    /**
     * Plays an SVGA file. Each key takes the value at the same index: a text (painted with the
     * paint at the same index) where its setup is 1, else an image url (cut to a circle when
     * userCircleImage). The callback hears onLoadSuccess once playing and onAnimalFinished when
     * the animation finishes.
     */
    fun showEffectWithFile(
        file: File,
        keys: Array<String>? = null,
        values: Array<String>? = null,
        paints: ArrayList<TextPaint>? = null,
        setups: IntArray? = null,
        userCircleImage: Boolean? = false,
        callback: IEffectView.Callback? = null
    ) {
        playEffect(file.path, file.isFile, keys, values, paints, setups, userCircleImage, callback)
    }

    /**
     * Plays an SVGA from the app's assets; keys and values as in showEffectWithFile.
     */
    fun showEffectWithAsset(
        assetName: String,
        keys: Array<String>? = null,
        values: Array<String>? = null,
        paints: ArrayList<TextPaint>? = null,
        userCircleImage: Boolean? = false,
        setups: IntArray? = null,
        callback: IEffectView.Callback? = null
    ) {
        val found = try {
            context.assets.open(assetName).close()
            true
        } catch (e: Exception) {
            false
        }
        playEffect(assetName, found, keys, values, paints, setups, userCircleImage, callback)
    }

    private fun playEffect(
        name: String,
        found: Boolean,
        keys: Array<String>?,
        values: Array<String>?,
        paints: ArrayList<TextPaint>?,
        setups: IntArray?,
        userCircleImage: Boolean?,
        callback: IEffectView.Callback?
    ) {
        stopAnimation(false)
        if (callback == null) {
            this.callback = null
        } else {
            this.callback = object : SVGACallback {
                override fun onPause() {}
                override fun onFinished() = callback.onAnimalFinished()
                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
            }
        }
        val texts = keys?.indices?.map { i -> if (setups?.getOrNull(i) == 1) values?.getOrNull(i) else null }
        val urls = keys?.indices?.map { i -> if (setups?.getOrNull(i) == 1) null else values?.getOrNull(i) }
        val result = callback?.let {
            object : SvgaCallback {
                override fun onSuccess(view: UiKitSVGAImageView) = it.onLoadSuccess(view)
                override fun onError() {}
            }
        }
        play(name, found, keys, urls?.toTypedArray(), texts?.toTypedArray(), result, userCircleImage == true)
        keys?.forEachIndexed { index, key ->
            if (dynamicTexts.containsKey(key)) paints?.getOrNull(index)?.let { dynamicTextPaints[key] = it }
        }
    }

    private fun toCircle(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        return out
    }

    fun stopEffect() {
        stopAnimation()
    }

    private fun play(
        name: String?,
        found: Boolean,
        keys: Array<String>?,
        urls: Array<out String?>?,
        texts: Array<out String?>?,
        callback: SvgaCallback?,
        circle: Boolean = false
    ) {
        stopAnimation(false)
        dynamicImages.clear()
        dynamicTexts.clear()
        dynamicTextPaints.clear()
        effectName = name
        val id = ++playId
        if (!found) {
            RefreshLogHolder.logger.error(tag, "showEffect :: not found, name = $name")
            callback?.onError()
            return
        }
        keys?.forEachIndexed { index, key ->
            texts?.getOrNull(index)?.let { dynamicTexts[key] = it }
            urls?.getOrNull(index)?.let { url ->
                ImageLoader.loadBitmap(context, url) { bitmap -> bitmap?.takeIf { id == playId }?.let { dynamicImages[key] = if (circle) toCircle(it) else it } }
            }
        }
        startAnimation()
        callback?.onSuccess(this)
    }
}
