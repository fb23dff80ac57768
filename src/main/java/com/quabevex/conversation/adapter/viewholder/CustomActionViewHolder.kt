/*
 * Builds the text of a custom-action message from its item list and shows it in one TextView.
 * Items with an empty action_type are added as plain text. Every other item gets a link colour and
 * an ActionClickableSpan, so tapping it sends that item's android_action to Router. The spans only
 * respond to taps because bind sets LinkMovementMethod after setting the text.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.CommonUtils
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.CustomActionBean
import com.garsavo.bean.MessageUIBean
import databinding.CustomActionBinding
import res.ColorRes
import router.Router
import text.StringUtils

class CustomActionViewHolder(itemView: View, val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {

    /**
     * Runs when its span is tapped and hands the item's android_action to Router, with null passed
     * as orEmpty() gives it.
     */
    class ActionClickableSpan(private val action: CustomActionBean.CustomAction) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.navigate(action.android_action.orEmpty())
        }
    }

    /**
     * Bound lazily on the first bind call, then reused for every later bind of this recycled view.
     */
    private val binding by lazy { CustomActionBinding.bind(itemView) }

    companion object {
        private val TAG = CustomActionViewHolder::class.java.simpleName
    }

    /**
     * Rebuilds the whole text on each call, so no text or spans from an earlier message survive
     * recycling; a null customAction or null items gives empty text.
     */
    fun bind(bean: MessageUIBean) {
        val custom = bean.customAction

        val msgBuilder = SpannableStringBuilder()
        custom?.items?.forEach { item ->

            if (StringUtils.isEmpty(item.action_type)) {
                // Plain items are added without spans and the loop moves on to the next item.
                msgBuilder.append(item.content)
                return@forEach
            }
            // Each clickable item gets its own builder so the span offsets run from 0 within that
            // item; appending it to msgBuilder keeps the spans and moves them. For example, "Hi "
            // plain plus "tap" clickable gives spans over positions 3 to 6.
            val clickBuilder = SpannableStringBuilder()
            clickBuilder.append(item.content)

            val colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(CommonUtils.getAppContext(), ColorRes.actionLinkColor)
            )
            // The span covers the whole item content; null content gives length 0.
            clickBuilder.setSpan(colorSpan, 0, item.content?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val span = ActionClickableSpan(item)
            // The click span covers the same range as the colour, so the whole coloured text is
            // tappable.
            clickBuilder.setSpan(span, 0, item.content?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            msgBuilder.append(clickBuilder)
        }

        binding?.text?.run {
            text = msgBuilder
            // 关键点：设置 LinkMovementMethod，否则点击无效
            // LinkMovementMethod 是 Android 中用于处理文本链接点击事件的工具类
            // 如果不设置这个方法，即使 TextView 中有超链接，系统也不会响应点击事件
            // 而 LinkMovementMethod 是处理链接点击事件的专用方法
            // 因此，必须为 TextView 设置 LinkMovementMethod，才能使得链接可交互
            // 这是使用 TextView 实现超链接功能时不可忽略的一个步骤
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
