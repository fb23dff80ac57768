/*
 * Binds a nullable list of gifts to RecyclerView rows. Each row shows the gift icon or a default
 * image, and a tap reports the row position through the callback. The type string only decides
 * whether rows get the car background.
 */
package app.gift.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.SafeAccess
import com.core.common.bean.gift.Gift
import com.core.common.utils.setOnNoDoubleClickListener
import databinding.GiftWallItemBinding
import gift.R
import image.load

/**
 * 礼物列表 Adapter
 */
class GiftAdapter(
    private val gifts: List<Gift>?,
    private val type: String,
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
    
    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // Both branches set the background, so a recycled holder never keeps the car image from an
        // earlier bind.
        if (type == HONOR_TYPE_CAR) {
            holder.binding.itemBg.setBackgroundResource(R.mipmap.img_honor_car)
        } else {
            holder.binding.itemBg.background = null
        }
        // A missing or out-of-range item falls through to the default icon instead of throwing.
        SafeAccess.safeGetListItem(gifts, position)?.let { gift ->
            if (gift.gift_id == -1) {
                holder.binding.ivGift.setImageResource(R.mipmap.ic_gift_default)
            } else {
                if (gift.icon_url.isNullOrEmpty()) {
                    holder.binding.ivGift.setImageResource(R.mipmap.ic_gift_default)
                } else {
                    holder.binding.ivGift.load(gift.icon_url)
                }
            }
        } ?: holder.binding.ivGift.setImageResource(R.mipmap.ic_gift_default)
        // The callback receives the bound position rather than the Gift. The listener is replaced
        // on every bind.
        holder.binding.root.setOnNoDoubleClickListener {
            callback(position)
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(
            GiftWallItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    /**
     * A null list yields zero rows.
     */
    override fun getItemCount(): Int = gifts?.size ?: 0
    
    inner class GiftViewHolder(val binding: GiftWallItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val HONOR_TYPE_CAR = "honor_type_car"
    }
}
