/*
 * Shows a horizontal list of emoji strings and sends the tapped text to listener.onEmojiClick. The
 * last position is drawn as a footer whose click goes to listener.onFooterClick, so with five
 * items, positions 0 to 3 are emoji and position 4 is the footer.
 */
package com.core.uikit.emoji.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.uikit.emoji.view.HorizontalEmojiNormalView
import databinding.EmojiListItemBinding
import util.isNullOrNoEmpty

class HorizontalEmojiListAdapter(
    var context: Context?,
    var items: ArrayList<String>,
    var listener: HorizontalEmojiNormalView.EmojiClickListener?
) : RecyclerView.Adapter<HorizontalEmojiListAdapter.HorizontalEmojiViewHolder>() {

    inner class HorizontalEmojiViewHolder(val binding: EmojiListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalEmojiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = EmojiListItemBinding.inflate(inflater)
        return HorizontalEmojiViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: HorizontalEmojiViewHolder, position: Int) {
        val binding = holder.binding
        binding.emojiText.visibility = View.VISIBLE

        //尾布局效果
        binding.footer.visibility = View.GONE

        binding.emojiText.text = items[holder.adapterPosition]
        binding.emojiText.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reads the text on screen at tap time rather than a value captured at bind time.
                listener?.onEmojiClick(holder.binding.emojiText.text.toString())
            }
        })

        // The last string is still set as text above, but its text view is hidden here, so it is
        // never shown or clicked as an emoji.
        if (position == items.size - 1) {
            binding.root.visibility = View.VISIBLE
            binding.emojiText.visibility = View.GONE
            binding.footer.visibility = View.VISIBLE
            binding.footer.setOnClickListener { listener?.onFooterClick(it) }
        } else {
            // root is set in both branches, so a holder recycled from the footer position takes
            // its visibility from this item.
            binding.root.visibility =
                if (items[position].isNullOrNoEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
