/*
 * Binds a list of picture or video entries to image tiles. Pictures load their path, while videos
 * load their preview and show a badge. Taps are reported through onItemClick with the tapped
 * position.
 */
package com.quararo.iwee.live.ui.oioi

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.ShapeImageBinding
import com.core.common.bean.member.Video
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.ListUtils
import com.quararo.iwee.live.data.VideoListPicBean
import image.ImageLoader
import text.StringUtils

internal class AlbumsAdapter(
    private val videos: ArrayList<VideoListPicBean>?,
    val onItemClick: (
        (
        video: Video?,
        position: Int
    ) -> Unit
)
) : RecyclerView.Adapter<AlbumsAdapter.AlbumViewHolder>() {

    override fun onBindViewHolder(holder: AlbumViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The entry may be null, so both image loads take the safe-call value of path or preview.
        val video = ListUtils.get(videos, position)
        // Pictures show their own path; videos show a preview with the video mark.
        if (!StringUtils.isEmpty(video?.path)) {
            ImageLoader.load(holder.binding.imageView, video?.path)
            // Both branches set the video mark because holders are recycled. Leaving one out would keep
            // the previous item's mark.
            holder.binding.badgeImage.setVisibility(View.GONE)
        } else {
            ImageLoader.load(holder.binding.imageView, video?.preview)
            holder.binding.badgeImage.setVisibility(View.VISIBLE)
        }

        // A new listener is attached on every bind and keeps the position from that bind;
        // NoDoubleClickListener filters repeated taps.
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The callback always receives null for the video, so callers get only the
                // position.
                onItemClick?.invoke(null, position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = ShapeImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlbumViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows no tiles.
        return videos?.size ?: 0
    }

    /**
     * Holds the inflated binding so onBindViewHolder can reach the image and badge views.
     */
    inner class AlbumViewHolder(val binding: ShapeImageBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
