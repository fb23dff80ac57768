/*
 * Starts uCrop image cropping with a shared style: a square aspect ratio, output capped at 1024 by
 * 1024, and toolbar and status-bar colors read from the activity's theme. The crop result goes to
 * a timestamped file in the app's cache directory. The file name keeps the input's extension when
 * it is one of the known image types, otherwise it uses .png. The String-plus-Activity entry point
 * wraps its path in a list and hands it to the multi-image flow, while the String-first overload
 * crops a single image.
 */
package com.luck.picture.lib.ucrop

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.net.Uri
import android.os.Environment
import android.util.TypedValue
import com.luck.picture.lib.R
import com.luck.picture.lib.SelectorModule
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File

object UCropUtil {
    private val TAG: String = UCropUtil::class.java.getSimpleName()

    /**
     * Width and height are both 1, so every crop is square.
     */
    private const val IMG_ASPECT_WIDTH = 1f
    private const val IMG_ASPECT_HEIGHT = 1f
    /**
     * The result is scaled down to fit these caps, so a 4000x4000 crop comes back at most
     * 1024x1024.
     */
    private const val IMG_MAX_WIDTH = 1024
    private const val IMG_MAX_HEIGHT = 1024

    /**
     * 缓存地址
     */
    @JvmStatic
    fun getDiskCacheDir(context: Context): String {
        var cachePath: String? = null
        val externalCacheDir: File? = context.getExternalCacheDir()
        // The internal cache is used when external storage is not mounted and is removable, or
        // when there is no external cache dir; in every other case the external cache path is
        // returned.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()
            || externalCacheDir == null
        ) {
            cachePath = context.getCacheDir().getPath()
        } else {
            cachePath = externalCacheDir.getPath()
        }
        return cachePath!!
    }

    /**
     * 是否是http连接
     */
    @JvmStatic
    fun isHttp(path: String?): Boolean {
        // A null or blank path counts as not http; any other path is parsed as a Uri rather than
        // wrapped as a local File.
        return !path.isNullOrBlank() && (path.startsWith("http") || path.startsWith("https"))
    }

    /**
     * gif
     */
    @JvmStatic
    fun isGif(mimeType: String?): Boolean {
        // Only these two exact spellings match, so "image/Gif" returns false.
        return mimeType == "image/gif" || mimeType == "image/GIF"
    }

    /**
     * 获取图片扩展名，默认 .png
     */
    @JvmStatic
    fun getImgExtension(path: String): String {
        var path = path
        var typePath = ".png"
        try {
            val lastIndexOf: Int = path.lastIndexOf(".")
            // Requiring an index above 0 leaves ".png" as the result for paths with no dot or only
            // a leading dot; "photo" gives ".png".
            if (lastIndexOf > 0) {
                path = path.substring(lastIndexOf, path.length)
                // Only the listed spellings are kept: "a/b.jpeg" gives ".jpeg", but "a/b.JPG" and
                // "a/b.gif" fall back to ".png".
                when (path) {
                    ".bmp", ".BMP", ".png", ".PNG", ".jpg", ".jpeg", ".JPEG", ".webp", ".WEBP" -> typePath =
                        path
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return typePath
    }

    private fun getTypeValueColor(context: Context, res: Int): Int {
        val typedValue = TypedValue()
        val arrays: IntArray = intArrayOf(res)
        val a: TypedArray = context.obtainStyledAttributes(typedValue.resourceId, arrays)
        // -1 is returned when the attribute has no color value.
        val returnColor: Int = a.getColor(0, -1)
        a.recycle()
        return returnColor
    }

    @JvmStatic
    fun crop(activity: Activity?, input: String?) {
        SelectorModule.logger
            .i(TAG, "compress :: input = $input, activity = $activity")

        val inputList: ArrayList<String?>
        // A null or blank input becomes an empty list, so the list overload logs an error and
        // returns without cropping.
        if (input.isNullOrBlank()) {
            inputList = arrayListOf()
        } else {
            inputList = arrayListOf(input)
        }

        crop(activity, inputList)
    }

    /**
     * 原图裁剪
     */
    @JvmStatic
    fun crop(activity: Activity?, inputList: ArrayList<String?>?) {
        // An empty list is rejected here, which keeps the inputList[0] read below in range.
        if (inputList.isNullOrEmpty() || activity == null) {
            SelectorModule.logger
                .e(TAG, "compress :: input or activity is null : input = $inputList, activity = $activity")
            return
        }

        SelectorModule.logger
            .i(TAG, "compress :: input = $inputList, activity = $activity")

        val options = UCrop.Options()
        // All three colors come from the activity's theme attributes, so different themes give a
        // differently styled crop screen.
        val toolbarColor: Int = getTypeValueColor(activity, R.attr.picture_crop_toolbar_bg)
        val statusColor: Int = getTypeValueColor(activity, R.attr.picture_crop_status_color)
        val titleColor: Int = getTypeValueColor(activity, R.attr.picture_crop_title_color)
        options.setToolbarColor(toolbarColor)
        options.setStatusBarColor(statusColor)
        options.setToolbarWidgetColor(titleColor)
        // The dimmed layer is circular, but the aspect ratio stays 1:1 and free-style cropping is
        // off, so the user can only move or scale a square area.
        options.setCircleDimmedLayer(true) // 圆形
        options.setShowCropFrame(true) // 裁剪框
        options.setDragFrameEnabled(false) // 裁剪框
        options.setShowCropGrid(true) // 裁剪框网格
        options.setScaleEnabled(true) // 滚轮缩放
        options.setRotateEnabled(true) // 滚轮旋转
        options.setHideBottomControls(false) // 底部功能条
        options.setFreeStyleCropEnabled(false)
        options.setCompressionQuality(90) // 压缩后图片的质量  0-100;

        // Each path becomes a LocalMedia, giving the multi-crop screen the whole batch, while
        // UCrop.of below only receives the first path.
        options.setCutListData(ArrayList(inputList.map { LocalMedia().apply { path = it } }))

        // The output file's extension is also taken from this first path, for example "/x/y.webp"
        // gives a name such as "<millis>.webp".
        val input: String = if (inputList.size > 0) inputList[0]!! else ""
        val httpPath: Boolean = isHttp(input)
        val contentType: String = getImgExtension(input)
        val uCrop: UCrop = UCrop.of(
            if (httpPath) Uri.parse(input) else Uri.fromFile(File(input)),
            Uri.fromFile(File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + contentType))
        )
                .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
                .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
                .withOptions(options)

        // Launches the multi-image crop flow for the full cut list set in the options.
        uCrop.startMultiple(activity)
    }


    /**
     * 调用系统UI 裁剪
     */
    @JvmStatic
    fun crop(input: String?, activity: Activity?) {
        // Unlike the list overload, a blank but non-null input is not rejected here.
        if (input == null || activity == null) {
            SelectorModule.logger
                .e(TAG, "compressWithUi :: input or activity is null : input = $input, activity = $activity")
            return
        }

        SelectorModule.logger
            .i(TAG, "compressWithUi :: input = $input, activity = $activity")

        val options: UCrop.Options = UCrop.Options()
        val toolbarColor: Int = getTypeValueColor(activity, R.attr.picture_crop_toolbar_bg)
        val statusColor: Int = getTypeValueColor(activity, R.attr.picture_crop_status_color)
        val titleColor: Int = getTypeValueColor(activity, R.attr.picture_crop_title_color)
        options.setToolbarColor(toolbarColor)
        options.setStatusBarColor(statusColor)
        options.setToolbarWidgetColor(titleColor)
        options.setCircleDimmedLayer(true) // 圆形
        options.setShowCropFrame(true) // 裁剪框
        options.setShowCropGrid(true) // 裁剪框网格
        options.setCompressionQuality(90) // 压缩后图片的质量  0-100;
        options.setHideBottomControls(false) // 底部功能条
        options.setFreeStyleCropEnabled(false)

        val httpPath: Boolean = isHttp(input)
        val contentType: String = getImgExtension(input)
        // The single-image crop is started with UCrop.REQUEST_CROP, so the activity's result can
        // be matched by that request code.
        UCrop.of(
            if (httpPath) Uri.parse(input) else Uri.fromFile(File(input)),
            Uri.fromFile(File(getDiskCacheDir(activity), System.currentTimeMillis().toString() + contentType))
        )
                .withAspectRatio(IMG_ASPECT_WIDTH, IMG_ASPECT_HEIGHT)
                .withMaxResultSize(IMG_MAX_WIDTH, IMG_MAX_HEIGHT)
                .withOptions(options)
                .start(activity, UCrop.REQUEST_CROP)
    }
}
