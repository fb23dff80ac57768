/*
 * Binds a left-side video hint message into a ProfileCardBinding. The body text comes from the
 * hint's getHintContent, using the current user's id and the message's sender id, and a tap
 * reports action 17 with the holder's position. An optional additional block fills the state badge
 * with text, colors and an optional start icon, all chosen by coin_status.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileCardBinding
import user.UserManager
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

/**
 * 提示消息
 */
class HintVideoLeftViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created on first access and reused while RecyclerView recycles this holder for other
     * messages.
     */
    private val binding: ProfileCardBinding? by lazy { createBinding(itemView) }

    fun bindData(data: MessageUIBean, action: ((action: Int, pos: Int) -> Unit)?) {
        val currentUserId=UserManager.getInstance().getUserInfo().id
        // Falls back to blank text when the message has no hintVideo, so a recycled row does not
        // keep an earlier hint.
        val hintContent=data.hintVideo?.getHintContent(currentUserId, data.userId)?:""
        binding?.body?.apply {
            visibility = View.GONE
            visibility = View.VISIBLE
            text = hintContent
            setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // 17：左侧视频提示点击
                    action?.invoke(17, bindingAdapterPosition)
                }
            })
        }
        // Hidden on every bind so that a message without additional does not show a badge left
        // over from a recycled row.
        binding?.state?.isGone=true
        val additional = data.hintVideo?.additional
        if (additional != null) {
            binding?.state?.apply {
                visibility = View.VISIBLE
                text = additional.text
                setTextColor(adapter.getCoinStatusColor(context, additional.coin_status))
                setNormalBackgroundColor(adapter.getCoinTextColor(context, additional.coin_status))
                // An icon_type of 0 clears the start drawable, and any other value sets the
                // coin_status drawable, so stale icons are replaced either way.
                if (additional.icon_type != 0) {
                    adapter.getCoinDrawable(context, additional.coin_status).apply {
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            this,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    companion object {
        val TAG = HintVideoLeftViewHolder::class.java.simpleName
        private fun HintVideoLeftViewHolder.createBinding(itemView: View) =
            ProfileCardBinding.bind(itemView)

    }
}
