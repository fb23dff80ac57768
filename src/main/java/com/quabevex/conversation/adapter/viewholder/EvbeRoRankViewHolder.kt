/*
 * Binds a party room rank card that adds up gift and game consumption from bean.memberExtendBean
 * and shows each category only when its total is positive. A visible category gets its count and a
 * nested list of top entries. A hidden category collapses its icon, count and list together. A
 * 10dp horizontal margin is applied to the root on every bind.
 */
package com.quabevex.conversation.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quabevex.conversation.adapter.MessageAdapter
import com.quabevex.conversation.adapter.GiftConsumeAdapter
import com.quabevex.conversation.adapter.GiftPriceAdapter
import com.garsavo.bean.MessageUIBean
import app.databinding.EvbeRoRankBinding
import app.live.TextFormatter
import app.util.DensityUtils

class EvbeRoRankViewHolder(
    itemView: View,
    private val adapter: MessageAdapter,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = lazy { createBinding(itemView) }

    fun bind(bean: MessageUIBean) {
        binding.value?.root?.let {
            // The cast throws unless the root's parent supplies MarginLayoutParams; reassigning
            // the params makes the margin change take effect.
            var lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = DensityUtils.dpToPx(10)
            lp.marginEnd = DensityUtils.dpToPx(10)
            it.layoutParams = lp
        }
        val evbeRoRank = bean.memberExtendBean?.party_room_rank
        // A missing rank or missing field counts as 0, so with no rank data both sections hide and
        // the total shows the formatted 0.
        val giftTotal = evbeRoRank?.gift_consume ?: 0
        val gameTotal = evbeRoRank?.game_consume ?: 0
        binding.value?.total?.let {
            // The total is the sum of both categories, e.g. gift 1200 plus game 300 gives
            // formatCount(1500).
            it.text = String.format("%s", TextFormatter.formatCount(giftTotal + gameTotal))
        }
        if (giftTotal > 0) {
            binding.value?.giftIcon?.let {
                it.visibility = View.VISIBLE
            }
            binding.value?.giftCount?.let {
                it.visibility = View.VISIBLE
                it.text = String.format("%s", TextFormatter.formatCount(giftTotal))
            }
            binding.value?.giftList?.let {
                it.visibility = View.VISIBLE
                // With item animations turned off, swapping in a new adapter on rebind is not
                // animated.
                it.itemAnimator = null
                // A new adapter is created on every bind; a null top list sets no adapter, which
                // leaves the visible list empty.
                it.adapter = evbeRoRank?.gift_consume_top?.let { list ->
                    GiftPriceAdapter(list)
                }
            }
        } else {
            binding.value?.giftIcon?.visibility = View.GONE
            binding.value?.giftList?.visibility = View.GONE
            binding.value?.giftCount?.visibility = View.GONE
        }
        if (gameTotal > 0) {
            binding.value?.gameIcon?.let {
                it.visibility = View.VISIBLE
            }
            binding.value?.gameCount?.let {
                it.visibility = View.VISIBLE
                it.text = String.format("%s", TextFormatter.formatCount(gameTotal))
            }
            binding.value?.gameList?.let {
                it.visibility = View.VISIBLE
                it.itemAnimator = null
                it.adapter = evbeRoRank?.game_consume_top?.let { list ->
                    GiftConsumeAdapter(list)
                }
            }
        } else {
            binding.value?.gameIcon?.visibility = View.GONE
            binding.value?.gameList?.visibility = View.GONE
            binding.value?.gameCount?.visibility = View.GONE
        }
    }

    companion object {
        private val TAG = EvbeRoRankViewHolder::class.java.simpleName
        private fun createBinding(itemView: View): EvbeRoRankBinding {
            return EvbeRoRankBinding.bind(itemView)
        }
    }
}
