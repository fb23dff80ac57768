/*
 * Renders a list of Member objects as ranking rows, each with an avatar and optional animated
 * frame, a nickname, role, wealth, nation, medal and VIP badges, a rank number, a gift count and
 * an invite button. The constructor's rankType, roomMode and inviteEnabled decide how rows are
 * numbered and whether the invite button appears. Taps go to clickListener with code 1 for the
 * avatar and code 2 for the invite button. setData swaps the list without notifying the adapter,
 * so the caller must trigger a refresh afterwards.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.RankItemBinding
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.EvbeRoHelper
import app.ui.DisplayTextUtils
import app.permission.safeGetListItem
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import svga.SvgaResolver

class EvbeRoRequestRankAdapter(
    private val context: Context,
    private var inviteEnabled: Boolean?,
    private var rankType: String?,
    private var roomMode: Int?,
    private var clickListener: ((Member?, Int) -> Unit)?
) : RecyclerView.Adapter<EvbeRoRequestRankAdapter.MemberViewHolder>() {

    /**
     * Shared by every row and rebound on each onBindViewHolder call, so it only reflects the row
     * bound most recently.
     */
    private var binding: RankItemBinding? = null
    private var members: List<Member>? = null

    class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView: View = view
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val itemView = LayoutInflater.from(context).inflate(LayoutRes.evbeRoRequestRankItem, parent, false)
        return MemberViewHolder(itemView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // Tells RecyclerView not to put this holder in its recycle pool, so each row keeps its own
        // view.
        holder.setIsRecyclable(false)
        val pos = position
        binding = RankItemBinding.bind(holder.rootView)
        val member = members?.safeGetListItem(pos)

        //head
        val dynamicUrl = member?.avatar_frame?.dynamic_url
        // A non-empty dynamic frame is resolved as an SVGA asset under the "svga_res/" prefix and
        // shown with the static frame. Otherwise only the avatar and static frame are shown.
        if (!dynamicUrl.isNullOrEmpty()) {
            val filePath = SvgaResolver.resolve(
                CommonUtils.getAppContext(),
                "svga_res/" + dynamicUrl
            )
            binding?.avatarView?.showAvatarWithUrl(
                member?.avatar,
                member?.avatar_frame?.static_url,
                filePath
            )
        } else {
            binding?.avatarView?.showAvatarStatesWithUrl(
                member?.avatar,
                member?.avatar_frame?.static_url
            )
        }
        binding?.nicknameText?.text = member?.nickname ?: ""

        // A null role counts as 0 and hides the icon. Role 2 gets its own icon, and any other
        // positive role gets the default one.
        val role = member?.live_role ?: 0
        if (role > 0){
            binding?.roleIcon?.visibility = View.VISIBLE
            val drawableRes = if (member?.live_role == 2)  DrawableIds.liveRoleTwoIcon else DrawableIds.liveRoleIcon

            binding?.roleIcon?.setImageResource(drawableRes)
        }else{
            binding?.roleIcon?.visibility = View.GONE
        }
        //wealth level
        if (member?.wealth_level != null) {
            // A null or zero level hides the badge. Any other level is mapped to a drawable by
            // GiftDrawableMapper.
            val wealthLevel = member.wealth_level?.level ?: 0
            if(wealthLevel == 0){
                binding?.wealthLevelIcon?.visibility = View.GONE
            }else{
                binding?.wealthLevelIcon?.visibility = View.VISIBLE
                binding?.wealthLevelIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(wealthLevel))
            }
        } else {
            binding?.wealthLevelIcon?.visibility = View.GONE
        }


        //nation
        if (member?.nation != null) {
            binding?.nationText?.visibility = View.VISIBLE

            // The flag and the name are joined by a space, with null parts shown as empty. For
            // example, a null flag with nation "X" gives " X".
            binding?.nationText?.text = (member.national_flag ?: "") + " " + (member.nation ?: "")
        } else {
            binding?.nationText?.visibility = View.GONE
        }

        //audience rank
        when (member?.audience_list_rank?.toInt()) {
            1 -> {
                binding?.rankIcon?.setImageResource(DrawableIds.rankFirstIcon)
                binding?.rankIcon?.visibility = View.VISIBLE
            }
            2 -> {
                binding?.rankIcon?.setImageResource(DrawableIds.rankSecondIcon)
                binding?.rankIcon?.visibility = View.VISIBLE
            }
            3 -> {
                binding?.rankIcon?.setImageResource(DrawableIds.rankThirdIcon)
                binding?.rankIcon?.visibility = View.VISIBLE
            }
            else -> {
                binding?.rankIcon?.visibility = View.GONE
            }
        }
        //vip
        if (member?.isSVip() == true) {
            binding?.vipIcon?.visibility = View.VISIBLE
            binding?.vipIcon?.setImageResource(DrawableIds.svipIcon)
        } else if (member?.isNewVip() == true) {
            binding?.vipIcon?.visibility = View.VISIBLE
            binding?.vipIcon?.setImageResource(DrawableIds.vipIcon)
        } else {
            binding?.vipIcon?.visibility = View.GONE
        }

        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Code 1 marks an avatar tap. The member passed is the one captured at bind time.
                clickListener?.invoke(member, 1)
            }
        })

        //rank
        if (rankType == "online_rank" || rankType == "personal_today_rank" || rankType == "personal_this_week_rank")  {
            binding?.rankText?.text = (pos + 1).toString()
        }else{
            binding?.rankText?.text = (pos + 4).toString()
        }

        // A null gift_consume is formatted as 0.
        binding?.giftConsumeText?.text = DisplayTextUtils.formatCount(member?.gift_consume ?: 0)

        if (EvbeRoHelper.isLiveRoomMode(roomMode)) {
            binding?.inviteButton?.visibility = View.GONE
        } else {
            // The button shows only on the online rank, with invites enabled, for a member who
            // supports mic and is not already on it.
            val showInvite =
                rankType == "online_rank" && inviteEnabled == true &&
                    member?.is_on_mic != true && member?.is_support_mic == true
            if (showInvite) {
                binding?.inviteButton?.visibility = View.VISIBLE
                // A member with hasApply true gets the applied icon instead of the invite icon.
                if (member?.hasApply == true){
                    binding?.inviteButton?.setImageResource(DrawableIds.inviteAppliedIcon)
                }else{
                    binding?.inviteButton?.setImageResource(DrawableIds.inviteIcon)
                }
            } else {
                binding?.inviteButton?.visibility = View.GONE
            }
        }

        // The listener is attached even when the button is hidden. Code 2 marks an invite tap.
        binding?.inviteButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickListener?.invoke(member, 2)
            }
        })
    }

    /**
     * Replaces the list reference without calling any notify method.
     */
    fun setData(members: List<Member>?) {
        this.members = members
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int {
        return members?.size ?: 0
    }
}
