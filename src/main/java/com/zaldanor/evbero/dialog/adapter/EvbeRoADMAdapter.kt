/*
 * Binds a list of Member entries into rows and reports row taps. Each row shows an avatar with an
 * optional animated frame, a nickname, role, wealth and rank badges, and a nation label. members
 * is set from outside and read on each bind; a missing list counts as zero rows. The binding field
 * is reassigned in every onBindViewHolder, so it refers to the row bound most recently.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.AdmItemBinding
import app.permission.safeGetListItem
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import svga.SvgaResolver
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper

class EvbeRoADMAdapter(
    val mContext: Context,
    var itemClickListener: ((user: Member?, position : Int) -> Unit)?,
) : RecyclerView.Adapter<EvbeRoADMAdapter.ViewHolder>() {
  var members: List<Member>? = null
  var binding: AdmItemBinding? = null

  override fun getItemCount(): Int {
    return members?.size ?: 0
  }

  inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(mContext).inflate(LayoutRes.item_party_room_adm, parent, false)
    return ViewHolder(view)
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    binding = AdmItemBinding.bind(holder.itemView)
    // The item may be null, and every read below tolerates that, leaving empty text and hidden
    // badges.
    val item = members?.safeGetListItem(position)

    // A non-empty dynamic_url is resolved as an SVGA file under svga_res; for example, "a.svga"
    // becomes "svga_res/a.svga". Otherwise only the static frame is drawn.
    if (!item?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
      // 获取SVGA动画
      val dynamicUrl = item?.avatar_frame?.dynamic_url
      val svgaResourceUrl = "svga_res/$dynamicUrl"
      val svgaAnimation = SvgaResolver.resolvePath(CommonUtils.appContext, svgaResourceUrl)

      binding?.avatarView?.showAvatarWithUrl(item?.avatar, item?.avatar_frame?.static_url, svgaAnimation)
    } else {

      binding?.avatarView?.showAvatarStatesWithUrl(
        avatarUrl = item?.avatar,
        mapUrl = item?.avatar_frame?.static_url
      )
    }

    binding?.tvNickname?.text = item?.nickname ?: ""

    // Role 2 shows the super-admin icon, and any other positive role shows the admin icon; 0, a
    // negative value or a missing role hides the badge.
    if ((item?.live_role ?: 0) > 0) {
      binding?.ivRole?.visibility = View.VISIBLE
      if (item?.live_role == 2) {
        binding?.ivRole?.setImageResource(DrawableIds.ic_role_super_admin)
      } else {
        binding?.ivRole?.setImageResource(DrawableIds.ic_role_admin)
      }
    } else {
      binding?.ivRole?.visibility = View.GONE
    }

    val wealthValue = item?.wealth_level?.level ?: 0
    if (wealthValue == 0) {
      binding?.ivWealthLevel?.visibility = View.GONE
    } else {
      binding?.ivWealthLevel?.visibility = View.VISIBLE
      binding?.ivWealthLevel?.setImageResource(
        GiftDrawableMapper.getPackageStyleResId(item?.wealth_level?.level ?: 0)
      )
    }
    // Update the nation text and visibility
    if (item != null && item.nation != null) {
      // Flag and nation are joined with a space, so a null flag with nation X gives " X".
      binding?.tvNation?.visibility = View.VISIBLE
      binding?.tvNation?.text = "${item.national_flag ?: ""} ${item.nation}"
    } else {
      binding?.tvNation?.visibility = View.GONE
    }

    // A missing rank becomes -1, so only ranks 1 to 3 get a medal and every other value hides the
    // view.
    when (item?.audience_list_rank ?: -1) {
      1 -> {
        binding?.ivRank?.setImageResource(DrawableIds.ic_rank_first)
        binding?.ivRank?.visibility = View.VISIBLE
      }

      2 -> {
        binding?.ivRank?.setImageResource(DrawableIds.ic_rank_second)
        binding?.ivRank?.visibility = View.VISIBLE
      }

      3 -> {
        binding?.ivRank?.setImageResource(DrawableIds.ic_rank_third)
        binding?.ivRank?.visibility = View.VISIBLE
      }

      else -> {
        binding?.ivRank?.visibility = View.GONE
      }
    }
    binding?.layoutItem?.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View) {
        // The listener is replaced on each bind, so it holds this bind's item, while the position
        // is read when the tap happens.
        itemClickListener?.invoke(item, holder.bindingAdapterPosition)
      }
    })
  }
}
