/*
 * Shows a grid of photo slots for a moment. Each slot has a numbered title and description. Slots
 * backed by an entry in uris show the image and a delete button, and the other slots show an add
 * button. The adapter only reads uris and never changes it. Add, tap and delete are reported
 * through the three callbacks, so the caller must update the shared list and notify the adapter
 * itself. The full flag shrinks the list to one slot and masks the photo, and any delete tap
 * clears it.
 */
package com.quararo.moment.adapter

import databinding.MomentPhotoItemBinding
import resources.R
import app.permission.safeGetListItem
import image.ImageLoader
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener

class MomentPhotoAdapter(
    private val context: Context,
    private val uris: ArrayList<Uri>,
    private val maxCount: Int = 6
) : RecyclerView.Adapter<MomentPhotoAdapter.PhotoViewHolder>() {

    /**
     * Called from an empty slot's add button, with no position.
     */
    var onAddListener: (() -> Unit)? = null
    /**
     * Receives the adapter position of a filled slot whose photo was tapped.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
    var onDeleteListener: ((Int) -> Unit)? = null

    /**
     * When true, getItemCount returns 1 instead of maxCount and filled slots show fullMask; it is
     * set from outside and cleared by any delete tap.
     */
    var full: Boolean = false

    var tag: String? = null

    /**
     * While not full, maxCount slots are shown however many uris exist; e.g. with two uris and
     * maxCount 6, positions 0 and 1 show photos and positions 2 to 5 show add buttons.
     */
    override fun getItemCount(): Int = if (full) 1 else maxCount

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {
        val binding = MomentPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PhotoViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: PhotoViewHolder,
        position: Int
    ) {
        // Only read in the filled branch below, where position is less than uris.size.
        val uri = uris.safeGetListItem(position)

        val binding = holder.binding

        // Only positions 0 to 5 get text here, which matches the default maxCount of 6.
        when (position) {
            0 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_1)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_1)
            }
            1 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_2)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_2)

            }
            2 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_3)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_3)
            }
            3 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_4)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_4)
            }
            4 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_5)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_5)
            }
            5 -> {
                binding.tvTitle.text = CommonUtils.getAppContext().getString(R.string.moment_photo_title_6)
                binding.tvDesc.text = CommonUtils.getAppContext().getString(R.string.moment_photo_desc_6)
            }
        }

        // Both branches set every visibility, because a holder can be reused between filled and
        // empty slots.
        if (position >= uris.size) {
            binding.fullMask.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.ivMoment.visibility = View.INVISIBLE
            binding.ivAdd.visibility = View.VISIBLE

            binding.ivAdd.setOnNoDoubleClickListener {
                onAddListener?.invoke()
            }
        } else {
            binding.ivAdd.visibility = View.GONE
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivMoment.visibility = View.VISIBLE

            // The image is loaded from the Uri's path, not from the Uri string.
            ImageLoader.load(
                binding.ivMoment,
                uri?.path
            )
            binding.fullMask.visibility = if (full) View.VISIBLE else View.GONE
            binding.ivMoment.setOnNoDoubleClickListener {
                onItemClickListener?.invoke(position)
            }
        }

        // This is bound for every slot but is only visible on filled ones. It clears full before
        // reporting the delete, so all maxCount slots return once the caller refreshes.
        binding.ivDelete.setOnNoDoubleClickListener {
            full = false
            onDeleteListener?.invoke(position)
        }
    }

    class PhotoViewHolder(val binding: MomentPhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
