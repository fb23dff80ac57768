/*
 * Binds a plain text message bubble. It picks the bubble background and text colors from the
 * message's style fields or from app defaults. It shows the main text and an optional translation
 * as selectable text with clickable web links, and it shows an optional coin line. Because the
 * holder is recycled, each view is set on both branches. The coin line is hidden first and shown
 * again only when the message carries additional data.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextItemBinding
import app.fragment2.ViewStyleUtils
import res.BubbleDrawables
import app.resources.ColorRes
import com.core.common.utils.CommonUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

class TextViewHolder(itemView: View, private val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG = TextViewHolder::class.java.simpleName



        private fun createBinding(itemView: View): TextItemBinding {
            return TextItemBinding.bind(itemView)
        }
    }

    val binding by lazy {
        createBinding(itemView)
    }

    fun bindData(bean: MessageUIBean) {
        val text = bean.text

        binding?.bubble?.apply {
            // A custom bubbleBg from the message takes priority; without one, the default text
            // bubble drawable is used.
            if (bean.bubbleBg != null) {
                ViewStyleUtils.setViewBackground(this, bean.bubbleBg)
            } else {
                setBackgroundResource(BubbleDrawables.text_bubble)
            }
        }

        binding?.content?.apply {
            val bubbleTextColor = bean.bubbleTextColor
            if (bubbleTextColor != null) {
                ViewStyleUtils.setViewTextColor(this, bubbleTextColor.toInt())
            } else {
                setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.bubble_text))
            }
            setText(text?.content)
            setMovementMethod(LinkMovementMethod.getInstance())
            setAutoLinkMask(Linkify.WEB_URLS)
            setLinksClickable(true)
            setTextIsSelectable(true)
        }

        binding?.translateContent?.apply {
            // The translation shows only for a non-null, non-empty string. Null or "" gives GONE,
            // and any other string such as "hola" gives VISIBLE.
            visibility = if (text != null && text.translate_content != null && text.translate_content!!.length > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            val bubbleSubTextColor = bean.bubbleSubTextColor
            if (bubbleSubTextColor != null) {
                ViewStyleUtils.setViewTextColor(this, bubbleSubTextColor.toInt())

            } else {
                setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.bubble_sub_text))
            }
            setText(text?.translate_content)
            setMovementMethod(LinkMovementMethod.getInstance())
            setAutoLinkMask(Linkify.WEB_URLS)
            setLinksClickable(true)
            setTextIsSelectable(true)
        }

        binding?.additionalText?.apply {
            // It is hidden first so that a recycled row does not keep the coin line from a
            // previous message.
            visibility = View.GONE
        }
        val additional = text?.additional
        if (additional != null) {
            binding?.additionalText?.apply {
                visibility = View.VISIBLE
                this.text = additional.text
                // The text color comes from getCoinStatusColor and the background from
                // getCoinTextColor, both chosen by coin_status in the adapter.
                setTextColor(adapter.getCoinStatusColor(context, additional.coin_status))
                setNormalBackgroundColor(adapter.getCoinTextColor(context, additional.coin_status))
                // Any icon_type other than 0 puts the coin drawable on the start side, while 0
                // clears all compound drawables.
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
