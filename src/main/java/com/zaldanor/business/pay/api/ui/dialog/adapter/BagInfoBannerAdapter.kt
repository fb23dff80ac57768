/*
 * Drives a text-only banner over a bag list in which page 0 always carries a fixed info text and
 * every later page describes its own bag's send time. Binding branches on the page position first,
 * so the bag at position 0 never shows its send_at.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.utils.CommonUtils
import com.core.common.utils.hideView
import com.core.common.utils.showView
import com.zaldanor.business.pay.api.bean.Product
import com.youth.banner.adapter.BannerAdapter
import app.ui.binding.BagInfoItemBinding
import pay.StringIds

class BagInfoBannerAdapter(data: MutableList<Product.VoiceRoomBag>) : BannerAdapter<Product.VoiceRoomBag, BagInfoBannerAdapter.InfoViewHolder>(data) {

    inner class InfoViewHolder(val binding: BagInfoItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindView(holder: InfoViewHolder, data: Product.VoiceRoomBag, position: Int, size: Int) {
        // The first page always shows the general info text
        if (position == 0) {
            holder.binding.tvInfo.showView()
            holder.binding.tvInfo.text = CommonUtils.getAppContext().getString(StringIds.bagInfoText)
        } else {
            // From position 1 on, a null send_at hides the text, so that page shows an empty item;
            // otherwise send_at fills the argument of the sendAtFormatted resource.
            if (data.send_at != null) {
                holder.binding.tvInfo.showView()
                holder.binding.tvInfo.text = CommonUtils.getAppContext().getString(StringIds.sendAtFormatted, data.send_at)
            } else {
                holder.binding.tvInfo.hideView()
            }
        }
    }

    /**
     * Each page gets a freshly inflated binding that is not attached to the parent, which the
     * banner adds itself.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(
            BagInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
