/*
 * Shows a gift's batch options in a RecyclerView, one cell per entry of batch_items. The cell
 * whose num equals the gift's count is drawn as selected. setGift swaps in the gift and redraws
 * every cell. A click writes that entry's num into count on the same Gift object the caller passed
 * in, redraws all cells so the selection moves, and then tells the listener the clicked position.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.gift.Gift
import databinding.GiftBatchItemBinding
import image.ImageLoader
import text.StringUtils

class GiftBatchAdapter(private val listener: BatchItemListener) :
    RecyclerView.Adapter<GiftBatchAdapter.GiftBatchViewHolder>() {

    private var gift: Gift? = null

    fun setGift(gift: Gift?) {
        this@GiftBatchAdapter.gift = gift
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Uses the entry's hashCode as its id, or 0 when the gift or its list is null.
        return gift?.batch_items?.get(position)?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int {
        return gift?.batch_items?.size ?: 0
    }

    override fun onBindViewHolder(holder: GiftBatchViewHolder, position: Int) {
        val binding = holder.binding
        val giftBatchItem = gift?.batch_items?.get(position)
        binding.countText.text = giftBatchItem?.num.toString()
        if (!StringUtils.isEmpty(giftBatchItem?.icon_url)) {
            binding.iconImage.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.iconImage, giftBatchItem?.icon_url)
        } else {
            binding.iconImage.visibility = View.GONE
        }
        // For example, with count 10 and entries 1, 10 and 99, only the second cell is selected.
        binding.itemContainer.isSelected = giftBatchItem?.num == gift?.count
        binding.itemContainer.setOnClickListener {
            // The position is captured at bind time; the full redraw after each click rebinds
            // every cell, so captured positions stay current.
            onItemClick(position, it)
        }
    }

    private fun onItemClick(
        position: Int,
        it: View?
    ) {
        gift?.also {
            // Falls back to a count of 1 when the clicked entry has no num.
            it.count = it.batch_items?.get(position)?.num ?: 1
        }
        notifyDataSetChanged()
        // The listener gets the index into batch_items, not the num.
        listener.onItemSelected(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftBatchViewHolder {
        val binding = GiftBatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftBatchViewHolder(binding)
    }

    inner class GiftBatchViewHolder(val binding: GiftBatchItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface BatchItemListener {
        fun onItemSelected(count: Int)
    }
}
