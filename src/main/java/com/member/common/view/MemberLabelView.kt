/*
 * Shows a row of member badges inside a ConstraintLayout by inflating one binding and switching
 * each child between VISIBLE and GONE. Callers use one of three entry points: initView with a
 * Member and show flags, initFamilyView with loose fields, or initView with loose location and VIP
 * fields. Each entry point passes its data to private setters, and each setter owns one or two
 * child views. Views that a call skips keep whatever state the layout or earlier calls gave them.
 * showAdmin can override the admin icon's visibility after initView has set it.
 */
package com.member.common.view

import databinding.MemberLabelBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.navigation.AppLinkType
import app.resources.DrawableRes
import app.resources.ProfileRouter
import app.resources.StringRes
import com.core.common.bean.member.FanLevel
import com.core.common.bean.member.LevelIntimacy
import com.core.common.bean.member.Member
import com.core.common.bean.member.NewbieInfoBean
import com.core.common.utils.CommonUtils
import image.ImageLoader
import com.core.common.utils.SpannableUtils
import strings.isEmptyText
import com.core.common.utils.setOnNoDoubleClickListener
import router.Router

class MemberLabelView : ConstraintLayout {
    /**
     * The binding is inflated during property initialization and attached to this layout, so its
     * children exist before any constructor body runs; because the type is nullable, every later
     * access goes through safe calls.
     */
    private var mBinding: MemberLabelBinding? =
        MemberLabelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The measurement is posted so it runs after layout, when width is known. Selecting the
     * TextView turns on its marquee scroll, so only text wider than the view scrolls: text
     * measuring 240px in a 200px view is selected, and 150px text is not.
     */
    fun TextView.applyMarqueeIfNeeded(text: String){
        setText(text)
        post {
            setSelected(paint.measureText(text) > width)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * liveRole 2 gets the role-2 icon, any other positive value gets the admin icon, and zero,
     * negative or null hides the icon. showAdminRole is applied last and overrides all of these,
     * so liveRole null with showAdminRole true shows ic_admin_role.
     */
    private fun setAdmin(liveRole: Int?, showAdminRole: Boolean) {
        liveRole?.let {
            if (it > 0) {
                mBinding?.adminIcon?.visibility = View.VISIBLE
                if (it == 2) {
                    mBinding?.adminIcon?.setImageResource(DrawableRes.ic_live_role_2)
                } else {
                    mBinding?.adminIcon?.setImageResource(DrawableRes.ic_live_role_admin)
                }
            } else {
                mBinding?.adminIcon?.visibility = View.GONE
            }
        } ?: run {
            mBinding?.adminIcon?.visibility = View.GONE
        }
        if (showAdminRole){
            mBinding?.adminIcon?.visibility = View.VISIBLE
            mBinding?.adminIcon?.setImageResource(DrawableRes.ic_admin_role)
        }
    }

    /**
     * A null or empty URL hides the icon; otherwise the icon is shown and its image is loaded from
     * the URL.
     */
    private fun setConsumeLevel(levelIconUrl: String?) {
        mBinding?.consumeLevelIcon?.let {
            if (!levelIconUrl.isEmptyText()) {
                it.visibility = View.VISIBLE
                ImageLoader.loadImage(it, levelIconUrl)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * With no city, the label is flag followed by nation; with a city, it is flag followed by
     * city, and nation is left out. Parts are joined with no separator, so flag "F", nation "N"
     * and city "C" give "FC". An empty result hides the text view.
     */
    private fun setCountry(nation: String?, nationalFlag: String?, cityName: String?) {
        val country :String
        if (cityName.isEmptyText()){
            val builder = StringBuilder()
            if (!nationalFlag.isEmptyText()){
                builder.append(nationalFlag)
            }
            if (!nation.isEmptyText()){
                builder.append(nation)
            }
            country = builder.toString()
        }else{
            val builder = StringBuilder()
            if (!nationalFlag.isEmptyText()){
                builder.append(nationalFlag)
            }
            if (!cityName.isEmptyText()){
                builder.append(cityName)
            }
            country = builder.toString()
        }
        if (!country.isEmptyText()){
            mBinding?.countryText?.let {
                it.visibility = View.VISIBLE
                it.applyMarqueeIfNeeded(country)
            }
        }else{
            mBinding?.countryText?.visibility = View.GONE
        }
    }

    /**
     * Only roles 1 and 2 have text and a background; every other value, including null, hides the
     * label.
     */
    private fun setFamilyRole(roleType: Int?) {
        mBinding?.let {
            if (roleType == 1){
                it.familyRole.visibility = View.VISIBLE
                it.familyRole.text = CommonUtils.getAppContext().getString(StringRes.family_role_1)
                it.familyRole.setBackgroundResource(DrawableRes.bg_family_role_1)
            } else if (roleType == 2){
                it.familyRole.visibility = View.VISIBLE
                it.familyRole.text = CommonUtils.getAppContext().getString(StringRes.family_role_2)
                it.familyRole.setBackgroundResource(DrawableRes.bg_family_role_2)
            }else{
                it.familyRole.visibility = View.GONE
            }
        }
    }

    /**
     * A non-null level shows the container at full opacity when is_badge_on is 1 and at half
     * opacity otherwise. The active-days count is handled separately, so it can show even when the
     * level container is hidden.
     */
    private fun setFanLevel(level: FanLevel?, activeDays: Int?) {
        level?.let {
            mBinding?.fanLevelContainer?.visibility = View.VISIBLE
            mBinding?.fanLevelContainer?.alpha =
                if (level.is_badge_on == 1) {
                    1f
                } else {
                    0.5f
                }
            ImageLoader.loadImage(mBinding?.fanIcon, level.icon_url)
            val builder = StringBuilder()
            // The title is written with one trailing space before the generated background is
            // applied to it.
            builder.append("${level.fan_title}")
            builder.append(" ")
            mBinding?.fanTitle?.text = builder.toString()
            //fanTitle 添加背景
            mBinding?.fanTitle?.background = SpannableUtils.createFanLevelBackground(level)
        } ?: run {
            mBinding?.fanLevelContainer?.visibility = View.GONE
        }
        // A null activeDays counts as 0, so the count stays hidden unless the value is positive.
        var fanCount = activeDays ?: 0
        if (fanCount > 0){
            mBinding?.fanCount?.visibility = View.VISIBLE
            mBinding?.fanCount?.text = CommonUtils.getAppContext().getString(StringRes.active_days_format, activeDays)
        }else{
            mBinding?.fanCount?.visibility = View.GONE
        }

        // The click listener is attached whether the container is shown or hidden. It opens the
        // profile URL only when that URL is non-empty.
        mBinding?.fanLevelContainer?.setOnNoDoubleClickListener {
            val url = ProfileRouter.url()
            if (!url.isEmptyText()){
                CommonUtils.handleUrlAction(CommonUtils.getAppContext(), AppLinkType.APP_URL.type,url )
            }
        }
    }

    /**
     * When onBuyClick is supplied, a tap passes it the value 1; otherwise the tap navigates to the
     * buy route. initFamilyView and the six-argument initView pass no callback, so they always use
     * the route.
     */
    private fun setLadoVip(ladoVipUrl: String?, onBuyClick: ((Int)->Unit)? = null) {
        mBinding?.ladoVipIcon?.let {
            if (!ladoVipUrl.isEmptyText()) {
                it.visibility = View.VISIBLE
                ImageLoader.loadImage(it, ladoVipUrl)
                it.setOnNoDoubleClickListener {
                    if (onBuyClick != null) {
                        onBuyClick?.invoke(1)
                    }else{
                        Router.navigate("/pay/buy_lado_vip")
                    }
                }
            } else {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * A null bean and an empty label both hide the icon. The label "newbie" picks the newbie
     * drawable, and any other non-empty label picks the generic partner drawable.
     */
    private fun setPartner(bean: NewbieInfoBean?) {
        if (!bean?.label.isEmptyText()) {
            mBinding?.partnerIcon?.let {
                it.visibility = View.VISIBLE
                if (bean?.label == "newbie") {
                    it.setImageResource(DrawableRes.ic_partner_newbie)
                } else {
                    it.setImageResource(DrawableRes.ic_partner)
                }
            }
        }else{
            mBinding?.partnerIcon?.visibility = View.GONE
        }
    }

    /**
     * Only ranks 1 to 3 have icons; any other value, or null, hides the rank icon.
     */
    private fun setRank(rank: Int?) {
        rank?.let {
            when (it) {
                1 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableRes.ic_rank_1)
                    mBinding?.rankIcon?.visibility = View.VISIBLE
                }
                2 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableRes.ic_rank_2)
                    mBinding?.rankIcon?.visibility = View.VISIBLE
                }
                3 -> {
                    mBinding?.rankIcon?.setImageResource(DrawableRes.ic_rank_3)
                    mBinding?.rankIcon?.visibility = View.VISIBLE
                }
                else -> {
                    mBinding?.rankIcon?.visibility = View.GONE
                }
            }
        } ?: run {
            mBinding?.rankIcon?.visibility = View.GONE
        }
    }

    /**
     * The icon shows only when is_coin_seller is exactly 1. It uses the WhatsApp variant when
     * coin_seller_whatsapp is non-empty.
     */
    private fun setSeller(member: Member?) {
        if (member!=null && member.is_coin_seller == 1){
            mBinding?.sellerIcon?.visibility = View.VISIBLE
            if (!member.coin_seller_whatsapp.isEmptyText()){
                mBinding?.sellerIcon?.setImageResource(DrawableRes.ic_coin_seller_whatsapp)
            }else{
                mBinding?.sellerIcon?.setImageResource(DrawableRes.ic_coin_seller)
            }
        }else{
            mBinding?.sellerIcon?.visibility = View.GONE
        }
    }

    /**
     * Only sex 1 gets the first icon and background; every other value, including null, gets the
     * other style. A null age leaves the text empty, but the icon and background are still set.
     */
    private fun setSexAndAge(sex: Int?, age: Int?) {
        if (sex == 1) {
            mBinding?.sexAge?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.ic_sex_1,
                0,
                0,
                0
            );
            mBinding?.sexAge?.setBackgroundResource(DrawableRes.bg_sex_1)
        } else {
            mBinding?.sexAge?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableRes.ic_sex_other,
                0,
                0,
                0
            );
            mBinding?.sexAge?.setBackgroundResource(
                DrawableRes.bg_sex_other
            )
        }
        mBinding?.sexAge?.text = age?.toString() ?: ""
    }

    /**
     * SVIP is checked before the new VIP status, so a member matching both shows the SVIP icon. A
     * null member leaves the icon unchanged.
     */
    private fun setVip(member: Member?) {
        member?.let {
            if (it.isSVip()) {
                mBinding?.ladoVipIcon?.visibility = View.VISIBLE
                mBinding?.ladoVipIcon?.setImageResource(DrawableRes.ic_svip)
            } else if (it.isNewVip()) {
                mBinding?.ladoVipIcon?.visibility = View.VISIBLE
                mBinding?.ladoVipIcon?.setImageResource(DrawableRes.ic_new_vip)
            } else {
                mBinding?.ladoVipIcon?.visibility = View.GONE
            }
        }
    }


    /**
     * 家族初始化
     */
    fun initFamilyView(
        sex: Int?,
        age: Int?,
        levelIconUrl: String?,
        roleType: Int?,
        ladoVipUrl: String?,
    ) {
        // Only sex/age, consume level, family role and VIP icon are set here; country, admin, rank
        // and the other badges keep their previous state.
        setSexAndAge(sex, age)
        setConsumeLevel(levelIconUrl)
        setFamilyRole(roleType)
        setLadoVip(ladoVipUrl)
    }
    /**
     * 会员等级初始化
     */
    fun initView(member: Member?, showIntimacy : Boolean = false, showAdminRole : Boolean = false, showLadoVip : Boolean = false, showFanLevel : Boolean = false, showPartner : Boolean = false, showFamilyRole : Boolean = false, onBuyClick: ((Int)->Unit)? = null) {
        // A null member changes nothing, so every badge keeps its previous state.
        member?.let {
            // Country, sex/age, consume level, admin, rank and seller are always refreshed. The
            // flagged setters below are skipped when their flag is false, which leaves those views
            // as they were rather than hiding them.
            setCountry(it.nation, it.national_flag, it.city_name)
            setSexAndAge(it.sex,it.age)
            setConsumeLevel(it.consume_level?.level_icon)
            if (showIntimacy){
                setMemberIntimacy(it.member_intimacy)
            }
            setAdmin(it.live_role,showAdminRole)
            if (showPartner){
                setPartner(it.newbie_info)
            }
            setRank(it.audience_list_rank)
            setSeller(it)
            if (showLadoVip){
                // A null vip_info gives a null icon URL, which hides the VIP icon.
                setLadoVip(it.vip_info?.level_icon,onBuyClick)
            }
            if (showFanLevel){
                setFanLevel(it.fan_level,it.active_days)
            }
            if (showFamilyRole){
                setFamilyRole(it.member_role)
            }
        }
    }

    /**
     * 设置亲密度
     */
    fun setMemberIntimacy(intimacy: LevelIntimacy?) {
        // A non-null intimacy shows the container even when both text parts come out empty, in
        // which case the text is set to an empty string.
        intimacy?.let {
            mBinding?.intimacyContainer?.visibility = View.VISIBLE
            val builder = StringBuilder()
            // A null badge URL hides the badge; a non-null one shows it and loads the image.
            it.badge_icon_url?.let {
                mBinding?.intimacyBadge?.visibility = View.VISIBLE
                ImageLoader.loadImage(mBinding?.intimacyBadge, it)
            } ?: run {
                mBinding?.intimacyBadge?.visibility = View.GONE
            }
            // The interaction-days part is added only for a non-zero day count. The " / "
            // separator is added only when an intimacy value will follow. For example, 5 days and
            // value "120" give both parts with the separator, while 0 days and "120" give only the
            // value part.
            if ((it.interaction_days ?: 0) != 0) {
                builder.append(
                    CommonUtils.getAppContext().getString(
                        StringRes.interaction_days_format,
                        it.interaction_days ?: 0
                    )
                )
                if (!it.intimacy_value.isEmptyText()){
                    builder.append(" / ")
                }

            }
            if (!it.intimacy_value.isEmptyText()){
                builder.append(
                    CommonUtils.getAppContext().getString(
                        StringRes.intimacy_value_format,
                        it.intimacy_value
                    )
                )
            }
            mBinding?.intimacyText?.text = builder.toString()
        } ?: run {
            mBinding?.intimacyContainer?.visibility = View.GONE
        }
    }

    /**
     * 设置显示关闭房管
     */
    fun showAdmin(flag: Boolean) {
        // Only visibility changes here. Showing the icon reuses the drawable last set by setAdmin,
        // or the layout's default if setAdmin has not set one.
        if (flag){
            mBinding?.adminIcon?.visibility = View.VISIBLE
        }else{
            mBinding?.adminIcon?.visibility = View.GONE
        }
    }

    /**
     * 根据传入数据显示不同的文本内容
     */
    fun initView(nation: String?, nationalFlag: String?, cityName: String?, sex: Int?, age: Int?, ladoVipUrl: String?) {
        // Country, sex/age and VIP icon are set here; the VIP icon uses the buy route because no
        // callback is passed.
        setCountry(nation,nationalFlag,cityName)
        setSexAndAge(sex,age)
        setLadoVip(ladoVipUrl)
    }

    companion object {
        const val TAG = "MemberLabelView"
    }
}
