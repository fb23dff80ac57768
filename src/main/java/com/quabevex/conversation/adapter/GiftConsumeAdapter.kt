/*
 * Shows gift consumption entries, each with a gift icon loaded into an image view and the
 * formatted consumption amount below it. Rows are inflated once in onCreateViewHolder and filled
 * in onBindViewHolder, which also sets a start margin so that only the first row sits flush.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGiftConsumeBinding
import app.permission.safeGetListItem
import app.util.DensityUtils
import image.ImageLoader
import com.core.common.bean.member.response.EvbeRoRankBean
import app.live.TextFormatter

class GiftConsumeAdapter(private val list: List<EvbeRoRankBean.GiftConsumeBean>) :
    RecyclerView.Adapter<GiftConsumeAdapter.GiftConsumeViewHolder>() {

    inner class GiftConsumeViewHolder(val binding: ItemGiftConsumeBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftConsumeViewHolder {
        val binding = ItemGiftConsumeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftConsumeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftConsumeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // 动态设置第一个item之后的marginStart
        val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first row is reset to 0 explicitly because recycled views keep whatever margin an
        // earlier binding gave them.
        layoutParams.marginStart = if (position != 0) DensityUtils.dpToPx(5) else 0  // 设置marginStart
        holder.binding.root.layoutParams = layoutParams
        val item = list.safeGetListItem(holder.bindingAdapterPosition) // 安全获取数据源数据

        // A missing item and a missing consume value both fall back to 0, so the text still shows
        // a formatted zero.
        val price = item?.consume ?: 0
        ImageLoader.load(
            holder.binding.ivGift,
            url = item?.icon_url
        )
        // 格式化消费数值
        holder.binding.tvConsume.text = String.format("%s", TextFormatter.formatCount(price))
    }
}
