/*
 * Turns a list of PartyFootPrint entries into rows that show a friend's avatar with live status,
 * nickname, wealth-level badge, top-three rank badge, room name and, for "follow" or "recommend"
 * entries, a group header. onBindViewHolder reads the entry at the bound position and, for the
 * header, the one before it. A row click reports to the host through onItemClick, then opens
 * either the member's profile or the live room and sends an analytics event. setFootPrints swaps
 * the data that getItemCount and onBindViewHolder read.
 */
package com.zaldanor.evbero.dialog.adapter

import app.permission.safeGetListItem
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.party.room.StringRes
import app.party.room.EvbeRoHelper
import app.util.DensityUtils
import app.resources.ProfileRouter
import app.databinding3.FootPrintItemBinding
import user.UserManager
import router.Router
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.norvitra.bean.PartyFootPrint
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.utils.MemberPairKeys

/**
 * source picks the route's numeric source and page label, while tabType and fromPage are only
 * passed to analytics; onItemClick always gets 1.
 */
internal class EvbeRoRequestFootPrintListAdapter(
    private val mContext: Context,
    private val source: String,
    private val tabType: String?,
    private val fromPage: String?,
    private var footPrints: List<PartyFootPrint>? = null,
    private var onItemClick: ((Int) -> Unit)?,
) :
    RecyclerView.Adapter<EvbeRoRequestFootPrintListAdapter.FootPrintViewHolder>() {
    inner class FootPrintViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootPrintViewHolder {
        return FootPrintViewHolder(
            LayoutInflater.from(mContext).inflate(LayoutRes.item_foot_print, parent, false)
        )
    }

    /**
     * Reassigned on every bind, so it points at the most recently bound row; the click listener
     * uses the captured footPrint and member locals instead.
     */
    private var binding: FootPrintItemBinding? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FootPrintViewHolder, position: Int) {
        binding = FootPrintItemBinding.bind(holder.itemView)
        val footPrint = footPrints?.let { it.safeGetListItem(position) }
        val member = footPrint?.member_info
        binding?.headView?.apply {
            visibility = View.VISIBLE
            setHeadUrl(member?.avatar)
            showLiveStatus(footPrint?.live_room?.mode)
        }
        binding?.nicknameView?.text = member?.nickname.orEmpty()
        // Null or any mode other than 2 or 3 gets the normal title background; only modes 2 and 3
        // get the live one.
        if (footPrint?.live_room?.mode == null || (footPrint?.live_room?.mode != 2 && footPrint?.live_room?.mode != 3)) {
            binding?.titleView?.setBackgroundResource(DrawableIds.footprint_title_bg_normal)
        } else {
            binding?.titleView?.setBackgroundResource(DrawableIds.footprint_title_bg_live)
        }
        // levelInfo is the let's result, which is null when wealth_level is missing, so the check
        // below hides the badge in that case; level 0 also hides it.
        val levelInfo = footPrint?.member_info?.wealth_level?.let { wealthLevel ->
            val level = wealthLevel.level
            if (level == 0) {
                binding?.levelView?.let {
                    it.visibility = View.GONE
                }
            } else {
                binding?.levelView?.visibility = View.VISIBLE
                binding?.levelView?.let {
                    it.setImageResource(GiftDrawableMapper.getPackageStyleResId(level))
                }
            }
        }
        if (levelInfo == null) {
            binding?.levelView?.visibility = View.GONE
        }

        // audience_list_rank is converted with toInt(), so only ranks 1 to 3 show a badge and any
        // other value or null hides it.
        when (footPrint?.member_info?.audience_list_rank?.toInt()) {
            1 -> {
                binding?.rankView?.setImageResource(DrawableIds.rank_first)
                binding?.rankView?.visibility = View.VISIBLE
            }

            2 -> {
                binding?.rankView?.setImageResource(DrawableIds.rank_second)
                binding?.rankView?.visibility = View.VISIBLE
            }

            3 -> {
                binding?.rankView?.setImageResource(DrawableIds.rank_third)
                binding?.rankView?.visibility = View.VISIBLE
            }

            else -> {
                binding?.rankView?.visibility = View.GONE
            }
        }

        // Example with relation types [follow, follow, recommend]: row 0 shows a "follow" header
        // with 5dp top padding, row 1 hides it, and row 2 shows a "recommend" header with 35dp top
        // padding to set it apart from the group above.
        if (footPrint?.relation_type == "follow" || footPrint?.relation_type == "recommend") {
            val currentRelationType = footPrint?.relation_type
            val previousRelationType =
                if (position > 0) {
                    footPrints?.let { it.safeGetListItem(position - 1) }?.relation_type
                } else {
                    null
                }
            // The relation header is shown only on the first item of each relation group
            if ((position == 0) || (position > 0 && currentRelationType != previousRelationType)) {
                binding?.relationView?.visibility = View.VISIBLE
                if (position == 0) {
                    binding?.relationView?.setPadding(0, DensityUtils.dpToPx(5), 0, DensityUtils.dpToPx(5))
                } else {
                    binding?.relationView?.setPadding(0, DensityUtils.dpToPx(35), 0, DensityUtils.dpToPx(5))
                }
                if (footPrint?.relation_type == "follow") {
                    binding?.relationView?.text = CommonUtils.getAppContext().getString(StringRes.relation_follow)
                } else {
                    binding?.relationView?.text = CommonUtils.getAppContext().getString(StringRes.relation_recommend)
                }
            } else {
                binding?.relationView?.visibility = View.GONE
            }
        } else {
            binding?.relationView?.visibility = View.GONE
        }
        binding?.titleView?.text =
            "${CommonUtils.getAppContext().getString(StringRes.footprint_title)}\uD83D\uDE04"

        val roomName = footPrint?.live_room?.room_name
        if (roomName == null) {
            binding?.roomNameView?.visibility = View.GONE
        } else {
            binding?.roomNameView?.visibility = View.VISIBLE
            binding?.roomNameView?.text = roomName
        }
        // NoDoubleClickListener wraps the handler so that a rapid second tap does not navigate
        // twice.
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                onItemClick?.invoke(1)
                // Mode 4 without join_directly equal to 1 opens the profile; every other case,
                // null mode included, goes to the live route.
                if (footPrint?.live_room?.mode == 4
                    && footPrint?.live_room?.join_directly != 1
                ) {
                    ProfileRouter.openProfile(
                        footPrint?.member_info?.id,
                        source = "friend_footage_card",
                    )
                } else {
                    Router.navigate(
                        "/evbeRo/live",
                        "live_id" to footPrint?.live_room?.live_id,
                        "room_id" to footPrint?.live_room?.room_id,
                        "room_mode" to footPrint?.live_room?.mode,
                        "source" to if (source == "mine") 16 else if (source == "message") 10 else 9,
                        "page" to if (source == "mine") "mine_tab_friend_footage" else if (source == "message") "message_tab_friend_footage" else "party_tab_friend_footage",
                    )
                }
                EvbeRoHelper.norviTraSensors(
                    content = "friend_footage_card",
                    contentCn = "好友脚印卡片",
                    liveId = footPrint?.live_room?.live_id,
                    roomId = footPrint?.live_room?.room_id.toString(),
                    targetId = member?.id,
                    targetMemberId = member?.member_id,
                    mode = footPrint?.live_room?.mode,
                    extraParams = {
                        put("tab_name", tabType ?: "")
                        put("page", fromPage ?: "")
                        put(
                            "relationship_id",
                            MemberPairKeys.buildPairKey(UserManager.getInstance().getCurrentMember().id, member?.id) ?: ""
                        )
                    },
                )
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return footPrints?.size ?: 0
    }

    fun setFootPrints(footPrints: List<PartyFootPrint>?) {
        // Only the reference changes; no notify call is made here, so the caller must trigger the
        // redraw.
        this.footPrints = footPrints
    }
}
