/*
 * Lists video previews, spacing every item after the first by 5dp, and reports taps through
 * onItemClick with the bean and its position.
 */
package com.member.detail.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.VideoItemBinding
import app.permission.safeGetListItem
import app.util.DensityUtils
import image.load
import com.core.common.bean.member.Video
import com.core.uikit.emoji.utils.NoDoubleClickListener

class MemberVideoAdapter(
    private val videos: ArrayList<Video>,
    val onItemClick: (Video?, Int) -> Unit
) : RecyclerView.Adapter<MemberVideoAdapter.VideoViewHolder>() {

    override fun onBindViewHolder(holder: VideoViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Set on every bind, including back to 0 for the first item, because holders are reused
        // across positions.
        params.marginStart = if (position != 0) DensityUtils.dpToPx(5) else 0
        holder.binding.root.layoutParams = params


        val video = videos.safeGetListItem(holder.bindingAdapterPosition)
        if (video != null) {
            holder.binding.ivPreview.load(video.preview)
        }

        // The listener is replaced on each bind and captures video and position from this bind, so
        // the callback can receive a null video when the lookup returned nothing.
        holder.binding.ivPreview.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick.invoke(video, position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int = videos.size

    inner class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
