/*
 * Shows member prop cards from a list of MemberPropsBean, and each bind picks one of three
 * displays. For gift_type 2 it uses UiKitAvatarView with the static url and an optional resolved
 * animation. For other types it uses a looping ExoVideoView when the resolved resource ends in
 * mp4, and otherwise a static image in badgeImage. Video views are inflated on each bind and
 * tracked in videoViews by dynamic_url; any video views already in the row's frame are stopped,
 * released and removed first, and releaseVideos stops and releases every tracked view. A tap on a
 * row passes its bind-time position to the callback.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.response.MemberPropsBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.core.uikit.effect.mp4.ExoVideoView
import com.core.uikit.effect.mp4.VideoRes
import com.core.uikit.view.room.UiKitAvatarView
import image.ImageLoader
import app.permission.safeGetListItem
import svga.SvgaResolver
import app.ui.binding.AvatarCardBinding

class MemberPropsAdapter(
    private val context: Context?,
    private val callback: (position: Int) -> Unit
) : RecyclerView.Adapter<MemberPropsAdapter.MemberPropsViewHolder>() {

    private var binding: AvatarCardBinding? = null

    private var memberProps: List<MemberPropsBean>? = null

    /**
     * Keyed by dynamic_url, so a later bind with the same url replaces the earlier entry.
     */
    private val videoViews = HashMap<String?, ExoVideoView?>()

    @SuppressLint("NotifyDataSetChanged")
    fun setProps(
        memberProps: List<MemberPropsBean>?
    ) {
        this.memberProps = memberProps
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MemberPropsViewHolder {
        val view = LayoutInflater.from(context).inflate(pay.LayoutIds.memberPropsItem, parent, false)
        return MemberPropsViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: MemberPropsViewHolder,
        position: Int
    ) {
        binding = AvatarCardBinding.bind(holder.itemView)
        val props = memberProps?.safeGetListItem(position)

        binding?.nameText?.text = props?.name
        // Both views are hidden first because a recycled row may have shown the other mode last
        // time.
        binding?.badgeImage?.visibility = View.GONE
        binding?.avatarView?.visibility = View.GONE

        // Walks backward because removeView shifts the indexes of later children; each removed
        // view is also dropped from videoViews.
        binding?.frameLayout?.let { frame ->
            for (i in frame.childCount - 1 downTo 0) {
                (frame.getChildAt(i) as? ExoVideoView)?.also {
                    it.stop()
                    it.release()
                    frame.removeView(it)
                    videoViews.values.remove(it)
                }
            }
        }

        // A null props or gift_type also takes this branch, because null is not equal to 2.
        if (props?.gift_type != 2) {
            var svga = SvgaResolver.resolve(
                CommonUtils.appContext, "svga_res/" + props?.dynamic_url
            )
            // A resource such as "x.mp4" plays as a video, while an empty result or any other
            // extension falls back to the static image.
            if (svga.isNullOrEmpty() || !svga.endsWith("mp4")) {
                binding?.badgeImage?.visibility = View.VISIBLE
                ImageLoader.load(binding?.badgeImage, props?.static_url)

            } else {
                // Inflated without a parent and then added to the frame by hand.
                val exoVideoView = LayoutInflater.from(context)
                    .inflate(pay.LayoutIds.memberPropsVideoItem, null, false) as? ExoVideoView

                exoVideoView?.setDataRes(VideoRes(svga, loop = true))
                binding?.frameLayout?.addView(exoVideoView)
                videoViews[props?.dynamic_url] = exoVideoView
            }

        } else {
            binding?.avatarView?.visibility = View.VISIBLE
            var svga: String? = null
            // The resource is resolved only when there is a url; otherwise the avatar shows only
            // its static state.
            if (!props?.dynamic_url.isNullOrEmpty()) {
                svga = SvgaResolver.resolve(
                    CommonUtils.appContext, "svga_res/" + props?.dynamic_url
                )
            }
            if (props?.dynamic_url.isNullOrEmpty()) {
                binding?.avatarView?.showAvatarStatesWithUrl(null, props?.static_url)
            } else {
                binding?.avatarView?.showAvatarWithUrl(null, props?.static_url, svga)
            }
        }

        binding?.root?.setOnNoDoubleClickListener {
            // Passes the position captured at bind time, not the holder's position at tap time.
            callback(position)
        }
    }

    override fun onViewAttachedToWindow(holder: MemberPropsViewHolder) {
        super.onViewAttachedToWindow(holder)
        // On each attach of a gift_type 2 row (the avatar is visible), the avatar is set again
        // with the freshly resolved resource.
        if (holder.bindingAdapterPosition != -1 && holder.bindingAdapterPosition < (memberProps?.size
                ?: 0)
        ) {

            // The non-null assertion throws if the inflated row has no view with this id.
            var avatarView = holder.itemView.findViewById<UiKitAvatarView>(pay.TabIconId.avatar)!!
            if (avatarView.visibility == View.VISIBLE) {
                var props = memberProps?.safeGetListItem(holder.bindingAdapterPosition)
                if (!props?.dynamic_url.isNullOrEmpty()) {

                    var svga = SvgaResolver.resolve(
                        CommonUtils.appContext, "svga_res/" + props?.dynamic_url
                    )
                    avatarView.showAvatarWithUrl(null, props?.static_url, svga)
                }
            }
        }
    }

    /**
     * Stops and releases each tracked player but leaves the views in their frames and the entries
     * in the map.
     */
    fun releaseVideos() {
        videoViews.forEach {
            it.value?.apply {
                stop()
                release()
            }
        }
    }

    override fun getItemCount(): Int {
        return memberProps?.size ?: 0
    }

    inner class MemberPropsViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
