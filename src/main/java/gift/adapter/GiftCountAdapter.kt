/*
 * Lists a gift's batch counts in a RecyclerView and colors the text of the cell whose num matches
 * the gift's current count. setGift replaces the gift and redraws all cells. A click stores that
 * entry's num as the gift's count on the shared Gift object and passes the position to the
 * listener. Unlike the batch adapter, the click does not redraw anything itself, so the colors
 * change only after setGift or another notify on this adapter.
 */
package gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.gift.Gift
import com.core.common.utils.CommonUtils
import databinding.ItemGiftCountBinding
import resources.Colors

class GiftCountAdapter(private val listener: CountListener) :
    RecyclerView.Adapter<GiftCountAdapter.GiftCountViewHolder>() {

    private var gift: Gift? = null

    fun setGift(gift: Gift?) {
        this.gift = gift
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Uses the entry's hashCode as its id, or 0 when the gift or its list is null.
        return gift?.batch_items?.get(position)?.hashCode()?.toLong() ?: 0
    }

    override fun getItemCount(): Int {
        return gift?.batch_items?.size ?: 0
    }

    override fun onBindViewHolder(holder: GiftCountViewHolder, position: Int) {
        val binding = holder.binding
        val giftBatchItem = gift?.batch_items?.get(position)
        binding.countText.text = giftBatchItem?.num.toString()

        val gitFtCount = this.gift?.count
        // A missing num counts as 1, so such a cell is colored as selected when the gift's count
        // is 1.
        val giftCount = this.gift?.batch_items?.get(position)?.num ?: 1
        if (gitFtCount == giftCount)
            // Both colors are resolved from the application context rather than the cell's own
            // context.
            binding.countText.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), Colors.selected))
        else
            binding.countText.setTextColor(ContextCompat.getColor(CommonUtils.getAppContext(), Colors.normal))
        binding.itemContainer.setOnClickListener {
            onItemClick(position, it)
        }
    }

    private fun onItemClick(
        position: Int,
        it: View?
    ) {
        gift?.also {
            // Sets the same fallback of 1 as the binding, so a clicked entry without num sets
            // count to 1.
            it.count = it.batch_items?.get(position)?.num ?: 1
        }
        // Passes the index into batch_items, not the num.
        listener.onItemSelected(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCountViewHolder {
        val binding = ItemGiftCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftCountViewHolder(binding)
    }

    inner class GiftCountViewHolder(val binding: ItemGiftCountBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface CountListener {
        fun onItemSelected(count: Int)
    }
}
