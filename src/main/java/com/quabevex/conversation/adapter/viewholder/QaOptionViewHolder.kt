/*
 * Shows a customer-service option message: a top text, an optional bottom text and a vertical
 * option list. The options and the message id go to a CustomerServiceAdapter. The bottom line
 * appears only when it has text.
 */
package com.quabevex.conversation.adapter.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.CustomerServiceAdapter
import com.garsavo.bean.MessageUIBean
import databinding.QaOptionBinding
import res.BubbleDrawables
import res.ResIds

class QaOptionViewHolder(itemView: View, val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once when the holder is created.
     */
    private var binding = QaOptionBinding.bind(itemView)

    fun bind(data: MessageUIBean) {
        binding?.top?.text = data.qaOptionDef?.content_top
        // Both branches set visibility so a recycled holder does not keep the state of a previous
        // message.
        if (!TextUtils.isEmpty(data.qaOptionDef?.content_bottom)) {
            binding?.bottom?.visibility = View.VISIBLE
            binding?.bottom?.text = data.qaOptionDef?.content_bottom
        } else {
            binding?.bottom?.visibility = View.GONE
        }

        binding?.list?.layoutManager = LinearLayoutManager(itemView.context)
        // The item list is passed as it is, even when qaOptionDef or its items are null.
        binding?.list?.adapter = CustomerServiceAdapter(itemView.context, data.qaOptionDef?.items, data.msgId)

        // The icon is found by id under the root view, and nothing happens if that id is missing
        // from the layout.
        binding?.root?.findViewById<ImageView>(ResIds.bubbleIcon)?.setImageResource(BubbleDrawables.qaBubbleIcon)
    }
}
