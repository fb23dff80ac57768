/*
 * Binds a two-language text message row from bean.bothSideText, with the original content in one
 * view and its translation, when present, in a second view. Bubble background and text colors use
 * the per-message overrides or fall back to default resources. Every bind resets each view, so
 * recycled rows show no stale content. The status label is hidden up front and filled in only when
 * the current user is an anchor and the message carries additional data, with colors from the
 * adapter keyed by coin_status.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.CommonUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import app.databinding.BothSideTextBinding
import res.BubbleDrawables
import res.ColorRes
import user.UserManager
import app.fragment2.ViewStyleUtils

class BothSideTextViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Built lazily on the first bind and kept for the life of the holder.
     */
    private val binding = lazy { createBinding(itemView) }
    fun bind(bean: MessageUIBean) {
        val bothSideBean = bean.bothSideText
        binding.value?.bubble?.let {
            if (bean.bubbleBg != null) {
                ViewStyleUtils.setViewBackground(it, bean.bubbleBg)
            } else {
                // The default text bubble is set whenever no override exists, replacing any
                // background left from a previous message.
                it.setBackgroundResource(BubbleDrawables.BUBBLE_TEXT)
            }
        }
        binding.value?.content?.let {
            if (bean.bubbleTextColor != null) {
                bean.bubbleTextColor?.let { color -> ViewStyleUtils.setViewTextColor(it, color) }
            } else {
                it.setTextColor(
                    ContextCompat.getColor(
                        CommonUtils.getAppContext(),
                        ColorRes.COLOR_TEXT
                    )
                )
            }
            it.text = bothSideBean?.content
            it.movementMethod = LinkMovementMethod.getInstance()
            it.autoLinkMask = Linkify.WEB_URLS
            it.setLinksClickable(true)
            it.setTextIsSelectable(true)
        }
        binding.value?.translateContent?.let {
            // Shown only for a non-empty translation; null or "" leaves it GONE.
            it.visibility =
                if (bothSideBean?.translate_content?.isNotEmpty() == true) View.VISIBLE else View.GONE
            if (bean.bubbleSubTextColor != null) {
                bean.bubbleSubTextColor?.let { color -> ViewStyleUtils.setViewTextColor(it, color) }
            } else {
                it.setTextColor(
                    ContextCompat.getColor(
                        CommonUtils.getAppContext(),
                        ColorRes.COLOR_SUB_TEXT
                    )
                )
            }
            it.setText(bothSideBean?.translate_content)
            it.movementMethod = LinkMovementMethod.getInstance()
            it.linksClickable = true
            it.autoLinkMask = Linkify.WEB_URLS
            it.setTextIsSelectable(true)
        }
        binding.value?.state?.let {
            // Reset before the anchor check, so non-anchors, or messages without additional data,
            // never see a stale label.
            it.visibility = View.GONE
        }
        // The coin status label is only shown to anchors
        if (UserManager.getInstance().userInfo.isAnchor() && bothSideBean != null) {
            bothSideBean.additional?.let { add ->
                binding.value?.state?.let {
                    it.visibility = View.VISIBLE
                    it.text = add.text
                    it.setTextColor(adapter.getCoinStatusColor(it.context, add.coin_status))
                    it.setNormalBackgroundColor(adapter.getCoinTextColor(it.context, add.coin_status))
                    // The compound drawables are always cleared here, so this label never shows an
                    // icon even if a recycled view had one.
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    companion object {
        private val TAG = BothSideReceiverViewHolder::class.java.simpleName
        private fun createBinding(itemView: View): BothSideTextBinding {
            return BothSideTextBinding.bind(itemView)
        }
    }
}
