/*
 * Binds VIP right entries to striped rows, each with an image and a content text. setBeans swaps
 * the list reference that getItemCount and onBindViewHolder read.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import binding.VipRightItemBinding
import com.core.common.bean.commom.VipRightBean
import app.permission.safeGetListItem
import image.ImageLoader
import pay.DrawableIds

internal class VipRightAdapter(private val context: Context) : RecyclerView.Adapter<VipRightAdapter.VipRightViewHolder>() {

    /**
     * Null acts as an empty list, since getItemCount returns 0.
     */
    private var beans: ArrayList<VipRightBean>? = null
    override fun onBindViewHolder(holder: VipRightViewHolder, position: Int) {
        val binding = holder.binding
        val item = this.beans?.safeGetListItem(position)
        // Even positions get one background and odd positions another, so rows alternate: position
        // 0 uses the even one and position 1 the odd one.
        if (position % 2 == 0) {
            binding.root.setBackgroundResource(DrawableIds.ROW_BG_EVEN)
        } else {
            binding.root.setBackgroundResource(DrawableIds.ROW_BG_ODD)
        }
        // Only the first row hides its divider; all later rows show it.
        if (position == 0) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        ImageLoader.load(binding.imageView, item?.image_url)
        binding.contentView.text = item?.content
    }

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
    ): VipRightViewHolder {
        val binding = VipRightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipRightViewHolder(binding)
    }

    /**
     * Only replaces the reference and makes no notify call, so the caller must notify the adapter
     * for new data to appear.
     */
    fun setBeans(beans: ArrayList<VipRightBean>?) {
        this.beans = beans
    }

    override fun getItemCount(): Int {
        return beans?.size ?: 0
    }

    inner class VipRightViewHolder(val binding: VipRightItemBinding) : RecyclerView.ViewHolder(binding.root)
}
