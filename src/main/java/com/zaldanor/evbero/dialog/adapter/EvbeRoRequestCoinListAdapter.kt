/*
 * Renders a ranked list of members as rows showing avatar with a static or animated frame,
 * nickname, wealth-level icon, nation, an age badge styled by sex, a rank marker, and a gift
 * count. onBindViewHolder fills each row from the member at that position. Taps on the avatar are
 * forwarded through the onItemClick callback. setMembers only swaps the list reference, so rows
 * show the new data when they are next bound.
 */
package com.zaldanor.evbero.dialog.adapter

import app.util.DensityUtils
import res.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.EvbeRoRequestCoinItemBinding
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import app.permission.safeGetListItem
import svga.SvgaResolver

class EvbeRoRequestCoinListAdapter(private val mContext: Context, private var members: List<Member>? = null,private var onItemClick: ((index: Int, member: Member?) -> Unit)?) :
    RecyclerView.Adapter<EvbeRoRequestCoinListAdapter.ViewHolder>() {

    /**
     * Holds the binding of whichever row was bound most recently. Each onBindViewHolder call
     * overwrites it before use, so outside a bind it refers only to that last row.
     */
    var binding: EvbeRoRequestCoinItemBinding? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.party_room_request_coin_item, parent, false);
        return ViewHolder(view);
    }

    /**
     * Replaces the backing list without notifying the adapter; a null list makes getItemCount
     * report zero rows.
     */
    fun setMembers(members: List<Member>?) {
        this.members = members;
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        binding = EvbeRoRequestCoinItemBinding.bind(holder.itemView);
        // member is null when the list is null, so every field read below goes through null-safe
        // calls.
        val member = members?.safeGetListItem(position);
        // This is true when the member, its frame or the dynamic url is missing or empty, and then
        // only the static frame is shown.
        if (member?.avatar_frame?.dynamic_url.isNullOrEmpty()) {
            binding?.avatarView?.showAvatarStatesWithUrl(member?.avatar, member?.avatar_frame?.static_url);
        } else {
            // Animated frames are loaded from the bundled svga resources
            val svgaPath = SvgaResolver.resolve(
                CommonUtils.getAppContext(),
                "svga_res/" + member?.avatar_frame?.dynamic_url
            );
            binding?.avatarView?.showAvatarWithUrl(member?.avatar, member?.avatar_frame?.static_url,
                svgaPath);
        }
        binding?.tvNickname?.text = member?.nickname ?: "";
        // A missing wealth_level and a level of 0 both hide the icon; any other level picks its
        // drawable from the level number.
        member?.wealth_level?.let {
            if (it.level == 0) {
                binding?.ivWealthLevel?.visibility = View.GONE;
            } else {
                binding?.ivWealthLevel?.visibility = View.VISIBLE;
                binding?.ivWealthLevel?.setImageResource(
                    GiftDrawableMapper.getPackageStyleResId(it.level)
                );
            }
        } ?: run {
            binding?.ivWealthLevel?.visibility = View.GONE;
        }
        if (member?.nation != null) {
            binding?.tvNation?.visibility = View.VISIBLE;
            // A null flag still leaves the separating space, so a flag of null and a nation "X"
            // display " X".
            binding?.tvNation?.text = (member.national_flag ?: "") + " " + (member.nation ?: "");
        } else {
            binding?.tvNation?.visibility = View.GONE;
        }

        val age = member?.age;
        binding?.tvAge?.text = age.toString();

        val gender = member?.sex;
        // Only sex == 1 gets the male icon, sized 10x9 dp. Every other value, including null, gets
        // the female icon at 10x10 dp.
        if (gender == 1) {
            val drawableAge = mContext.getDrawable(R.drawable.icon_male_new_style);
            drawableAge?.setBounds(
                0,
                0,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(9)
            );
            binding?.tvAge?.setCompoundDrawables(drawableAge, null, null, null);
            binding?.tvAge?.setBackgroundResource(R.drawable.age_bg_man);
        } else {
            val drawable = mContext.getDrawable(R.drawable.icon_female_new_style);
            drawable?.setBounds(
                0,
                0,
                DensityUtils.dpToPx(10),
                DensityUtils.dpToPx(10)
            );
            binding?.tvAge?.setCompoundDrawables(drawable, null, null, null);
            binding?.tvAge?.setBackgroundResource(R.drawable.age_bg_women);
        }
        // First place shows a badge instead of the rank number
        if (position == 0) {
            binding?.tvRank?.visibility = View.GONE;
            binding?.ivRankFirst?.visibility = View.VISIBLE;
            binding?.root?.background = null;
        } else if (position <= 2) {
            binding?.tvRank?.visibility = View.VISIBLE;
            binding?.ivRankFirst?.visibility = View.GONE;
            binding?.tvRank?.text = (position + 1).toString();
            binding?.tvRank?.setTextColor(Color.parseColor("#FE3885"))
            binding?.root?.background = null;
        } else {
            binding?.tvRank?.visibility = View.VISIBLE;
            binding?.ivRankFirst?.visibility = View.GONE;
            binding?.tvRank?.text = (position + 1).toString();
            binding?.tvRank?.setTextColor(Color.parseColor("#A6A6A6"));
            binding?.root?.background = null;
        }
        if(member?.gift_count != null) {
            binding?.tvGiftCount?.text = member?.gift_count.toString();
        } else {
            binding?.tvGiftCount?.text = "";
        }

        binding?.avatarView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Always passes 0 as the index whatever the row position, so the receiver must
                // identify the row by the member it gets.
                onItemClick?.invoke(0,member)
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows instead of failing.
        return members?.size ?: 0;
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    )


}
