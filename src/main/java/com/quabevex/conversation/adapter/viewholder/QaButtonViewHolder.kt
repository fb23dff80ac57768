/*
 * Shows a customer-service button message: the top text, a vertical list of buttons and a fixed
 * bubble icon. A CustomerServiceButtonAdapter gets the whole button definition and the message id.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.CustomerServiceButtonAdapter
import com.garsavo.bean.MessageUIBean
import databinding.QaButtonBinding
import res.BubbleDrawables
import res.ResIds

class QaButtonViewHolder(itemView: View, val adapter: MessageAdapter) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once when the holder is created.
     */
    private var binding = QaButtonBinding.bind(itemView)

    /**
     * Sets up a new layout manager and adapter on every bind, so no button list from an earlier
     * message stays.
     */
    fun bind(data: MessageUIBean) {
        binding?.title?.text = data.qaButtonDef?.content_top

        binding?.list?.layoutManager = LinearLayoutManager(itemView.context)
        binding?.list?.adapter = CustomerServiceButtonAdapter(itemView.context, data.qaButtonDef, data.msgId)

        // The icon is found by id under the root view, and nothing happens if that id is missing
        // from the layout.
        binding?.root?.findViewById<ImageView>(ResIds.bubbleIcon)?.setImageResource(BubbleDrawables.qaBubbleIcon)
    }
}
