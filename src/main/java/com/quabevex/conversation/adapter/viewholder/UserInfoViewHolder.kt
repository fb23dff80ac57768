/*
 * Shows the other member's avatar and nickname with a follow button. A tap reports the click to
 * the GrowingIO auto-tracker, logs an analytics event and asks MessageRepository to check the
 * member. onFollowResult then shows any message it returns. On success it shows a follow toast and
 * calls the caller's callback with a fixed code and the holder's current adapter position.
 */
package com.quabevex.conversation.adapter.viewholder

import analytics.EventTracker
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.ToastUtils
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import databinding.UserInfoBinding
import image.ImageLoader
import msg.conversation.MessageRepository
import res.StringRes

class UserInfoViewHolder(itemView: View, val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound lazily on the first bind call, then reused for every later bind of this recycled view.
     */
    private val binding by lazy { UserInfoBinding.bind(itemView) }

    companion object {
        private val TAG = UserInfoViewHolder::class.java.simpleName

        /**
         * The click is reported to the tracker before anything else; the member id may be null if
         * memberExtendBean is missing.
         */
        fun onFollowClick(
            bean: MessageUIBean,
            callback: ((Int, Int) -> Unit)?,
            holder: UserInfoViewHolder,
            view: View
        ) {
            ViewClickInjector.viewOnClick(null, view)
            // 统计私信详情页-提示关注事件
            EventTracker.trackAppClick(
                title = "msg_detail_page",
                titleCN = "私信详情页",
                elementContent = "hint_follow",
                elementContentCN = "提示关注"
            )
            MessageRepository().checkMember(bean.memberExtendBean?.id) { result, message ->
                onFollowResult(result, message, holder, callback)
            }
        }

        /**
         * Any non-empty message is shown whatever the result, so a success can show two toasts.
         */
        fun onFollowResult(
            result: Boolean,
            message: String?,
            holder: UserInfoViewHolder,
            callback: ((Int, Int) -> Unit)?
        ) {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showToast(message)
            }
            if (result) {
                ToastUtils.showShortToastResId(StringRes.followSuccess)
                // bindingAdapterPosition is read when the result arrives, not when tapped;
                // RecyclerView returns NO_POSITION if the holder is no longer bound.
                callback?.invoke(26, holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * Each bind sets a new click listener that holds this bean and callback, replacing the one
     * from an earlier message.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    fun bind(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
        ImageLoader.load(binding?.avatar, bean.memberExtendBean?.avatar)
        binding?.nickname?.text = bean.memberExtendBean?.nickname
        binding?.follow?.setOnClickListener { view ->
            onFollowClick(bean, callback, this, view)
        }
    }
}
