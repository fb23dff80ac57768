/*
 * Shows expression images in an ImageView and prefers a finished copy on disk, named by the MD5 of
 * the key under the external cache directory. loadImage checks the in-memory fileCache, then the
 * disk. A hit goes to displayFromFile. A miss goes to displayFromUrl, which loads through Glide
 * and, once the image is ready, calls download. download copies Glide's file on an io thread, and
 * onDownloaded, on the main thread, records it. loadingKeys, shared by these steps, blocks
 * duplicate downloads and keeps a file being written from being shown.
 */
package app.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import app.refresh.RefreshLogHolder
import app.util.Md5Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.core.common.utils.CommonUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.HashSet

object ExpressionLoader {
    /**
     * Key to a disk file known to be complete; filled by loadImage's disk check and by
     * onDownloaded.
     */
    private val fileCache: HashMap<String, File> = HashMap()
    /**
     * Keys with a running download: added in download before the work starts and removed in
     * onDownloaded whatever the outcome.
     */
    private val loadingKeys: HashSet<String> = HashSet()

    /**
     * Built on first read with a trailing slash so file names append directly; while no external
     * cache directory exists it stays null and is retried on every read.
     */
    private var cacheDir: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                val context = CommonUtils.getAppContext()
                val basePath = context?.externalCacheDir?.absolutePath
                field = if (basePath != null) "$basePath/expression/" else null
            }
            return field
        }


    fun loadImage(context: Context?, image: ImageView, key: String?, placeholderRes: Int = 0) {
        if (context == null || !isContextAlive(context)) {
            return
        }
        var imageFile = fileCache[key]
        if (imageFile == null) {
            val localFile = File(cacheDir + getFileName(key))
            // Empty files are skipped, and so are files whose key is still downloading, since they
            // may be partly written; both fall through to the URL path.
            if (localFile.exists() && localFile.length() > 0 && !loadingKeys.contains(key)) {
                imageFile = localFile
                fileCache[key ?: ""] = localFile
            }
        }
        // gif
        val isGif = key != null && key.endsWith(".gif")
        if (imageFile != null) {
            displayFromFile(context, image, imageFile, placeholderRes, isGif)
        } else {
            // The download starts only after Glide has shown the image, so a key that fails to
            // load is never copied to disk; the failure is only logged.
            displayFromUrl(context, image, key, placeholderRes, isGif, object : LoadCallback {
                override fun onLoadFailed() {
                    RefreshLogHolder.logger.info("UikitExpressionLoader", "loadImage :: glide加载失败")
                }

                override fun complete() {
                    download(context, key)
                }
            })
        }
    }

    private fun getFileName(url: String?): String {
        return Md5Utils.getStringMd5(url)
    }

    /**
     * Blocks on submit().get(), so it must run off the main thread; download puts it on the io
     * scheduler. Exceptions reach download's error handler. It emits one value and never
     * completes.
     */
    private fun fetchToFile(context: Context, key: String?, emitter: ObservableEmitter<Boolean>) {
        val file: File = Glide.with(context)
            .asFile()
            .load(key)
            .submit()
            .get()
        val fileCopied = copyFile(file, File(cacheDir + getFileName(key)))
        emitter.onNext(fileCopied)
    }

    /**
     * Copies in 1024-byte chunks: a 2500-byte file is written as 1024, 1024 and 452 bytes. A
     * failure while copying or closing deletes the target, so no partial file stays. A failure
     * while closing returns false from finally, replacing the true result. Errors from creating
     * the target are not caught here.
     */
    private fun copyFile(fromFile: File?, toFile: File?): Boolean {
        if (fromFile == null || toFile == null || !fromFile.exists()) {
            return false
        }
        if (!toFile.exists()) {
            toFile.parentFile.mkdirs()
            toFile.createNewFile()
        }
        var `is`: FileInputStream? = null
        var os: FileOutputStream? = null
        try {
            `is` = FileInputStream(fromFile)
            os = FileOutputStream(toFile)
            val bytes = ByteArray(1024)
            var len: Int
            while (`is`.read(bytes).also { len = it } > 0) {
                os.write(bytes, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toFile.delete()
            return false
        } finally {
            try {
                `is`?.close()
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                toFile.delete()
                return false
            }
        }
        return true
    }

    /**
     * Only an Activity can count as dead; any other Context, such as the application context,
     * counts as alive.
     */
    private fun isContextAlive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isFinishing) {
                return false
            }
            if (context.isDestroyed) {
                return false
            }
        }
        return true
    }

    private fun displayFromFile(
        context: Context?, imageView: ImageView, imageFile: File,
        placeholderRes: Int, isGif: Boolean
    ) {
        if ((context != null && isContextAlive(context))) {
            if (isGif) {
                Glide.with(context)
                    .asGif()
                    .load(imageFile)
                    .placeholder(placeholderRes)
                    .into(imageView)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(imageFile)
                    .placeholder(placeholderRes)
                    .into(imageView)
            }
        }
    }

    /**
     * A null url reaches Glide as an empty string. Both listeners return false, so Glide still
     * updates the view itself; callback only hears the outcome.
     */
    private fun displayFromUrl(
        context: Context?, view: ImageView, url: String?,
        placeholderRes: Int, isGif: Boolean, callback: LoadCallback?
    ) {
        if ((context != null && isContextAlive(context))) {
            if (isGif) {
                Glide.with(context)
                    .asGif()
                    .load(url ?: "")
                    .placeholder(placeholderRes)
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                            callback?.onLoadFailed()
                            return false
                        }

                        override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            callback?.complete()
                            return false
                        }
                    })
                    .into(view)
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(url ?: "")
                    .placeholder(placeholderRes)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            callback?.complete()
                            return false
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            callback?.onLoadFailed()
                            return false
                        }
                    })
                    .into(view)
            }
        }
    }

    interface LoadCallback {
        fun onLoadFailed()
        fun complete()
    }

    /**
     * The key is marked before subscribing, so a loadImage call in the meantime won't serve the
     * half-copied file. The subscription is not kept, so the copy runs to the end regardless of
     * the view.
     */
    @SuppressLint("CheckResult")
    private fun download(context: Context, key: String?) {
        if (loadingKeys.contains(key)) {
            return
        }
        loadingKeys.add(key ?: "")
        Observable
            .create { emitter: ObservableEmitter<Boolean> -> fetchToFile(context, key, emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: Boolean -> onDownloaded(key, result) }
            ) { _: Throwable -> onDownloaded(key, false) }
    }

    /**
     * Clearing the key on both outcomes lets a later call retry a failed copy. Only a success
     * enters fileCache, after which loadImage takes the disk path without checking the file again.
     */
    private fun onDownloaded(key: String?, result: Boolean) {
        loadingKeys.remove(key)
        if (result) {
            val file = File(cacheDir + getFileName(key))
            fileCache[key ?: ""] = file
        }
    }
}
