/*
 * Shows each EmojiCustom's key as text in a RecyclerView row and passes the tapped item to
 * listener.onEmojiCustomClick unless readOnly is set. Rows whose key is null or empty are hidden.
 */
package com.core.uikit.emoji.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.uikit.emoji.bean.EmojiCustom
import com.core.uikit.emoji.view.UiKitEmojiNormalView
import databinding.EmojiListItemBinding

class EmojiListAdapter(
    var context: Context?,
    var items: ArrayList<EmojiCustom>,
    var listener: UiKitEmojiNormalView.EmojiClickListener?,
    var readOnly: Boolean = false
) : RecyclerView.Adapter<EmojiListAdapter.EmojiListViewHolder>() {

    inner class EmojiListViewHolder(val binding: EmojiListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiListViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemView = EmojiListItemBinding.inflate(inflater)
        return EmojiListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: EmojiListViewHolder, position: Int) {
        val binding = holder.binding
        val item = items[position]

        binding.emojiText.visibility = View.VISIBLE
        binding.emojiText.text = item.key ?: ""

        if (!readOnly) {
            binding.emojiText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // item is captured at bind time, so the click reports the EmojiCustom that
                    // held this position when the row was bound.
                    listener?.onEmojiCustomClick(item)
                }
            })
        }

        // TextUtils.isEmpty is true for both null and "", so a null key shows empty text and the
        // whole row is GONE, while a key such as "a" stays VISIBLE.
        binding.root.visibility = if (TextUtils.isEmpty(item.key)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
