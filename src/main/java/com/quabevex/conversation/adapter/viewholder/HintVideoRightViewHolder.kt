/*
 * Binds a right-side video hint message into a FeedItemBinding. The body text comes from the
 * hint's getHintContent for the current user and the sender, and a tap reports action 18 with the
 * holder's adapter position.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeedItemBinding
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean
import user.UserManager

class HintVideoRightViewHolder(
    itemView: View,
    private val adapter: MessageAdapter
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Created on first access and kept for the life of the holder.
     */
    private val binding: FeedItemBinding? by lazy { createBinding(itemView) }

    /**
     * 渲染数据
     *
     * @param action 点击回调，参数为动作类型和位置
     */
    fun bindData(data: MessageUIBean, action: ((action: Int, pos: Int) -> Unit)?) {
        val currentUserId=UserManager.getInstance().getUserInfo().id
        val hintContent=data.hintVideo?.getHintContent(currentUserId, data.userId)?:""
        binding?.body?.apply {
            visibility = View.GONE
            visibility = View.VISIBLE
            text = hintContent
            // The position is read when the tap happens, not at bind time, so it follows adapter
            // moves, and it can be RecyclerView.NO_POSITION once the holder is unbound.
            setOnClickListener(object: NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    // 18：右侧视频提示点击
                    action?.invoke(18, bindingAdapterPosition)
                }
            })
        }
    }

    companion object {
        val TAG = HintVideoRightViewHolder::class.java.simpleName
        private fun HintVideoRightViewHolder.createBinding(itemView: View) =
            FeedItemBinding.bind(itemView)
    }
}
