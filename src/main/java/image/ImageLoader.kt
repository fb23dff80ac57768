/*
 * Wraps Glide for the app's image loads. Each view-based entry point ends in the long load, which
 * drops null views and finished or destroyed activities, builds the transformation list, applies
 * placeholder, error drawable, size override and listener, then starts the request into the view.
 * Bitmap requests go through loadBitmap, which hands the result, or null, to a callback instead of
 * a view.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import app.glide.RsBlurTransformation
import app.imageloader.ImageLoaderHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * Image loading through Glide: urls, files, uris and resources into views, with placeholder,
 * circle crop, round corners and blur; bitmaps for callers that draw them themselves.
 */
object ImageLoader {
    private val tag = ImageLoader::class.java.simpleName

    /**
     * Glide refuses a destroyed activity; such a view is skipped.
     */
    private fun canLoad(context: Context?): Boolean {
        // Walks the wrapper chain down to an Activity; an Activity is itself a ContextWrapper, so
        // it is caught inside the loop.
        var ctx = context
        while (ctx is android.content.ContextWrapper) {
            if (ctx is android.app.Activity) return !ctx.isFinishing && !ctx.isDestroyed
            ctx = ctx.baseContext
        }
        // No Activity found: any non-null base context, such as the application's, is usable; a
        // wrapper with a null base is not.
        return ctx != null
    }

    /**
     * A blank string reaches Glide as null, like a missing url; any other model (File, Uri,
     * resource id) passes unchanged.
     */
    private fun modelOf(url: Any?): Any? = when (url) {
        is String -> url.ifBlank { null }
        else -> url
    }

    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView?,
        url: Any?,
        placeholder: Int = 0,
        isCircle: Boolean = false,
        listener: RequestListener<Drawable>? = null,
        blurRadius: Int = 0,
        scaleType: ImageScaleType? = null,
        corners: Int = 0,
        errorId: Int = placeholder,
        width: Int = 0,
        heightPx: Int = 0,
    ) {
        imageView ?: return
        if (!canLoad(imageView.context)) {
            ImageLoaderHolder.imageLoader.w(tag, "load :: context not usable, url = $url")
            return
        }
        // Order matters: scaling first, then blur, then the circle or rounded-corner crop, so the
        // shape is cut from the scaled, blurred image.
        val transformations = ArrayList<Transformation<Bitmap>>()
        when (scaleType) {
            ImageScaleType.CENTER_CROP -> transformations.add(CenterCrop())
            ImageScaleType.FIT_CENTER -> transformations.add(FitCenter())
            ImageScaleType.CENTER_INSIDE -> transformations.add(CenterInside())
            null -> {}
        }
        if (blurRadius > 0) transformations.add(RsBlurTransformation(imageView.context, blurRadius.toFloat()))
        // Circle wins over corners: isCircle with corners = 12 applies only CircleCrop.
        if (isCircle) {
            transformations.add(CircleCrop())
        } else if (corners > 0) {
            transformations.add(RoundedCorners(corners))
        }
        var request: RequestBuilder<Drawable> = Glide.with(imageView).load(modelOf(url))
        if (placeholder != 0) request = request.placeholder(placeholder)
        // errorId defaults to placeholder, so a failed load shows the placeholder unless another
        // id, or 0, is passed.
        if (errorId != 0) request = request.error(errorId)
        // One side may be left at 0: width 200, heightPx 0 becomes override(200, SIZE_ORIGINAL),
        // keeping the source height.
        if (width > 0 || heightPx > 0) {
            request = request.override(
                if (width > 0) width else Target.SIZE_ORIGINAL,
                if (heightPx > 0) heightPx else Target.SIZE_ORIGINAL
            )
        }
        // Without transformations, Glide's default handling for the view's scale type stays in
        // effect.
        if (transformations.isNotEmpty()) request = request.transform(*transformations.toTypedArray())
        if (listener != null) request = request.listener(listener)
        request.into(imageView)
    }

    /**
     * Loads the url as a bitmap; [onSuccess] gets null when loading fails.
     */
    @JvmStatic
    fun load(context: Context?, url: String?, onSuccess: ((Bitmap?) -> Unit)? = null) {
        // Passes no sizes, so loadBitmap sets no override and the bitmap comes at its source size.
        loadBitmap(context, url) { onSuccess?.invoke(it) }
    }

    /**
     * Loads into the view; [onSuccess] runs once the image is shown.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView?,
        url: Any?,
        placeholder: Int = 0,
        isCircle: Boolean = false,
        scaleType: ImageScaleType? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // The listener exists only when onSuccess is given; every other option keeps load's
        // defaults.
        load(imageView, url, placeholder, isCircle, onSuccess?.let { callback ->
            object : RequestListener<Drawable> {
                // Returning false lets Glide go on to show the error drawable.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                // Returning false lets Glide still set the drawable on the view; the callback only
                // observes.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    callback()
                    return false
                }
            }
        }, scaleType = scaleType)
    }

    /**
     * Loads the url as a bitmap, at the given size when both are set; [callback] gets null when
     * loading fails or the context is gone.
     */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(context: Context?, url: String?, width: Int = 0, height: Int = 0, callback: (Bitmap?) -> Unit) {
        // A null or unusable context or a blank url answers null at once, without starting a
        // request.
        if (context == null || !canLoad(context) || url.isNullOrBlank()) {
            callback(null)
            return
        }
        var request = Glide.with(context).asBitmap().load(url)
        // Both sides are needed: width 300 with height 0 loads the bitmap at its source size.
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback(null)
            }

            // Nothing is held here to release; the bitmap went straight to the callback.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    @JvmStatic
    fun display(imageView: ImageView?, url: String?, placeholder: Int = 0) = load(imageView, url, placeholder)

    @JvmStatic
    fun loadAvatar(imageView: ImageView?, url: String?, placeholder: Int = 0) = load(imageView, url, placeholder, isCircle = true)

    /**
     * A null path gives a null model, handled like a missing url.
     */
    @JvmStatic
    fun loadFile(imageView: ImageView?, path: String?) = load(imageView, path?.let { File(it) })

    @JvmStatic
    fun loadInto(imageView: ImageView?, url: String?) = load(imageView, url)

    /**
     * Shows a drawable resource; a null one shows [defaultRes].
     */
    @JvmStatic
    fun loadResource(imageView: ImageView?, resId: Int?, defaultRes: Int, isCircle: Boolean = false) {
        // defaultRes is the model when resId is null, and the placeholder and error drawable in
        // every case.
        load(imageView, resId ?: defaultRes, defaultRes, isCircle)
    }

    @JvmStatic
    fun loadThumb(imageView: ImageView?, url: String?) {
        imageView ?: return
        if (!canLoad(imageView.context)) return
        // Unlike load: no placeholder, transformation or log line, and the image is decoded as a
        // bitmap.
        Glide.with(imageView).asBitmap().load(modelOf(url)).into(imageView)
    }

    @JvmStatic
    fun loadUri(imageView: ImageView?, uri: Any?) = load(imageView, if (uri is String) Uri.parse(uri) else uri)

    @JvmStatic
    fun loadUrl(imageView: ImageView?, url: String?) = load(imageView, url)

    /**
     * [callback] gets true once the image is shown, false when loading fails.
     */
    @JvmStatic
    fun loadWithCallback(imageView: ImageView?, url: String?, callback: (Boolean) -> Unit) {
        load(imageView, url, listener = object : RequestListener<Drawable> {
            // Both listener methods return false, so Glide's own error and display handling still
            // runs.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                callback(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback(true)
                return false
            }
        })
    }
}

/**
 * Loads [url] into this view through [ImageLoader].
 */
fun ImageView?.load(url: Any?, placeholder: Int = 0) = ImageLoader.load(this, url, placeholder)
