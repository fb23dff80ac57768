/*
 * Binds an outgoing gift message row: it shows the gift's name, its count prefixed with "x", its
 * icon and a recipient label that depends on the message's sex value. A tap on the bubble reports
 * code 10 and the row position, which sets it apart from the incoming row's code 9.
 */
package com.quabevex.conversation.adapter.viewholder

import res.StringRes
import app.databinding.GiftRightBinding
import image.ImageLoader
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.quabevex.conversation.adapter.MessageAdapter
import com.garsavo.bean.MessageUIBean

class GiftRightViewHolder(itemView: View, private val adapter: MessageAdapter) :
    RecyclerView.ViewHolder(itemView) {
    private val binding by lazy { GiftRightBinding.bind(itemView) }


    fun bindData(bean: MessageUIBean, callback: ((Int, Int) -> Unit)?) {
        val gift = bean.gift
        binding?.let {
            it.giftName.text = gift?.gift?.name
            it.giftCount.text = String.format("x%s", gift?.count.toString())
        }
        ImageLoader.load(binding?.giftIcon, gift?.gift?.icon_url)
        binding?.let {
            // A sex of 1 selects the male label, and any other value selects the female label. If
            // the adapter has no context, the text is set to null and the label shows empty.
            it.recipient.text = adapter.context?.getString(
                    if (bean.sex == 1) StringRes.recipientMale else StringRes.recipientFemale
                )
            it.bubble.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The position is read at tap time, so it follows later inserts or removals
                    // above this row.
                    callback?.invoke(10, bindingAdapterPosition)
                }
            })
        }


    }
}
