/*
 * Shows one VIP level badge per row, either as a static image or as a looping mp4 video placed in
 * the row's frame. Each video view is recorded in videoViews under its badge_dynamic_url. A later
 * rebind uses that record to stop and release the old view before making a new one, and
 * stopAllVideos uses it to stop every tracked view.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFrameBinding
import com.core.common.utils.CommonUtils
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import com.zaldanor.business.pay.api.bean.VipRight
import app.permission.safeGetListItem
import image.ImageLoader
import pay.LayoutIds
import svga.SvgaResolver

internal class VipLevelAdapter(private val context: Context) : RecyclerView.Adapter<VipLevelAdapter.VipLevelViewHolder>() {

    private var levels: ArrayList<VipRight.VipLevel>? = null

    /**
     * Maps a badge key to the video view last created for it. The key is null when a level has no
     * dynamic url.
     */
    private var videoViews = hashMapOf<String?, ExoVideoView?>()

    override fun onBindViewHolder(holder: VipLevelViewHolder, position: Int) {
        val binding = holder.binding
        val item = this.levels?.safeGetListItem(position)

        // 清理
        for (i in binding.frameLayout.childCount - 1 downTo 0) {
            val child = binding.frameLayout.getChildAt(i) as? ExoVideoView ?: continue
            child.stop()
            child.release()
            binding.frameLayout.removeViewAt(i)
            videoViews.values.removeAll { it === child }
        }
        // A view still cached under this row's key, after the loop above has cleared this frame,
        // belongs to another row with the same url. It is stopped and released so that one key
        // tracks at most one view.
        val existingVideoView = videoViews[item?.badge_dynamic_url]
        if (existingVideoView != null) {
            existingVideoView.stop()
            existingVideoView.release()
            binding.frameLayout.removeView(existingVideoView)
            videoViews.remove(item?.badge_dynamic_url)
        }
        val path = SvgaResolver.resolve(CommonUtils.getAppContext(), "svga_res/" + item?.badge_dynamic_url)
        // A null or empty path, or one without the substring mp4, falls back to loading badge_url
        // into the image view.
        if (path.isNullOrEmpty() || !path.contains("mp4")) {
            // 图片
            binding.imageView.visibility = View.VISIBLE
            ImageLoader.load(binding.imageView, item?.badge_url)
        } else {
            // mp4
            binding.imageView.visibility = View.GONE
            val videoView: ExoVideoView? = LayoutInflater.from(context).inflate(
                    LayoutIds.videoItem, null, false) as? ExoVideoView
            videoView?.setDataRes(
                VideoRes(
                    path = path,
                    loop = true
                )
            )
            binding.frameLayout.addView(videoView)
            videoViews[item?.badge_dynamic_url] = videoView
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): VipLevelViewHolder {
        val binding = ImageFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipLevelViewHolder(binding)
    }

    /**
     * Stops and releases each tracked view, but leaves the views attached and the map entries in
     * place.
     */
    fun stopAllVideos(){
        videoViews.forEach { (_, v) ->
            v?.stop()
            v?.release()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setLevels(levels: ArrayList<VipRight.VipLevel>?) {
        this.levels = levels
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return levels?.size ?: 0
    }

    inner class VipLevelViewHolder(val binding: ImageFrameBinding) : RecyclerView.ViewHolder(binding.root)
}
