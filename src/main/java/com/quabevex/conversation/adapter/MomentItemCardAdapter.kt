/*
 * Shows a moment's media as a row of thumbnails and routes each tap by media type. Video items
 * (type 1) show a play icon and load a snapshot URL, and tapping one opens
 * MemberVideoPlayFragment. Image items (type 0) report a tap through callback with the position
 * and the thumbnail's measured size. Items of any other type still load their URL but react to no
 * tap.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarItemBinding
import image.ImageLoader
import app.permission.safeGetListItem
import app.util.DensityUtils
import com.core.common.bean.member.MomentDetailBean
import com.core.common.bean.member.Video
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.member.common.videoplay.MemberVideoPlayFragment
import dialog.NavigationDelegate
import java.util.ArrayList

/**
 * callback receives the bound position plus the avatar view's width and height in pixels, as
 * measured at tap time.
 */
class MomentItemCardAdapter(
    private val mediaList: ArrayList<MomentDetailBean.MediaBean>,
    private val callback: (
        position: Int,
        width: Int,
        height: Int
    ) -> Unit
) : RecyclerView.Adapter<MomentItemCardAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: AvatarItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        position.let {
            (holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).run {
                // Every row but the first gets a 5 dp start margin, so there are gaps between
                // thumbnails but none at the leading edge. The layoutParams are reassigned so the
                // change is applied to the view.
                this.marginStart = if (it != 0) DensityUtils.dpToPx(5).toInt() else 0
                holder.binding.root.layoutParams = this
            }
        }
        /**
         * The media item is read by bindingAdapterPosition, while the margin and the callback use
         * the bind-time position.
         */
        val mediaBean = mediaList.safeGetListItem(holder.bindingAdapterPosition)
        if (mediaBean?.type == 1) {
            holder.binding.icon.visibility = View.VISIBLE
            // A fixed query string is appended to the video URL for the thumbnail request, while
            // image items load their URL unchanged.
            ImageLoader.load(
                holder.binding.avatar,
                "${mediaBean.url}${"?x-oss-process=video/snapshot,t_1000,f_jpg,ar_auto,m_fast"}"
            )
        } else {
            holder.binding.icon.visibility = View.GONE
            ImageLoader.load(
                holder.binding.avatar,
                mediaBean?.url
            )
        }
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                if (mediaBean?.type == 1) {
                    NavigationDelegate.navigate {
                        setFragment(MemberVideoPlayFragment.newInstance(Video().apply {
                            // A null url is passed to the player as an empty string.
                            this.url = mediaBean.url ?: ""
                            this.playType = Video.PlayType.MESSAGE
                        }))
                        setAnimate(true)
                        setAddToBackStack(false)
                    }
                }
                if (mediaBean?.type == 0) {
                    callback.invoke(
                        position,
                        holder.binding.avatar.width,
                        holder.binding.avatar.height
                    )
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AvatarItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mediaList.size


}
