/*
 * Binds a two-language message row from bean.bothSideText, with the receiver's original text in
 * the start view, its translation in the end view and an optional status label. Every bind
 * rewrites background, colors, text and visibility, so a recycled row keeps no values from an
 * earlier message. Per-message bubble and color overrides take priority over the default
 * resources. The label's colors and icon come from the adapter, keyed by coin_status.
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
import app.databinding.ToolbarBinding
import res.BubbleDrawables
import res.ColorRes
import app.fragment2.ViewStyleUtils

class BothSideReceiverViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Resolved through createBinding on first use, then reused on every later bind of this holder.
     */
    private val binding = lazy { createBinding(itemView) }
    fun bind(bean: MessageUIBean) {
        val bothSideBean = bean.bothSideText
        binding.value?.toolbar?.let {
            // A custom bubbleBg wins; otherwise the default receiver bubble is set explicitly, so
            // a recycled row drops an earlier custom background.
            if (bean.bubbleBg != null) {
                ViewStyleUtils.setViewBackground(it, bean.bubbleBg)
            } else {
                it.setBackgroundResource(BubbleDrawables.BUBBLE_RECEIVER)
            }
        }
        binding.value?.start?.let {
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
            it.text = bothSideBean?.receiver_content
            // Lets taps on linked spans open the link while the text also stays selectable.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.autoLinkMask = Linkify.WEB_URLS
            it.linksClickable = true
            it.setTextIsSelectable(true)
        }
        binding.value?.end?.let {
            // A null or empty translation hides the view, e.g. "" gives GONE and "Hola" gives
            // VISIBLE; the text is still assigned either way.
            it.visibility = if (bothSideBean?.translate_receiver_content?.isNotEmpty() == true) {
                View.VISIBLE
            } else View.GONE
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
            it.setText(bothSideBean?.translate_receiver_content)
            it.movementMethod = LinkMovementMethod.getInstance()
            it.linksClickable = true
            it.autoLinkMask = Linkify.WEB_URLS
            it.setTextIsSelectable(true)
        }
        binding.value?.state?.let {
            // Hidden first, so a message without additional data does not show the label left over
            // from a previous row.
            it.visibility = View.GONE
        }
        bothSideBean?.additional?.let { add ->
            binding.value?.state?.let {
                it.visibility = View.VISIBLE
                it.text = add.text
                it.setTextColor(adapter.getCoinStatusColor(it.context, add.coin_status))
                it.setNormalBackgroundColor(adapter.getCoinTextColor(it.context, add.coin_status))
                // A non-zero icon_type puts the adapter's coin drawable at the start; zero clears
                // every compound drawable, so no old icon remains.
                if (add.icon_type != 0) {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        adapter.getCoinDrawable(it.context, add.coin_status),
                        null,
                        null,
                        null
                    )
                } else {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    companion object {
        private val TAG = BothSideReceiverViewHolder::class.java.simpleName
        private fun createBinding(itemView: View): ToolbarBinding {
            return ToolbarBinding.bind(itemView)
        }
    }
}
