/*
 * Shows the caller's list of videos as tiles whose look depends on each video's status. Status -3
 * shows the failure image, -2 adds the uploading mask and progress animation, -1 shows an empty
 * placeholder, and any other status shows the preview with a play icon. The adapter reads the
 * ArrayList passed to its constructor directly, so the owner changes that list and then notifies
 * the adapter itself. A tap passes the bound Video to action. During bind, an uploading tile's
 * progress view is tagged "visible", and onViewAttachedToWindow uses that tag to start the
 * animation whenever the row is attached.
 */
package com.member.adapter

import databinding.MemberVideoItemBinding
import app.permission.safeGetListItem
import app.log.MemberRouter
import member.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Video
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.core.uikit.view.UiKitSVGAImageView
import image.ImageLoader
import image.load

class MemberVideoAdapter(private val dataList: ArrayList<Video>, private val context: Context?, private val action: (video: Video) -> Unit) :
    RecyclerView.Adapter<MemberVideoAdapter.VideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // 创建ViewHolder
        val binding = MemberVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Uses the position argument, which matches the data being bound even while updates are
        // pending.
        val adapterPosition = position
        val videoInfo = dataList.safeGetListItem(adapterPosition);
        MemberRouter.getModule().i("MemberVideoAdapter", "onBindViewHolder videoInfo.preview $videoInfo")
        videoInfo?.let {
            // Each branch sets the visibility of all five views because holders are reused, and a
            // leftover state from another status would otherwise show through.
            when (it.status) {
                -3 -> {
                    holder.binding.ivPreview.visibility = View.VISIBLE
                    holder.binding.ivPlay.visibility = View.GONE
                    holder.binding.placeholderView.visibility = View.GONE
                    holder.binding.uploadingMask.visibility = View.GONE
                    holder.binding.htmlProcess.visibility = View.GONE
                    holder.binding.ivPreview.setImageResource(R.drawable.app_member_video_upload_fail)
                }
                -2 -> {
                    holder.binding.ivPreview.visibility = View.VISIBLE
                    holder.binding.ivPlay.visibility = View.GONE
                    holder.binding.placeholderView.visibility = View.GONE
                    holder.binding.uploadingMask.visibility = View.VISIBLE
                    holder.binding.htmlProcess.visibility = View.VISIBLE
                    // The tag is the marker that onViewAttachedToWindow checks before it plays the
                    // uploading animation.
                    holder.binding.htmlProcess.visibility = View.VISIBLE
                    holder.binding.htmlProcess.tag = "visible"
                    // An uploading tile shows the failure drawable under the uploading mask and
                    // the progress view.
                    holder.binding.ivPreview.setImageResource(R.drawable.app_member_video_upload_fail)

                }

                -1 -> {
                    holder.binding.ivPlay.visibility = View.GONE
                    holder.binding.placeholderView.visibility = View.VISIBLE
                    holder.binding.uploadingMask.visibility = View.GONE
                    holder.binding.htmlProcess.visibility = View.GONE
                    holder.binding.ivPreview.visibility = View.GONE
                    holder.binding.ivPreview.setImageDrawable(null)
                }

                else -> {
                    holder.binding.placeholderView.visibility = View.GONE
                    holder.binding.uploadingMask.visibility = View.GONE
                    holder.binding.htmlProcess.visibility = View.GONE
                    holder.binding.ivPlay.visibility = View.VISIBLE
                    holder.binding.ivPreview.visibility = View.VISIBLE
                    // The preview is loaded from the video's preview URL with a corner radius of
                    // 12.
                    ImageLoader.load(holder.binding.ivPreview, it.preview, corners = 12)
                }
            }

            holder.binding.videoContainer.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback gets the Video captured at this bind, not the one at the
                    // holder's current position.
                    action.invoke(videoInfo)
                }
            })
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class VideoViewHolder(val binding: MemberVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {}

    override fun onViewAttachedToWindow(holder: VideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // 如果有uploading process，重新播放动画
        holder.itemView.findViewById<UiKitSVGAImageView?>(R.id.htmlProcess)?.takeIf { it.tag == "visible" }
            ?.also {
                // This runs only for progress views tagged during a status -2 bind, so the
                // uploading SVGA starts again each time such a row scrolls back into view.
                it.setmLoops(0)
                it.showEffectTo("member_video_uploading.svga", null, null, null)
            }
    }
}
