/*
 * Draws a podium of the three highest-ranked members as a single RecyclerView row. setMembers
 * stores the list and rebinds position 0. onBindViewHolder then picks slot backgrounds from
 * rankType. For slots 0, 1 and 2 it reads the member at that index and shows an animated avatar
 * frame when one is set, otherwise a static one. It also fills in the nickname, the formatted
 * gift_consume count and a click handler. A slot with no member shows the placeholder nickname
 * string and a count of 0.
 */
package com.zaldanor.evbero.dialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import app.base.AppContext
import databinding.PartyRoomRequestRankTop3Binding
import app.ui.DisplayTextUtils
import evbero.R
import svga.SvgaResolver
import app.permission.safeGetListItem

/**
 * rankType chooses the podium drawables; null or any value other than the three keys matched below
 * sets no background, so the layout's own backgrounds remain.
 */
class EvbeRoRequestRankTop3Adapter(private val rankType: String?, private val itemClickListener: ((Member) -> Unit)?) :
    RecyclerView.Adapter<EvbeRoRequestRankTop3Adapter.ViewHolder>() {

    /**
     * Stays null until setMembers is called; null is handled like an empty list, leaving every
     * slot on its placeholder values.
     */
    private var members: List<Member>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps this holder out of RecyclerView's recycled pool, so it is not reused for another
        // position.
        holder.setIsRecyclable(false)

        with(holder.binding) {
            /** 榜单背景 (今日 日榜  本周 周榜  本月 月榜) */
            when (rankType) {
                "today_rank" -> {
                    backgroundMonth.setBackgroundResource(R.drawable.bg_rank_today_top1)
                    backgroundMonthTransparent2.setBackgroundResource(R.drawable.bg_rank_today_top2)
                    backgRoundYesterdayGold.setBackgroundResource(R.drawable.bg_rank_today_top3)
                }
                "this_week_rank" -> {
                    backgroundMonth.setBackgroundResource(R.drawable.bg_rank_week_top1)
                    backgroundMonthTransparent2.setBackgroundResource(R.drawable.bg_rank_week_top23)
                    backgRoundYesterdayGold.setBackgroundResource(R.drawable.bg_rank_week_top23)
                }
                "this_month_rank" -> {
                    backgroundMonth.setBackgroundResource(R.drawable.bg_rank_month_top1)
                    backgroundMonthTransparent2.setBackgroundResource(R.drawable.bg_rank_month_top23)
                    backgRoundYesterdayGold.setBackgroundResource(R.drawable.bg_rank_month_top23)
                }
            }

            /** 榜单用户 第一名 */
            val mDataRank1 = members?.let { it.safeGetListItem(0) }
            // A non-empty dynamic_url is prefixed with "svga_res/" and resolved through
            // SvgaResolver, and the result is passed as mp4Url; for example "x.svga" becomes
            // "svga_res/x.svga".
            val dynamicUrl = mDataRank1?.avatar_frame?.dynamic_url
            if (!dynamicUrl.isNullOrEmpty()) {
                val dynamicUrl = mDataRank1?.avatar_frame?.dynamic_url
                val svgaPath = "svga_res/$dynamicUrl"
                val resource = SvgaResolver.resolve(AppContext.get(), svgaPath)
                // When the slot has no member or no avatar, the literal "http" is passed as
                // avatarUrl.
                ivHeadOne.showAvatarWithUrl(
                    avatarUrl = mDataRank1?.avatar ?: "http",
                    mapUrl = mDataRank1?.avatar_frame?.static_url,
                    mp4Url = resource
                )
            } else {
                // With no dynamic frame, only the avatar and the static frame URL are shown.
                ivHeadOne.showAvatarStatesWithUrl(
                    avatarUrl = mDataRank1?.avatar ?: "http",
                    mapUrl = mDataRank1?.avatar_frame?.static_url
                )
            }
            // Falls back to the rank_empty_nickname string resource when the slot is empty or the
            // member has no nickname.
            tvNickNameOne.text = mDataRank1?.nickname ?: AppContext.get().getString(R.string.rank_empty_nickname)
            ivHeadOne.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The callback runs only when a member fills this slot and a listener was
                    // supplied; taps on an empty slot do nothing.
                    mDataRank1?.let { itemClickListener?.invoke(mDataRank1) }
                }
            })
            // A missing member or a null gift_consume is formatted as 0.
            tvConsumeOne.text = DisplayTextUtils.formatCount(
                number = mDataRank1?.gift_consume ?: 0
            )


            /** 榜单用户 第二个名 */
            val mDataRank2 = members?.let { it.safeGetListItem(1) }
            // Second place uses index 1 and repeats the first slot's avatar, nickname, click and
            // count logic on the "Two" views.
            val dynamicUrlTwo = mDataRank2?.avatar_frame?.dynamic_url
            if (!dynamicUrlTwo.isNullOrEmpty()) {
                val dynamicUrl = mDataRank2?.avatar_frame?.dynamic_url
                val svgaPath = "svga_res/$dynamicUrl"
                val resource = SvgaResolver.resolve(AppContext.get(), svgaPath)
                ivHeadTwo.showAvatarWithUrl(
                    avatarUrl = mDataRank2?.avatar ?: "http",
                    mapUrl = mDataRank2?.avatar_frame?.static_url,
                    mp4Url = resource
                )
            } else {
                ivHeadTwo.showAvatarStatesWithUrl(
                    avatarUrl = mDataRank2?.avatar ?: "http",
                    mapUrl = mDataRank2?.avatar_frame?.static_url
                )
            }
            tvNickNameTwo.text = mDataRank2?.nickname ?: AppContext.get().getString(R.string.rank_empty_nickname)
            ivHeadTwo.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mDataRank2?.let { itemClickListener?.invoke(mDataRank2) }
                }
            })
            tvConsumeTwo.text = DisplayTextUtils.formatCount(
                number = mDataRank2?.gift_consume ?: 0
            )

            /** 榜单用户 第三个名 */
            val mDataRank3 = members?.let { it.safeGetListItem(2) }
            // Third place uses index 2 with the same steps on the "Three" views; a list shorter
            // than three leaves this slot on placeholders.
            val dynamicUrlThree = mDataRank3?.avatar_frame?.dynamic_url
            if (!dynamicUrlThree.isNullOrEmpty()) {
                val dynamicUrl = mDataRank3?.avatar_frame?.dynamic_url
                val svgaPath = "svga_res/$dynamicUrl"
                val resource = SvgaResolver.resolve(AppContext.get(), svgaPath)
                ivHeadThree.showAvatarWithUrl(
                    avatarUrl = mDataRank3?.avatar ?: "http",
                    mapUrl = mDataRank3?.avatar_frame?.static_url,
                    mp4Url = resource
                )
            } else {
                ivHeadThree.showAvatarStatesWithUrl(
                    avatarUrl = mDataRank3?.avatar ?: "http",
                    mapUrl = mDataRank3?.avatar_frame?.static_url
                )
            }
            tvNickNameThree.text = mDataRank3?.nickname ?: AppContext.get().getString(R.string.rank_empty_nickname)
            ivHeadThree.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    mDataRank3?.let { itemClickListener?.invoke(mDataRank3) }
                }
            })
            tvConsumeThree.text = DisplayTextUtils.formatCount(
                number = mDataRank3?.gift_consume ?: 0
            )

        }
    }


    /**
     * Inflates against the parent without attaching it, so the row gets the parent's layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PartyRoomRequestRankTop3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setMembers(members: List<Member>?) {
        this.members = members
        // There is only ever one row, so changing item 0 is enough to rebind all three slots with
        // the new list.
        this.notifyItemChanged(0)
    }

    /**
     * The count is fixed at one row whatever the list size, and members beyond index 2 are never
     * shown.
     */
    override fun getItemCount(): Int = 1


    inner class ViewHolder(val binding: PartyRoomRequestRankTop3Binding) :
        RecyclerView.ViewHolder(binding.root)
}
