/*
 * Feeds a banner carousel with one page per voice-room bag, showing the bag's image, an optional
 * gift line and an optional send-time line. The banner library calls onCreateHolder to inflate a
 * fresh item binding and onBindView to fill it. Each optional view is shown or hidden on every
 * bind, so a recycled page never keeps text left over from an earlier bag.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.CommonUtils
import com.core.common.utils.SpannableUtils
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.zaldanor.business.pay.api.bean.Product
import com.youth.banner.adapter.BannerAdapter
import app.ui.binding.BagImageItemBinding
import image.ImageLoader
import pay.DrawableIds
import pay.StringIds

class BagImageBannerAdapter(data: List<Product.VoiceRoomBag>) : BannerAdapter<Product.VoiceRoomBag, BagImageBannerAdapter.ImageViewHolder>(data) {

    inner class ImageViewHolder(val binding: BagImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindView(holder: ImageViewHolder, data: Product.VoiceRoomBag, position: Int, size: Int) {
        ImageLoader.load(holder.binding.imageView, data.image_url)

        /**
         * Only a null gift_content hides the subtitle, so an empty string still leaves it visible
         * and blank.
         */
        if (data.gift_content != null) {
            holder.binding.tvSubInfo.showView()
            holder.binding.tvSubInfo.text = data.gift_content
        } else {
            holder.binding.tvSubInfo.hideView()
        }

        if (data.send_at != null) {
            holder.binding.tvBottomDesc.showView()
            SpannableUtils.setRightDrawable(holder.binding.tvBottomDesc, DrawableIds.tagBackground)
            // The send_at value fills the format argument of the sendAtDesc resource, read from
            // the application context rather than the holder's view.
            holder.binding.tvBottomDesc.text = CommonUtils.getAppContext().getString(StringIds.sendAtDesc, data.send_at)
        } else {
            holder.binding.tvBottomDesc.hideView()
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            BagImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
