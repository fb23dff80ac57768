/*
 * Renders a hint line whose text comes from the hint's getHintContent for the current user and
 * sender, styled by show_type. Type 1 gets a padded, highlighted block. Every other value,
 * including a missing hint, gets the light style with horizontal padding only and a transparent
 * background.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HintViewBinding
import res.ColorRes
import user.UserManager
import app.util.DensityUtils
import com.core.common.utils.CommonUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

/**
 * 提示消息
 */
class HintViewHolder(itemView: View,
                     private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {

    val TAG = HintViewHolder::class.java.simpleName
    /**
     * Bound eagerly in the constructor rather than lazily on first access.
     */
    private var binding: HintViewBinding?=HintViewBinding.bind(itemView)

    fun bind(data: MessageUIBean) {
        val currentUserId=UserManager.getInstance().getUserInfo().id
        val hintContent=data.hint?.getHintContent(currentUserId, data.userId)?:""
        binding?.hintText?.text=hintContent

        val showType = data.hint?.show_type
        // Both branches set padding, background and text color, so a recycled holder that switches
        // styles keeps nothing from its previous message.
        when (showType) {
            1 -> { // 厚块型
                binding?.hintText?.apply {
                    val padding = DensityUtils.dpToPx(10)
                    setPadding(padding, padding, padding, padding)
                    // Colors are resolved through the application context, not the item view's
                    // context.
                    setNormalBackgroundColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.HINT_HIGHLIGHT_BACKGROUND))
                    setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.HINT_HIGHLIGHT_TEXT))
                }
            }
            else -> { // 默认轻量版（包括 type=0 或无类型）
                binding?.hintText?.apply {
                    // 轻量版：水平 10dp，垂直 0dp
                    setPadding(
                        DensityUtils.dpToPx(10),
                        0,
                        DensityUtils.dpToPx(10),
                        0
                    )
                    // 0 is the fully transparent color int, which removes any highlight
                    // background.
                    setNormalBackgroundColor(0)
                    // 恢复默认文字颜色
                    setTextColor(
                        ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.HINT_DEFAULT_TEXT)
                    )
                }
            }
        }
    }
}
