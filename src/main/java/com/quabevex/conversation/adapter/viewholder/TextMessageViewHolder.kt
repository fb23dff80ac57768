/*
 * Binds a plain text message row from bean.text, with the original content in the bubble, an
 * optional translation beneath it, a coin status label and a risk icon. Bubble background and text
 * colors take per-message overrides when present and default resources otherwise. Each bind
 * rewrites every view's state, so recycled rows carry nothing over. The status label appears only
 * when the current user is an anchor and the text carries additional data. The risk icon depends
 * only on risk_check_type.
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
import app.databinding.TextMessageBinding
import res.BubbleDrawables
import res.ColorRes
import user.UserManager
import app.fragment2.ViewStyleUtils

class TextMessageViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Created on the first bind through createBinding and reused afterwards.
     */
    private val binding = lazy { createBinding(itemView) }
    fun bind(bean: MessageUIBean) {
        val textBean = bean.text
        binding.value?.bubble?.let {
            if (bean.bubbleBg != null) {
                ViewStyleUtils.setViewBackground(it, bean.bubbleBg)
            } else {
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
            // A null text bean leaves the content empty rather than skipping the view.
            it.text = textBean?.content
            it.movementMethod = LinkMovementMethod.getInstance()
            it.autoLinkMask = Linkify.WEB_URLS
            it.setLinksClickable(true)
            it.setTextIsSelectable(true)
        }
        binding.value?.translateContent?.let {
            // The translation view shows only for a non-empty translate_content; for example, null
            // or "" gives GONE.
            it.visibility =
                if (textBean?.translate_content?.isNotEmpty() == true) View.VISIBLE else View.GONE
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
            it.setText(textBean?.translate_content)
            it.movementMethod = LinkMovementMethod.getInstance()
            it.linksClickable = true
            it.autoLinkMask = Linkify.WEB_URLS
            it.setTextIsSelectable(true)
        }
        binding.value?.additionalState?.let {
            // Hidden first, so a message that fails the anchor or additional check shows no label
            // from an earlier row.
            it.visibility = View.GONE
        }
        // The coin status label is only shown to anchors
        if (UserManager.getInstance().userInfo.isAnchor() && textBean != null) {
            textBean.additional?.let { add ->
                binding.value?.additionalState?.let {
                    it.visibility = View.VISIBLE
                    it.text = add.text
                    it.setTextColor(
                        adapter.getCoinStatusColor(
                            it.context,
                            add.coin_status
                        )
                    )
                    it.setNormalBackgroundColor(
                        adapter.getCoinTextColor(
                            it.context,
                            add.coin_status
                        )
                    )
                    // The compound drawables are cleared on every shown label, so no icon from a
                    // recycled view survives.
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
        binding.value?.riskIcon?.let {
            // Shown only when risk_check_type equals 1, whatever the user's role; a missing text
            // bean or missing additional data counts as not 1 and hides the icon.
            it.visibility =
                if (textBean?.additional?.risk_check_type == 1) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private val TAG = TextMessageViewHolder::class.java.simpleName
        private fun createBinding(itemView: View): TextMessageBinding {
            return TextMessageBinding.bind(itemView)
        }
    }
}
