/*
 * Binds a list of voice-room bags into gift item rows, each with a status tag, a price or
 * description line, a content text and an image. The owner hands in the list through setBags and
 * must then ask the RecyclerView to redraw, because setBags does not notify. On each bind the
 * holder's view is wrapped in a new GiftItemBinding held in a shared field, and every write for
 * that row goes through it.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.permission.safeGetListItem
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.zaldanor.business.pay.api.bean.Product
import app.ui.binding.GiftItemBinding
import image.ImageLoader
import pay.DrawableIds
import pay.LayoutIds
import pay.StringIds
import reward.RewardType

class BagListAdapter(private val mContext: Context, private var listener: BagListener?) : RecyclerView.Adapter<BagListAdapter.BagViewHolder>() {

    /**
     * Replaced on every bind, so it refers only to the row bound most recently and is read only
     * within the same onBindViewHolder call.
     */
    private var binding: GiftItemBinding? = null
    /**
     * A null list gives zero rows, and null entries are allowed.
     */
    private var bags: List<Product.VoiceRoomBag?>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagViewHolder {
        return BagViewHolder(
            LayoutInflater.from(mContext).inflate(LayoutIds.giftItem, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BagViewHolder, position: Int) {
        binding = GiftItemBinding.bind(holder.itemView)

        binding?.statusText?.let {
            // The status text auto-sizes uniformly from 10sp down to 6sp in 1sp steps, and the
            // price text below from 10sp down to 8sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it, 6, 10, 1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        binding?.priceText?.let {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                it, 8, 10, 1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }

        // When this lookup gives null, the status and price branches are skipped, but the content
        // text and image below are still set.
        val bag: Product.VoiceRoomBag? = bags?.safeGetListItem(position)

        bag?.let {
            // A send time takes precedence over bag_status, so a bag with both send_at set and
            // bag_status "did_buy" shows the #FFB733 send-time tag; "did_buy" alone shows the
            // #EE7505 tag, and any other status hides the tag.
            if (it.send_at != null) {
                binding?.statusText?.showView()
                binding?.statusText?.let { view -> SpannableUtils.setRightDrawable(view, DrawableIds.tagBackground) }
                binding?.statusText?.setNormalBackgroundColor(Color.parseColor("#FFB733"))
                binding?.statusText?.text = CommonUtils.getAppContext().getString(StringIds.sendAtDesc, it.send_at)
            } else {
                if ("did_buy" == it.bag_status) {
                    binding?.statusText?.showView()
                    binding?.statusText?.let { view -> SpannableUtils.setRightDrawable(view, 0) }
                    binding?.statusText?.setNormalBackgroundColor(Color.parseColor("#EE7505"))
                    binding?.statusText?.text = CommonUtils.getAppContext().getString(StringIds.didBuyText)
                } else {
                    binding?.statusText?.hideView()
                }
            }

            // Gifts, enter effects and avatar frames show their coin price
            if (it.giftType == RewardType.RewardTypeGift ||
                it.giftType == RewardType.RewardTypeEnterEffect ||
                it.giftType == RewardType.RewardTypeAvatarFrame) {
                binding?.priceText?.showView()

                binding?.priceText?.let { view -> SpannableUtils.setRightDrawable(view, DrawableIds.coinIcon) }
                // The numeric price is shown as its plain string form next to the coin drawable.
                binding?.priceText?.text = it.gift_price.toString()
            } else {
                // All other reward types show gift_desc without the coin drawable, and a null
                // description hides the price view.
                val giftDesc = it.gift_desc

                if (giftDesc != null) {
                    binding?.priceText?.showView()
                    binding?.priceText?.let { view -> SpannableUtils.setRightDrawable(view, 0) }
                    binding?.priceText?.text = giftDesc
                } else {
                    binding?.priceText?.hideView()
                }
            }
        }

        // Runs outside the let block, so a null bag sets the content text to null.
        binding?.contentText?.text = bag?.gift_content

        ImageLoader.load(binding?.giftImage, bag?.image_url)
    }

    override fun getItemCount(): Int {
        return bags?.size ?: 0
    }

    /**
     * Only replaces the reference, and getItemCount reads the new size from then on.
     */
    fun setBags(bags: List<Product.VoiceRoomBag?>?) {
        this.bags = bags
    }

    inner class BagViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Takes the selected bag, which may be null, and its position.
     */
    interface BagListener {
        fun onItemSelected(bag: Product.VoiceRoomBag?, position: Int)
    }

}
