/*
 * Binds a received video message. It logs the video bean, opens a video player screen on tap,
 * shows the preview image as the cover and shows an optional coin line. The click listener
 * captures the videoBean read during this bind, so a tap acts on the message last bound to the
 * row.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding
import image.ImageLoader
import logging.LogHolder
import res.BubbleDrawables
import com.core.common.bean.member.Video
import com.core.common.listeners.NoDoubleClickListener
import com.member.common.videoplay.MemberVideoPlayFragment
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import dialog.NavigationDelegate

class VideoLeftViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG = VideoLeftViewHolder::class.java.simpleName


        private fun createBinding(itemView: View): VideoItemBinding {
            return VideoItemBinding.bind(itemView)
        }
    }

    val binding by lazy {
        createBinding(itemView)
    }

    fun bindData(bean: MessageUIBean) {
        val videoBean = bean.videoBean
        val log = LogHolder.getLogger()
        log.i(TAG, "videoBean :$videoBean")

        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                // With no videoBean the tap does nothing. Otherwise, a missing url, preview or
                // m3u8 field is passed as an empty string so the Video can still be built.
                if (videoBean != null) {
                    NavigationDelegate.navigate {
                        setFragment(
                            MemberVideoPlayFragment.newInstance(
                                Video(
                                    url = videoBean.content ?: "",
                                    preview = videoBean.pre_content ?: "",
                                    m3u8_url = videoBean.m3u8_url ?: "",
                                    playType = Video.PlayType.MESSAGE
                                )
                            )
                        )
                        // The player opens with animation and without a back stack entry.
                        setAnimate(true)
                        setAddToBackStack(false)
                    }
                }
            }
        })

        // The cover is shown and cleared before loading, so a recycled row shows no stale image
        // when there is no pre_content to load.
        binding?.cover?.setVisibility(View.VISIBLE)
        binding?.cover?.setImageDrawable(null)

        if (videoBean != null) {
            videoBean.pre_content?.let { preContent ->
                ImageLoader.loadImage(
                    binding?.cover,
                    preContent,
                    BubbleDrawables.video_placeholder
                )
            }
        }

        binding?.additionalText?.apply {
            // It is reset to hidden on each bind and shown again below only when the video carries
            // additional data.
            visibility = View.GONE
        }
        val additional = videoBean?.additional
        if (additional != null) {
            binding?.additionalText?.apply {
                visibility = View.VISIBLE
                text = additional.text
                // As in the text row, the adapter maps coin_status to the text color, the
                // background color and the icon.
                setTextColor(adapter.getCoinStatusColor(context, additional.coin_status))
                setNormalBackgroundColor(adapter.getCoinTextColor(context, additional.coin_status))
                // With icon_type 0 the leading drawable is cleared.
                if (additional.icon_type != 0) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        adapter.getCoinDrawable(context, additional.coin_status), null, null, null
                    )
                } else {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}
