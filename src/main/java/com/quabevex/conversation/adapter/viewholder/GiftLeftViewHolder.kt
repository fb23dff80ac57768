/*
 * Binds an incoming gift message row: it shows the gift's name, its count prefixed with "x" and
 * its icon. A tap on the bubble reports code 9 and the row position through the callback.
 */
package com.quabevex.conversation.adapter.viewholder

import app.databinding.GiftLeftBinding
import image.ImageLoader
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

class GiftLeftViewHolder(itemView: View, private val adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private val binding by lazy { GiftLeftBinding.bind(itemView) }

    fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
        val gift = bean.gift
        binding?.let {
            it.giftName.text = gift?.gift?.name
            it.giftCount.text = String.format("x%s", gift?.count.toString())
        }
        ImageLoader.load(binding?.giftIcon, gift?.gift?.icon_url)
        binding?.bubble?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after items shift.
                callback?.invoke(9, this@GiftLeftViewHolder.bindingAdapterPosition)
            }
        })
    }
}
