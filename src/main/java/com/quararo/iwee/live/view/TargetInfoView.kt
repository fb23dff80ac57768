/*
 * Header card for the other user on the 1v1 link page, as its report event labels it. init
 * inflates the layout and, depending on the app variant, shows either the thumbs-up count or the
 * report button. setData fills the avatar and frame, the VIP badge, the nickname, the nation text
 * and the intimacy level, then binds the report click. refreshThumbsUpCount updates the count and
 * its icon independently, and can be called again as the count changes.
 */
package com.quararo.iwee.live.view

import analytics.EventTracker
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.TargetInfoBinding
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.Member
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.core.uikit.emoji.utils.NoDoubleClickListener
import logging.LogHolder
import resources.DrawableRes
import router.Router
import svga.SvgaResolver
import text.StringUtils
import app.util.DensityUtils

/**
 * 目标用户信息
 */
class TargetInfoView : ConstraintLayout {

    /**
     * Stays null until init runs; every use goes through a safe call.
     */
    private var mBinding: TargetInfoBinding? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        mBinding = TargetInfoBinding.inflate(LayoutInflater.from(context), this, true)
        // Three app variants swap the thumbs-up counter for a report button and cap the nickname
        // at 160 dp. All other apps show the counter and hide the button.
        if (CommonUtils.isOioiLiveApp() || CommonUtils.isAmigoLiveApp() || CommonUtils.isMissLiveApp()) {
            mBinding?.thumbsUpText?.visibility = View.GONE
            mBinding?.reportButton?.visibility = View.VISIBLE
            mBinding?.nicknameText?.maxWidth = DensityUtils.dp2px(160)
        } else {
            mBinding?.thumbsUpText?.visibility = View.VISIBLE
            mBinding?.reportButton?.visibility = View.GONE
        }
    }

    /**
     * Returns "" for empty input and cuts longer text to maxLen characters plus "...". For
     * example, "abcdefghijkl" with maxLen 10 becomes "abcdefghij...". Text of maxLen characters or
     * fewer is returned unchanged.
     */
    private fun limitStringLen(rawString: String?, maxLen: Int): String? {
        LogHolder.logger().debug(TAG, "limitStringLen :: rawString = $rawString, maxLen = $maxLen")
        if (StringUtils.isEmpty(rawString)) {
            return ""
        }
        return if ((rawString?.length ?: 0) > maxLen) rawString?.subSequence(
            0,
            maxLen
        ).toString() + "..." else rawString
    }

    private fun setAvatar(member: Member) {
        // Without a dynamic frame URL, it shows the static-state avatar with the static frame.
        // Otherwise it resolves "svga_res/" plus that URL through SvgaResolver and passes it with
        // the static frame.
        if (member.avatar_frame?.dynamic_url == null || member.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            mBinding?.avatarView?.showAvatarStatesWithUrl(member.avatar, member.avatar_frame?.static_url, true)
        } else {
            mBinding?.avatarView?.showAvatarWithUrl(member.avatar, member.avatar_frame?.static_url, SvgaResolver.resolve(CommonUtils.getAppContext(),"svga_res/" + member.avatar_frame?.dynamic_url),true)
        }

        // SVIP takes priority, so a member who is both SVIP and new VIP gets the svip badge.
        if (member.isSVip() || member.isNewVip()) {
            mBinding?.vipBadge?.visibility = View.VISIBLE
            if (member.isSVip()) {
                mBinding?.vipBadge?.setImageResource(DrawableRes.svip_badge)
            } else {
                mBinding?.vipBadge?.setImageResource(DrawableRes.vip_badge)
            }
        } else {
            mBinding?.vipBadge?.visibility = View.GONE
        }
    }

    private fun setLevel(intimacy: LevelIntimacy?) {
        // A null intimacy or a level ≤ 0 hides the icon. The mapped resource is still set even
        // when the icon is hidden.
        val level: Int = intimacy?.level ?: 0
        mBinding?.levelIcon?.visibility = if (level <= 0) View.GONE else View.VISIBLE
        mBinding?.levelIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(level))
    }

    private fun setNation(nationCode: String?, emoji: String?) {
        // An empty nation code leaves whatever text the view already had. Otherwise the emoji is
        // placed before the code.
        if (!TextUtils.isEmpty(nationCode)) {
            val nationStr = emoji + nationCode
            mBinding?.nationText?.text = nationStr
        }
    }

    /**
     * myName wins when it is non-empty, and both names are cut to 10 characters. If both are
     * empty, the nickname text is left untouched.
     */
    private fun setNickname(otherName: String?, myName: String?) {
        if (TextUtils.isEmpty(myName)) {
            if (!TextUtils.isEmpty(otherName)) {
                mBinding?.nicknameText?.text = limitStringLen(otherName, 10)
            }
        } else {
            mBinding?.nicknameText?.text = limitStringLen(myName, 10)
        }
    }

    fun setData(
        member: Member,
        otherName: String?,
        myName: String?,
        nationCode: String?,
        emoji: String?,
        intimacy: LevelIntimacy?
    ) {
        setAvatar(member)
        setNickname(otherName, myName)
        setNation(nationCode, emoji)
        setLevel(intimacy)
        // Re-bound on every setData call, so a report always targets the latest member, with
        // report_source "6".
        mBinding?.reportButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.build("/feedback/report_center")
                    .withParam("member_id", member.id)
                    .withParam("report_source", "6")
                    .withParam("nick_name", member.nickname).navigate()
                EventTracker.trackAppClick("1v1_link_page", "1v1连麦页", "report", "举报", null, member.id, member.member_id)
            }
        })
    }

    fun refreshThumbsUpCount(count: Int?, liked: Int?) {
        LogHolder.logger().info(TAG, "refreshThumbsUpCount = ${mBinding?.thumbsUpText?.visibility == View.VISIBLE},count = $count")
        // A null, zero or negative count displays 0. liked == 1 selects the liked icon; any other
        // value, including null, selects the normal icon.
        val showCount = if (count != null && count > 0) count else 0
        mBinding?.thumbsUpText?.apply {
            text = showCount.toString()
            if (liked == 1) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.thumbs_up_liked, 0, 0, 0)
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.thumbs_up_normal, 0, 0, 0)
            }
        }
    }

    /**
     * Tag used for this view's debug and info log lines.
     */
    companion object {
        const val TAG = "TargetInfoView"
    }
}
