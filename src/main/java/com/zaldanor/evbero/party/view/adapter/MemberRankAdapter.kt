/*
 * Fills a ranked list of room members, one row per member, showing avatar and frame, nickname,
 * role, wealth level, nation, top-three badge, position number and total spend. setMembers only
 * swaps the list reference and triggers no refresh, so the caller must notify the adapter
 * afterwards. Each bind re-creates the row's binding and sets every optional view to visible or
 * gone in both branches, because a recycled row would otherwise keep the previous member's state.
 */
package com.zaldanor.evbero.party.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import app.databinding3.RankItemBinding
import app.permission.safeGetListItem
import app.ui.DisplayTextUtils
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import svga.SvgaResolver

class MemberRankAdapter(private val context: Context) :
    RecyclerView.Adapter<MemberRankAdapter.RankViewHolder>() {

    private var members: List<Member>? = null
    /**
     * Overwritten on every bind, so it only ever refers to the row bound most recently.
     */
    private var binding: RankItemBinding? = null

    fun setMembers(members: List<Member>?) {
        this.members = members
    }

    override fun getItemCount(): Int {
        return members?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes.popup_party_rank_item, parent, false)
        return RankViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        binding = RankItemBinding.bind(holder.itemView)

        val member = members?.safeGetListItem(position)

        val frameDynamicUrl = member?.avatar_frame?.dynamic_url
        // A non-empty animated frame url is resolved as a resource name under svga_res, so "ring"
        // becomes "svga_res/ring", and the result is passed along with the static frame; otherwise
        // only the avatar and static frame are used.
        if (!frameDynamicUrl.isNullOrEmpty()) {
            val resName = "svga_res/$frameDynamicUrl"
            val drawable = SvgaResolver.resolve(CommonUtils.getAppContext(), resName)
            binding?.avatar?.showAvatarWithUrl(
                member?.avatar,
                member?.avatar_frame?.static_url,
                drawable
            )
        } else {
            binding?.avatar?.showAvatarStatesWithUrl(
                member?.avatar, member?.avatar_frame?.static_url
            )
        }

        binding?.nickname?.text = member?.nickname ?: ""

        // 角色图标
        val roleLevel = member?.live_role ?: 0
        // A live_role of 2 gets the owner icon, and any other positive value, such as 1, gets the
        // manager icon; zero, negative or missing values hide it.
        if (roleLevel > 0) {
            binding?.roleIcon?.visibility = View.VISIBLE
            if (member?.live_role == 2) {
                binding?.roleIcon?.setImageResource(DrawableIds.ROLE_OWNER_ICON)
            } else {
                binding?.roleIcon?.setImageResource(DrawableIds.ROLE_MANAGER_ICON)
            }
        } else {
            binding?.roleIcon?.visibility = View.GONE
        }

        val levelRes = member?.wealth_level?.level
        // A missing level and level 0 both hide the icon; any other level is mapped to a drawable
        // by GiftDrawableMapper.
        if (levelRes == null || levelRes == 0) {
            binding?.wealthIcon?.visibility = View.GONE
        } else {
            binding?.wealthIcon?.visibility = View.VISIBLE
            binding?.wealthIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(levelRes))
        }

        val nationText = member?.nation
        // A non-null nation shows the row even when it is empty; a missing flag leaves a leading
        // space before the nation text.
        if (nationText != null) {
            binding?.nation?.visibility = View.VISIBLE
            val flag = member?.national_flag ?: ""
            binding?.nation?.text = "$flag $nationText"
        } else {
            binding?.nation?.visibility = View.GONE
        }
        // 排名图标
        val rank = member?.audience_list_rank
        // Only ranks 1 to 3 get a badge; 0, 4 or higher hide it.
        if (rank != null) {
            when (rank.toInt()) {
                1 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_1_ICON)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                2 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_2_ICON)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                3 -> {
                    binding?.rankIcon?.setImageResource(DrawableIds.RANK_3_ICON)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.rankIcon?.visibility = View.GONE
                }
            }
        } else {
            binding?.rankIcon?.visibility = View.GONE
        }

        // Shows the adapter position plus one, so position 0 reads "1", no matter what
        // audience_list_rank holds.
        binding?.indexText?.text = (position + 1).toString()

        // 计算总消费金额
        val gameConsume = member?.game_consume ?: 0
        // Missing amounts count as 0, so game 120 with no gift value gives 120 before formatting.
        val giftConsume = member?.gift_consume ?: 0
        val totalConsume = gameConsume + giftConsume
        binding?.consumeText?.text = DisplayTextUtils.formatCount(totalConsume)
    }

    inner class RankViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
