/*
 * Renders reward entries as cards. Each item is a Triple of a type key, a count and an optional
 * payload, and only the gift type reads that payload. Binding picks the icon and name from the
 * type key and prints the count. It then adjusts the card layout from the list size: with two or
 * four items it shifts cards toward the end or the start, and with three it sizes each card from
 * the screen width. The compact flag widens the inset used for three items and makes names white.
 */
package app.gift.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.fragment2.ScreenUtils.getScreenWidth
import app.util.DensityUtils.dpToPx
import com.core.common.bean.gift.Gift
import com.core.common.utils.CommonUtils
import com.core.common.utils.ListUtils
import com.core.common.utils.SpannableUtils
import databinding.RewardItemBinding
import gift.R
import image.load

/**
 * 奖励卡片 Adapter
 */
class RewardCardAdapter(
    private val context: Context,
    private val list: ArrayList<Triple<String, Int?, Any?>>,
    private val compact: Boolean = false
) : RecyclerView.Adapter<RewardCardAdapter.RewardViewHolder>() {
    
    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val binding = holder.binding
        // The item is treated as nullable, and every later read of it goes through a null check.
        val item = ListUtils.getItem(list, position)
        val type = item?.let { it.component1() }
        // An unknown type key matches no branch, so the icon and name keep whatever the reused
        // view last showed.
        when (type) {
            TYPE_VIDEO_CARD -> {
                binding.ivIcon.setImageResource(SpannableUtils.getSmallLevelResId(270))
                binding.tvName.text = CommonUtils.getAppContext().getString(R.string.backpack_video_card)
            }
            TYPE_GIFT -> {
                // Only this branch reads the third element, and it casts it to Gift.
                val gift = item?.let { it.component3() } as Gift?
                binding.ivIcon.load(gift?.icon_url)
                binding.tvName.text = gift?.name.toString()
            }
            TYPE_CHAT_CARD -> {
                binding.ivIcon.setImageResource(R.mipmap.ic_backpack_free_chat_card)
                binding.tvName.text = CommonUtils.getAppContext().getString(R.string.backpack_chat_card)
            }
            TYPE_DIAMOND -> {
                binding.ivIcon.setImageResource(SpannableUtils.getLevelResId(270))
                binding.tvName.text = CommonUtils.getAppContext().getString(R.string.backpack_diamond)
            }
            TYPE_MATCH_CARD -> {
                binding.ivIcon.setImageResource(R.mipmap.ic_backpack_match_card)
                binding.tvName.text = CommonUtils.getAppContext().getString(R.string.backpack_match_card)
            }
        }
        val count = item?.let { it.component2() }
        // A count of 3 gives the label x3 followed by a space.
        binding.tvCount.text = String.format("x%d ", count)
        when {
            // Positions 0 and 2 lean fully to the end with a 10dp end margin, and the others lean
            // fully to the start with a 10dp start margin. The opposite margin is zeroed each time
            // because holders are reused.
            list.size == 2 || list.size == 4 -> when (position) {
                0, 2 -> {
                    val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalBias = 1f
                    params.marginEnd = dpToPx(10)
                    params.marginStart = 0
                }
                else -> {
                    val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
                    params.horizontalBias = 0f
                    params.marginStart = dpToPx(10)
                    params.marginEnd = 0
                }
            }
            // Widths are set only for three items. Other sizes, such as 1 or 5, keep the inflated
            // widths.
            list.size == 3 -> {
                // Example: with a 1080px screen where dpToPx(60) gives 180, each container is
                // (1080 - 180) / 3 = 300px and the content is 10dp narrower. Compact subtracts
                // 90dp instead.
                val itemWidth = (getScreenWidth(CommonUtils.getAppContext()) - dpToPx(if (compact) 90 else 60)) / 3
                binding.container.layoutParams?.width = itemWidth
                binding.content.layoutParams?.width = itemWidth - dpToPx(10)
                // Position 1 keeps whatever bias its layout already has.
                when (position) {
                    0 -> {
                        val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = 1f
                    }
                    2 -> {
                        val params = binding.content.layoutParams as ConstraintLayout.LayoutParams
                        params.horizontalBias = 0f
                    }
                }
            }
        }
        // Non-compact binds never set the color, so the inflated default applies.
        if (compact) {
            binding.tvName.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder(
            RewardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    
    override fun getItemCount(): Int = list.size
    
    inner class RewardViewHolder(val binding: RewardItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val TYPE_VIDEO_CARD = "video_card"
        private const val TYPE_GIFT = "gift"
        private const val TYPE_CHAT_CARD = "chat_card"
        private const val TYPE_DIAMOND = "diamond"
        private const val TYPE_MATCH_CARD = "match_card"
    }
}
