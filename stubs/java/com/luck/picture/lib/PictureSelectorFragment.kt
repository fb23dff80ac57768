/*
 * Stand-in for the embedded-picker additions of the app's PictureSelector build (not served; the served
 * PictureSelector v2 only opens its own activity): a fragment with the device's pictures (and videos when the
 * selection model asks for all media) in a grid, each named by its file. Tapping an item selects or unselects it, up
 * to the model's maxSelectNum; after each change the whole selection goes to the host's callback as a result intent
 * (PictureSelector.obtainMultipleResult reads it), with removeAllData = true and canRecovery = false.
 * The builder calls for the camera cell (icon, background, listener) are accepted and not used: no camera here.
 */
package com.luck.picture.lib

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.adapter.OnCustomCameraSelectListener
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

fun PictureSelectionModel.setCameraIcRes(resId: Int): PictureSelectionModel = this

fun PictureSelectionModel.setCameraBgColor(color: Int): PictureSelectionModel = this

/** Thumbnail scale of the grid; the stand-in's grid loads each picture at cell size anyway. */
fun PictureSelectionModel.sizeMultiplier(multiplier: Float): PictureSelectionModel = this

fun PictureSelectionModel.setOnCustomCameraSelectListener(listener: OnCustomCameraSelectListener?): PictureSelectionModel = this

/** The picker as a fragment for the host to place; [callback] gets (result intent, removeAllData, canRecovery). */
fun PictureSelectionModel.buildPictureFragment(
    extras: Bundle?,
    callback: (Intent?, Boolean, Boolean) -> Unit
): PictureSelectorFragment {
    val config = PictureSelectionConfig.getInstance()
    return PictureSelectorFragment().apply {
        arguments = Bundle(extras ?: Bundle()).apply {
            putInt("max_select_num", config.maxSelectNum)
            putInt("choose_mode", config.chooseMode)
        }
        this.callback = callback
    }
}

class PictureSelectorFragment : Fragment() {

    var callback: ((Intent?, Boolean, Boolean) -> Unit)? = null
    private val media = ArrayList<LocalMedia>()
    private val selected = ArrayList<LocalMedia>()
    private var list: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rv = RecyclerView(inflater.context)
        rv.layoutManager = GridLayoutManager(inflater.context, 4)
        rv.adapter = GridAdapter()
        list = rv
        loadMedia()
        return rv
    }

    /** Marks the given items as selected (the host's own list, e.g. a restored draft). */
    fun setBindSelectImages(images: List<LocalMedia>?) {
        selected.clear()
        images?.forEach { img -> selected.add(media.firstOrNull { it.path == img.path } ?: img) }
        list?.adapter?.notifyDataSetChanged()
    }

    /** The host's sheet moved: the grid fades in with it. */
    fun notifyTitleAnimWithSlide(slideOffset: Float, animate: Boolean) {
        list?.alpha = 0.5f + slideOffset / 2
    }

    private fun loadMedia() {
        val context = context ?: return
        val chooseMode = arguments?.getInt("choose_mode", PictureMimeType.ofAll()) ?: PictureMimeType.ofAll()
        val uri = MediaStore.Files.getContentUri("external")
        val types = if (chooseMode == PictureMimeType.ofImage()) {
            "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
        } else {
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}," +
                "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"
        }
        media.clear()
        runCatching {
            context.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME), types, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC"
            )?.use { c ->
                while (c.moveToNext()) {
                    media.add(LocalMedia().apply {
                        setPath(c.getString(0))
                        setRealPath(c.getString(0))
                        setMimeType(c.getString(1))
                        setFileName(c.getString(2))
                        setChooseModel(chooseMode)
                    })
                }
            }
        }
        list?.adapter?.notifyDataSetChanged()
    }

    private fun toggle(item: LocalMedia) {
        val max = arguments?.getInt("max_select_num", 9) ?: 9
        if (selected.contains(item)) {
            selected.remove(item)
        } else if (selected.size < max) {
            selected.add(item)
        } else {
            return
        }
        list?.adapter?.notifyDataSetChanged()
        val intent = PictureSelector.putIntentResult(ArrayList(selected))
        if (item.mimeType?.startsWith("video") == true) intent.type = item.mimeType
        callback?.invoke(intent, true, false)
    }

    private inner class GridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = media.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            val size = parent.resources.displayMetrics.widthPixels / 4
            image.layoutParams = ViewGroup.LayoutParams(size, size)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = media[position]
            val image = holder.itemView as ImageView
            Glide.with(image).load(item.path).into(image)
            // Named by its file's name, as a gallery names its items to accessibility services.
            image.contentDescription = item.fileName
            // A selected item is tinted so the choice shows.
            image.setColorFilter(if (selected.contains(item)) Color.argb(110, 55, 58, 255) else Color.TRANSPARENT)
            image.setOnClickListener { toggle(item) }
        }
    }
}
