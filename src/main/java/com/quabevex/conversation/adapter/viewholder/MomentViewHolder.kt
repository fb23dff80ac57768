/*
 * Shows a moment card inside the conversation list: a footer label, the moment text, a horizontal
 * media strip and two tap targets. The media strip puts the video, if there is one, before the
 * pictures. The photo browser only gets the picture URLs, so openPhotoBrowse shifts the tapped
 * position back by one when a video sits in front. Tapping the subtitle opens the publish screen,
 * and tapping the whole card opens the moment's detail page with its moment_id.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.MomentDetailBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.setOnNoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.MomentItemCardAdapter
import com.garsavo.bean.MessageUIBean
import app.databinding.ListScreenBinding
import app.util.DensityUtils
import res.StringRes
import route.RouteBuilder
import router.Router
import text.StringUtils

class MomentViewHolder(itemView: View, val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    private val binding by lazy { ListScreenBinding.bind(itemView) }

    companion object {
        private val TAG = MomentViewHolder::class.java.simpleName

        /**
         * 打开动态大图
         */
        private fun openPhotoBrowse(
            list: List<String?>?,
            momentData: MomentDetailBean?,
            position: Int,
            x: Int,
            y: Int
        ) {
            // 图片列表不含视频，有视频时位置减一
            val pos = if (momentData?.moment_video == null) position else position - 1

            // Example: with a video, tapping strip position 2 opens picture index 1. x and y are
            // sent as the width and height parameters.
            Router.navigateWithParams(
                "/member/photoBrowse",
                "img_list" to list,
                "pos" to pos,
                "width" to x,
                "height" to y
            )
        }

        /**
         * The view argument is not used; only the route is opened.
         */
        private fun openPublish(view: View?) {
            Router.navigate("/moment/publish")
        }

        private fun openMomentDetail(momentData: MomentDetailBean?, view: View?) {
            Router.navigate("/moment/detail") { putMomentId(momentData, this) }
        }

        /**
         * A null moment gives a null moment_id in the route.
         */
        private fun putMomentId(momentData: MomentDetailBean?, builder: RouteBuilder) {
            builder.put("moment_id", momentData?.moment_id)
        }
    }

    /**
     * Sets every part of the card on each call, because the holder is recycled between messages.
     */
    fun bind(bean: MessageUIBean) {
        binding?.root?.let { root ->
            val linearParams = root.layoutParams as ViewGroup.MarginLayoutParams
            // Insets the card 40dp on both sides. The layoutParams are assigned back so the
            // changed margins are applied.
            linearParams.marginStart = DensityUtils.dpToPx(40)
            linearParams.marginEnd = DensityUtils.dpToPx(40)
            root.layoutParams = linearParams
        }
        val momentData = bean.momentBean
        // Only sex == 1 picks the first label; any other value, or a null moment, gets the default
        // label.
        binding?.footer?.text = if (momentData?.sex == 1) {
            CommonUtils.getAppContext().getString(StringRes.momentLabelSexOne)
        } else {
            CommonUtils.getAppContext().getString(StringRes.momentLabelDefault)
        }
        // The title is hidden only when the content is non-null and empty; null content leaves the
        // title visible with null text.
        if (momentData?.moment_content != null && StringUtils.isEmpty(
                momentData.moment_content
            )
        ) {
            binding?.title?.visibility = View.GONE
        } else {
            binding?.title?.visibility = View.VISIBLE
            binding?.title?.text = momentData?.moment_content
        }
        // Order matters: the video comes first, then the pictures, and openPhotoBrowse relies on
        // this order to map positions.
        val videoPictures = mutableListOf<MomentDetailBean.MediaBean?>()
        if (momentData?.moment_video != null) {
            val info = momentData.moment_video
            // This sets type on the moment's own media object, not on a copy.
            info?.type = 1
            videoPictures.add(info)
        }
        val momentPictures = momentData?.moment_picture_list
        if (momentPictures?.isNotEmpty() == true) {
            videoPictures.addAll(momentPictures)
        }
        // Pictures only, with no video entry, so indices here are one lower than strip positions
        // when a video exists.
        val imgList = momentData?.moment_picture_list?.map {
            it.url
        }
        binding?.list?.run {
            if (videoPictures.isNotEmpty()) {
                visibility = View.VISIBLE
                itemAnimator = null
                // Inside run, adapter means the RecyclerView's adapter, not the holder's
                // MessageAdapter. A new card adapter is made on each bind from a non-null copy of
                // the media list.
                adapter = MomentItemCardAdapter(ArrayList(videoPictures.filterNotNull())) { list, x, y ->
                    openPhotoBrowse(imgList, momentData, list, x, y)
                }
            } else {
                // Hidden when there is neither a video nor a picture.
                visibility = View.GONE
            }
        }
        binding?.subtitle?.apply {
            // Each bind replaces the listener, so only the current moment's handlers stay
            // attached.
            setOnNoDoubleClickListener { view ->
                openPublish(view)
            }
        }
        binding?.root?.run {
            setOnNoDoubleClickListener { view ->
                openMomentDetail(momentData, view)
            }
        }
    }
}
