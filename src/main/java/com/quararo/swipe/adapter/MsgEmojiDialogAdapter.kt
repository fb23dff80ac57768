/*
 * Lists emoji strings, one per row, and reports a tap by passing that row's string to cb; a null
 * list shows no rows.
 */
package com.quararo.swipe.adapter

import databinding.MsgEmojiBinding
import app.permission.safeGetListItem
import com.core.common.listeners.NoDoubleClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class MsgEmojiDialogAdapter(
    private val items: List<String>?,
    private var cb: (String) -> Unit
) : RecyclerView.Adapter<MsgEmojiDialogAdapter.MsgEmojiViewHolder>() {

    override fun onBindViewHolder(holder: MsgEmojiViewHolder, position: Int) {
        val binding = holder.binding
        // A missing entry shows as empty text and is passed to cb as an empty string.
        val mData = items?.safeGetListItem(position)
        binding.emojiText.text = mData?:""
        // The listener is replaced on every bind and captures this bind's string, so a recycled
        // row reports its current emoji.
        binding.emojiContainer.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                cb.invoke(mData?:"")
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgEmojiViewHolder {
        val itemBinding = MsgEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MsgEmojiViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    inner class MsgEmojiViewHolder(val binding: MsgEmojiBinding) :
        RecyclerView.ViewHolder(binding.root)
}
