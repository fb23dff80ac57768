/*
 * Shows a list of members in a RecyclerView, either as a following list or a followers list, and
 * handles follow changes from each row. setMembers supplies the list and redraws everything.
 * onBindViewHolder then fills each row from its Member: avatar or live-status head, online icon,
 * wealth level, rank badge, pledge and follow control. It also attaches click handlers that run
 * the callback, open a profile or live room, and log an event using pageName and listTitle. The
 * follow controls go through handleFollowClick to follow or unfollow. Those methods write the
 * server's new follow_type back into the shared Member and rebind only that row.
 */
package com.member.adapter

import api.RelationRepository
import analytics.EventTracker
import app.resources.ProfileRouter
import app.log.ColorRes
import app.log.DrawableRes
import app.log.LayoutRes
import app.log.StringRes
import app.permission.SafeAccess
import app.databinding2.ItemBinding2
import dialog.NavigationDelegate
import svga.SvgaResolver
import router.Router

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.common.utils.ToastUtils
import com.core.uikit.view.ConfirmQuitDialog

/**
 * @description:关注列表
 */
class FollowListAdapter(
    mContext: Context,
    // pageType页面类型，0为关注列表，其他为粉丝列表
    pageType: Int,
    private var callback: () -> Unit
) : RecyclerView.Adapter<FollowListAdapter.ViewHolder>() {
    /**
     * Assigned once in init from mContext, and used for inflating rows and reading strings and
     * colors.
     */
    private val context: Context
    /**
     * Holds the binding of the row most recently bound, and is replaced at the start of every
     * onBindViewHolder call. Every view lookup inside that call goes through it.
     */
    private var binding: ItemBinding2? = null
    /**
     * Null means the adapter reports zero items. follow and unfollow change follow_type on
     * elements of this same list.
     */
    private var members: MutableList<Member>? = null

    /**
     * pageType 0 selects the following-list names, and any other value selects the followers-list
     * names. These two strings are the first two arguments of every trackAppClick call in this
     * class.
     */
    private val pageName: String = if (pageType == 0) "following_list_page" else "followers_list_page"
    private val listTitle: String = if (pageType == 0) "关注列表" else "粉丝列表"

    init {
        this.context = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies layout params.
        val view = LayoutInflater.from(context).inflate(LayoutRes.followListItem, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The row is re-bound from itemView on every bind instead of being cached in the
        // ViewHolder.
        binding = ItemBinding2.bind(holder.itemView)
        // mData may be null. Every later read uses ?., so a null row still binds, with empty text,
        // the default icon, hidden badges and a plain follow button.
        val mData: Member? = members?.let { SafeAccess.safeGetListItem(it, position) }
        val liveState = mData?.party_info
        // Both branches set the visibility of both avatar and headSpread, because a recycled row
        // may still show the other style. The else branch also stops the live animation left over
        // from an earlier bind.
        if (mData != null && liveState != null && liveState.is_on_mic) {
            // 开播使用波形动效
            binding?.avatar?.visibility = View.GONE
            binding?.headSpread?.apply {
                visibility = View.VISIBLE
                setHeadUrl(mData.avatar)
                showLiveStatus(mData.party_info?.mode)
            }
        } else {
            binding?.headSpread?.apply {
                visibility = View.GONE
                stopLiveStatus()
            }
            // 未开播使用默认效果
            binding?.avatar?.visibility = View.VISIBLE
            // A non-empty dynamic_url is loaded as an animated frame from
            // "svga_res/<dynamic_url>", for example "svga_res/a.svga". Otherwise only the static
            // frame URL is passed.
            if (!mData?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
                val drawable = SvgaResolver.resolve(
                    CommonUtils.getAppContext(),
                    "svga_res/${mData?.avatar_frame?.dynamic_url}"
                )
                binding?.avatar?.showAvatarWithUrl(mData?.avatar, mData?.avatar_frame?.static_url, drawable)
            } else {
                binding?.avatar?.showAvatarStatesWithUrl(mData?.avatar, mData?.avatar_frame?.static_url)
            }
        }

        // Set on every bind so a recycled row never keeps the previous member's name.
        binding?.nickname?.text = mData?.nickname ?: ""

        // 在线状态
        val onlineStatus = when (mData?.online?.getStatusValue()) {
            "online" -> DrawableRes.onlineStatusOnline
            "active" -> DrawableRes.onlineStatusActive
            "busy" -> DrawableRes.onlineStatusBusy
            else -> DrawableRes.onlineStatusDefault
        }
        // A null member, null online value or unrecognised status string falls to the default
        // icon.
        binding?.statusIcon?.setImageResource(onlineStatus)

        // 财富等级
        val levelInfo = mData?.wealth_level
        // The icon is hidden when wealth_level is missing or its level is 0. Any other level, for
        // example 5, is mapped to a drawable by GiftDrawableMapper.
        if (levelInfo != null) {
            val wealthLevel: Int = levelInfo.level
            if (wealthLevel == 0) {
                binding?.levelIcon?.visibility = View.GONE
            } else {
                binding?.levelIcon?.visibility = View.VISIBLE
                val packageStyleResId: Int = GiftDrawableMapper.getPackageStyleResId(wealthLevel)
                binding?.levelIcon?.setImageResource(packageStyleResId)
            }
        } else {
            binding?.levelIcon?.visibility = View.GONE
        }

        // 榜单
        val rankType = mData?.audience_list_rank
        // Only ranks 1, 2 and 3 show a badge. Any other value, for example 4 or 0, hides it, as
        // does a missing rank.
        if (rankType != null) {
            when(rankType.toInt()) {
                1 -> {
                    binding?.rankIcon?.setImageResource(DrawableRes.rankFirst)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                2 -> {
                    binding?.rankIcon?.setImageResource(DrawableRes.rankSecond)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                3 -> {
                    binding?.rankIcon?.setImageResource(DrawableRes.rankThird)
                    binding?.rankIcon?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.rankIcon?.visibility = View.GONE
                }
            }
        } else {
            binding?.rankIcon?.visibility = View.GONE
        }

        // CP宣言
        val pledgeText: String? = mData?.love?.pledge
        // A null pledge hides the view, and any non-null value is shown as given.
        if (pledgeText != null) {
            binding?.pledge?.visibility = View.VISIBLE
            binding?.pledge?.text = pledgeText
        } else {
            binding?.pledge?.visibility = View.GONE
        }

        // follow_type 1 shows the followed-style button and 9 shows only the icon. Any other
        // value, including null, shows the plain follow button. Every branch sets both views'
        // visibility for recycled rows.
        when (mData?.follow_type) {
            1 -> {
                binding?.followButton?.visibility = View.VISIBLE
                binding?.followIcon?.visibility = View.GONE
                binding?.followButton?.text = context.getString(StringRes.followedText)
                binding?.followButton?.setTextColor(context.resources.getColor(ColorRes.followedButtonText))
                binding?.followButton?.setBackgroundResource(DrawableRes.followedButtonBackground)
            }

            9 -> {
                binding?.followButton?.visibility = View.GONE
                binding?.followIcon?.visibility = View.VISIBLE
            }

            else -> {
                binding?.followButton?.visibility = View.VISIBLE
                binding?.followIcon?.visibility = View.GONE
                binding?.followButton?.text = context.getString(StringRes.followText)
                binding?.followButton?.setTextColor(context.resources.getColor(ColorRes.followButtonText))
                binding?.followButton?.setBackgroundResource(DrawableRes.followButtonBackground)
            }
        }

        // The callback always runs first, then the profile opens and the event is logged.
        binding?.avatar?.setOnClickListener(object :
            NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                callback.invoke()
                ProfileRouter.openProfile(
                    mData?.id,
                    false,
                    "follow_list",
                    false
                )
                EventTracker.trackAppClick(pageName, listTitle, "personal_detail_card", "详情页个人卡片")
            }
        })

        binding?.headSpread?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                callback.invoke()
                // Only party mode 4 with join_directly not equal to 1 opens the profile and
                // returns early. For example, mode 4 with join_directly 0 opens the profile. Mode
                // 4 with join_directly 1, or mode 2, falls through to open the live room.
                if (mData != null && mData.party_info != null) {
                    val mode = mData.party_info?.mode
                    if (mode != null && mode == 4){
                        if (mData.party_info == null || mData.party_info?.join_directly != 1) {
                            ProfileRouter.openProfile(
                                mData.id,
                                false,
                                "follow_list",
                                false
                            )
                            EventTracker.trackAppClick(pageName, listTitle, "live_status_detail_card", "直播状态个人卡片")
                            return
                        }
                    }
                }
                // The room route receives live_id, room_id and mode from party_info, which are
                // null when it is missing, plus fixed source 7 and this page's name.
                Router.open(
                    "/evbeRo/live",
                    "live_id" to mData?.party_info?.live_id,
                    "room_id" to mData?.party_info?.room_id,
                    "room_mode" to mData?.party_info?.mode,
                    "source" to 7,
                    "page" to pageName,
                )
                EventTracker.trackAppClick(pageName, listTitle, "live_status_detail_card", "直播状态个人卡片")
            }
        })

        binding?.followButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // bindingAdapterPosition is read at click time, so the refresh targets where the
                // row sits now rather than where it was when bound.
                handleFollowClick(mData, holder.bindingAdapterPosition)
            }
        })

        binding?.followIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                handleFollowClick(mData, holder.bindingAdapterPosition)
            }
        })

        // A tap on the row's root does the same as an avatar tap: callback, then profile, then the
        // same tracking event.
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                callback.invoke()
                ProfileRouter.openProfile(
                    mData?.id,
                    false,
                    "follow_list",
                    false
                )
                EventTracker.trackAppClick(pageName, listTitle, "personal_detail_card", "详情页个人卡片")
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list reports 0 items.
        return if (members != null) members!!.size else 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(members: MutableList<Member>?) {
        this.members = members
        notifyDataSetChanged()
    }

    private fun handleFollowClick(data: Member?, position: Int) {
        // Types 1 and 9 unfollow. Type 2 and every other value, including null data, follow. This
        // matches onBindViewHolder, where 9 is the icon-only state and 1 is the followed button.
        when(data?.follow_type) {
            1 -> {
                unfollow(data, position)
            }
            2 -> {
                follow(data, position)
            }
            9 -> {
                unfollow(data, position)
            }
            else -> {
                follow(data, position)
            }
        }
    }

    // 点击取消关注按钮
    private fun unfollow(mData: Member?, position: Int) {
        EventTracker.trackAppClick(pageName, listTitle, "unfollow", "取消关注")
        // Unfollowing needs confirmation: the request is sent only when the dialog reports confirm
        // as true.
        NavigationDelegate.showDialog(ConfirmQuitDialog.Companion.newInstance(
            contentText = CommonUtils.getAppContext()
                .getString(StringRes.unfollowConfirm),
            callback = { confirm: Boolean ->
                if (confirm) {
                    // A non-empty server message is toasted whether or not the call succeeded. The
                    // success toast and the state update happen only on success.
                    RelationRepository.unfollow(mData?.id) { success, msg, data ->
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg)
                        }
                        if (success) {
                            ToastUtils.showToastResId(StringRes.unfollowSuccess)
                            // A missing response type stores 0, which onBindViewHolder renders as
                            // the plain follow button. The following notifyItemChanged redraws
                            // just that row from the updated Member.
                            mData?.follow_type = data?.type ?: 0
                            // 刷新: 避免刷新整体列表
                            notifyItemChanged(position)
                        }
                    }
                }
            }))
    }

    /**
     * Unlike unfollow, following runs immediately with no confirmation dialog, and the event is
     * logged before the request.
     */
    private fun follow(mData: Member?, position: Int) {
        EventTracker.trackAppClick(pageName, listTitle, "follow", "关注")
        // The result is handled the same way as in unfollow: any message is toasted, and on
        // success follow_type is updated from data.type (0 if missing) and only that position is
        // refreshed.
        RelationRepository.follow(mData?.id) { success, msg, data ->
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(msg)
            }
            if (success) {
                ToastUtils.showToastResId(StringRes.followSuccess)
                mData?.follow_type = data?.type ?: 0
                // 刷新: 避免刷新整体列表
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Keeps only the item view. Child views are reached by binding ItemBinding2 to it on each
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootView: View

        init {
            this.rootView = itemView
        }
    }
}
