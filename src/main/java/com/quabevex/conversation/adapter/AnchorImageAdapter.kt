/*
 * Shows an anchor's media as a row of thumbnails, each item being a video or a picture. Video
 * items show a play icon and, when tapped, open a video player fragment through NavigationDelegate
 * with the MESSAGE play type. Picture items hide the icon and, when tapped, pass the picture, its
 * position and the thumbnail's current size to onPictureClick.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Picture
import com.core.common.bean.member.Video
import com.core.uikit.emoji.utils.NoDoubleClickListener
import com.member.common.videoplay.MemberVideoPlayFragment
import com.quabevex.conversation.adapter.viewholder.CardInfoViewHolder
import databinding.ItemAnchorImageBinding
import dialog.NavigationDelegate
import app.permission.safeGetListItem
import image.load
import app.util.DensityUtils

class AnchorImageAdapter(
    private val items: ArrayList<CardInfoViewHolder.AnchorInfo>,
    val onPictureClick: (Picture, Int, Int, Int) -> Unit
) : RecyclerView.Adapter<AnchorImageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAnchorImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemAnchorImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        run {
            holder.binding.root.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Only the first item has no start margin; position 0 gets 0 and position 3
                    // gets 5dp, giving a 5dp gap between thumbnails. Assigning layoutParams back
                    // applies the change.
                    marginStart = if (position != 0) DensityUtils.dpToPx(5) else 0
                    layoutParams = this
                }
            }
        }
        // An item holding both a video and a picture ends with the picture loaded and the play
        // icon hidden, because the picture branch runs second.
        val item = items.safeGetListItem(holder.bindingAdapterPosition)
        //视频
        if (item?.video != null) {
            holder.binding.playIcon.visibility = View.VISIBLE
            holder.binding.image.load(item.video.preview)
        }
        //图片
        if (item?.picture != null) {
            holder.binding.playIcon.visibility = View.GONE
            holder.binding.image.load(item.picture.path)
        }
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Both branches can run on one tap when an item has both a video and a picture.
                if (item?.video != null) {
                    //视频播放
                    NavigationDelegate.configure {
                        // The play type is written onto the item's own Video object before it is
                        // handed to the player fragment.
                        item.video.playType = Video.PlayType.MESSAGE
                        setFragment(MemberVideoPlayFragment.newInstance(item.video))
                        setAnimate(true)
                        setAddToBackStack(false)
                    }
                }
                //图片查看
                if (item?.picture != null) {
                    // The position is the one captured at bind time, while width and height are
                    // read from the image when the tap happens.
                    onPictureClick.invoke(
                        item.picture,
                        position,
                        holder.binding.image.width,
                        holder.binding.image.height
                    )
                }
            }
        })
    }
}
