/*
 * Binds each Weekly entry into a ranked row with avatar and frame, nickname, wealth level, nation,
 * age and sex styling, rank number and coins. An avatar tap hands that entry's member to
 * onMemberClick. The list comes from the constructor or from setWeeklyList, and the row count
 * follows its size. Each bind creates a binding for the holder's view and writes it to the shared
 * binding field before filling the row.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.WeeklyItemBinding
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.permission.safeGetListItem
import app.util.DensityUtils
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.zaldanor.evbero.data.bean.Weekly
import svga.SvgaResolver

class EvbeRoRequestWeeklyAdapter(
    val mContext: Context,
    private var weeklyList: List<Weekly>? = null,
    private var onMemberClick: ((position: Int?, member: Member?) -> Unit?)?
) :
    RecyclerView.Adapter<EvbeRoRequestWeeklyAdapter.ViewHolder>() {

    /**
     * Reassigned on every bind, so it always points at the row bound most recently; reading it
     * outside onBindViewHolder gives whichever row that was.
     */
    var binding: WeeklyItemBinding? = null

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutRes.weekly_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        binding = WeeklyItemBinding.bind(holder.itemView)

        // All reads below use safe calls, so a missing entry shows an empty nickname, hidden level
        // and nation, female styling and "0" coins.
        val weeklyInfo = weeklyList?.let { it.safeGetListItem(position) }

        // 显示头像
        if (!weeklyInfo?.member?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            // The dynamic frame name gets the "svga_res/" prefix before it is resolved against the
            // app context, so "frame.svga" becomes "svga_res/frame.svga".
            val svgaUrl =
                "svga_res/${weeklyInfo?.member?.avatar_frame?.dynamic_url}".let {
                    SvgaResolver.resolve(CommonUtils.getAppContext(), it)
                }
            binding?.avatarView?.showAvatarWithUrl(
                weeklyInfo?.member?.avatar,
                weeklyInfo?.member?.avatar_frame?.static_url,
                svgaUrl
            )
        } else {
            // With no dynamic frame URL, only the avatar and the static frame are shown.
            binding?.avatarView?.showAvatarStatesWithUrl(
                weeklyInfo?.member?.avatar,
                weeklyInfo?.member?.avatar_frame?.static_url
            )
        }

        // 显示昵称
        binding?.nicknameText?.text = "${weeklyInfo?.member?.nickname ?: ""}"

        // 显示等级
        weeklyInfo?.member?.wealth_level?.let { wealthLevel ->
            if (wealthLevel.level == 0) {
                // Level 0 hides the icon in the same way as a missing wealth_level (see the run
                // branch below).
                binding?.levelIcon?.visibility = View.GONE
            } else {
                binding?.levelIcon?.visibility = View.VISIBLE
                binding?.levelIcon?.setImageResource(
                    GiftDrawableMapper.getPackageStyleResId(wealthLevel.level)
                )
            }
        } ?: run {
            binding?.levelIcon?.visibility = View.GONE
        }
        if (weeklyInfo?.member?.nation != null) {
            binding?.nationText?.visibility = View.VISIBLE
            // Flag and nation are joined by a space, so a missing flag leaves a leading space
            // before the nation.
            binding?.nationText?.text =
                "${weeklyInfo?.member?.national_flag ?: ""} ${weeklyInfo?.member?.nation ?: ""}"
        } else {
            binding?.nationText?.visibility = View.GONE
        }

        weeklyInfo?.member?.let { member ->
            val age = member.age
            // Age text is only written when a member exists, so a row without one keeps the text
            // the view already had.
            binding?.ageText?.text = "$age"
        }

        if (weeklyInfo?.member?.sex == 1) {
            // 男性
            val maleDrawable = mContext.getDrawable(DrawableIds.ic_age_male)
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // first: 10x9 dp for male and 10x10 dp for female.
            maleDrawable?.setBounds(
                0, 0,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(9)
            )
            binding?.ageText?.setCompoundDrawables(maleDrawable, null, null, null)
            binding?.ageText?.setBackgroundResource(DrawableIds.bg_age_male)
        } else {
            // 女性
            val femaleDrawable = mContext.getDrawable(DrawableIds.ic_age_female)
            femaleDrawable?.setBounds(
                0, 0,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(10)
            )
            binding?.ageText?.setCompoundDrawables(femaleDrawable, null, null, null)
            binding?.ageText?.setBackgroundResource(DrawableIds.bg_age_female)
        }

        // Positions 0 to 3, shown as ranks 1 to 4, get the highlight color; every later row gets
        // the dark color.
        if (position <= 3) {
            binding?.rankText?.text = "${position + 1}"
            binding?.rankText?.setTextColor(Color.parseColor("#FF0064"))
        } else {
            binding?.rankText?.text = "${position + 1}"
            binding?.rankText?.setTextColor(Color.parseColor("#3B374E"))
        }

        // 展示金币
        if (weeklyInfo?.coins != null) {
            // Non-null coins are printed as they are, and null coins show "0".
            binding?.coinsText?.text = "${weeklyInfo?.coins ?: ""}"
        } else {
            binding?.coinsText?.text = "0"
        }

        // The callback always receives 0 as its position argument, whatever row was tapped, along
        // with that row's member.
        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                onMemberClick?.let {
                    it(0, weeklyInfo?.member)
                }
            }
        })
    }

    /**
     * Only swaps the reference, with no notify call, so the caller has to refresh the adapter for
     * new rows to appear.
     */
    fun setWeeklyList(weeklyList: List<Weekly>?) {
        this.weeklyList = weeklyList
    }

    override fun getItemCount(): Int {
        return weeklyList?.size ?: 0
    }

}
