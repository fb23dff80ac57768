/*
 * Binds gift entries into a header row layout, showing each gift's icon, its price as plain text
 * and its count prefixed with x. Holders are created once and rebound as the list scrolls, so
 * onBindViewHolder sets the start margin on every pass: 5 dp for every row after the first and 0
 * for the first.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatHeaderBinding
import app.permission.safeGetListItem
import app.util.DensityUtils
import image.ImageLoader
import com.core.common.bean.member.response.EvbeRoRankBean

class GiftPriceAdapter(private val list: List<EvbeRoRankBean.GiftConsumeBean>) :
    RecyclerView.Adapter<GiftPriceAdapter.GiftPriceViewHolder>() {

    inner class GiftPriceViewHolder(val binding: ChatHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftPriceViewHolder {
        val binding = ChatHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftPriceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftPriceViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 动态设置第一个item之后的marginStart
        if (position != 0) {
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = DensityUtils.dpToPx(5)  // 设置marginStart
            holder.binding.root.layoutParams = layoutParams
        } else {
            // Resetting to 0 matters because a holder bound at a later position may be reused for
            // position 0, and it would otherwise keep its 5 dp margin.
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginStart = 0
            holder.binding.root.layoutParams = layoutParams
        }
        val item = list.safeGetListItem(holder.bindingAdapterPosition) // 安全获取数据源数据
        ImageLoader.load(
            holder.binding.icon,
            url = item?.icon_url
        )
        holder.binding.caption.text = String.format("%s", item?.price)
        // For an item with count 3 the label reads x3.
        holder.binding.label.text = String.format("x%s", item?.count)
    }
}
