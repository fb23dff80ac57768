/*
 * Binds the rewards of one sign-in day. Each reward shows its icon, an "x" count and VIP markers.
 * The status of the owning signItem decides whether the icon and count are dimmed to half alpha. A
 * click on any reward calls onRewardClick with 1, and SignDayAdapter turns that into a status
 * check.
 */
package com.quararo.iwee.live.ui.videolist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import com.core.common.bean.member.SignDataItem
import com.core.common.utils.setOnNoDoubleClickListener

class SignRewardAdapter(val context: Context, val signItem: SignDataItem?, val rewards: ArrayList<SignDataItem.SignReward>, var onRewardClick: ((day: Int) -> Unit)?) : RecyclerView.Adapter<SignRewardAdapter.RewardViewHolder>() {

    companion object

    inner class RewardViewHolder(val binding: com.quararo.iwee.live.databinding.ItemSignRewardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = com.quararo.iwee.live.databinding.ItemSignRewardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val b = holder.binding
        val r = rewards.getOrNull(position)
        ImageLoader.load(b.ivIcon, r?.icon_url)
        b.tvCount.text = "x${r?.award_count}"
        // A null is_vip counts as a non-VIP reward.
        val isVipReward = r?.is_vip ?: false
        if (isVipReward) {
            b.vipTag.visibility =  View.VISIBLE
            b.vipMask.visibility =  View.VISIBLE
        } else {
            b.vipTag.visibility = View.GONE
            b.vipMask.visibility = View.GONE
        }

        // Status 1 dims every reward. If signItem is null, isSign is false.
        val isSign = signItem?.status == 1
        if (isSign) {
            b.ivIcon.alpha = 0.5F
            b.tvCount.alpha = 0.5F
        }else{
            // Example: for status 2 a VIP reward gets 0.5 and a plain reward gets 1. For status 3
            // both get 1. A null signItem also dims VIP rewards, because null != 3.
            if (isVipReward) {
                if (signItem?.status != 3){
                    b.ivIcon.alpha = 0.5F
                    b.tvCount.alpha = 0.5F
                } else{
                    b.ivIcon.alpha = 1F
                    b.tvCount.alpha = 1F
                }
            } else{
                b.ivIcon.alpha = 1F
                b.tvCount.alpha = 1F
            }
        }

        // Check if it's the 7th day
        if (signItem?.day_num == 7 && position == 0) {
            // Hide the count of the first reward on the 7th day
            b.tvCount.visibility = View.GONE

        } else {
            b.tvCount.visibility = View.VISIBLE
        }


        b.clRoot.setOnNoDoubleClickListener {
            // The argument is always 1, whatever reward was clicked.
            onRewardClick?.invoke(1)
        }
    }

    override fun getItemCount() = rewards.size
}
