package com.quararo.swipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quararo.swipe.bean.VideoPic
import com.quararo.swipe.viewholder.AdapterViewHolder
import com.quararo.swipe.viewholder.VideoViewHolder
import databinding.VideoItemBinding
import image.ImageLoader
import image.ImageScaleType

/**
 * The pages of one swipe card: a video page (type 1) plays the member's video, the other pages
 * show a picture, or the avatar when the member has neither.
 */
class VideoPagerAdapter(private val items: List<VideoPic>) :
    RecyclerView.Adapter<AdapterViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        if (viewType == 1) {
            return VideoViewHolder(VideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return AdapterViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        holder.adapter = this
        val item = items[position]
        if (holder is VideoViewHolder) {
            // A card's video plays once and stops on its last frame.
            holder.bind(position, item.video, false)
        } else {
            ImageLoader.load(
                holder.itemView as ImageView,
                item.picture?.path ?: item.avatar,
                scaleType = ImageScaleType.CENTER_CROP
            )
        }
    }
}
