/*
 * Binds rows of an audience list in a RecyclerView. Each row shows a Member's avatar and frame,
 * nickname, wealth badge, nation, age and sex, along with a new-player mark and an apply icon. The
 * list is held by reference, given either in the constructor or through setItems, and indexed by
 * position. Taps on the avatar and on the apply icon go to one clickListener with the Member
 * captured at bind time, which can be null, and an Int code: 1 for the avatar, 2 for the apply
 * icon.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.RequestAudienceBinding
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.util.DensityUtils
import app.permission.safeGetListItem
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import svga.SvgaResolver
import user.UserManager

class EvbeRoRequestAudienceAdapter(
    private val mContext: Context,
    private var items: MutableList<Member>? = null,
    private var showActions: Boolean?,
    private var clickListener: ((Member?, Int) -> Unit)?
) : RecyclerView.Adapter<EvbeRoRequestAudienceAdapter.RequestAudienceViewHolder>() {

    /**
     * Reassigned at the start of every onBindViewHolder, so the binding?. calls in that bind reach
     * the current holder's views.
     */
    private var binding: RequestAudienceBinding? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestAudienceViewHolder {
        val view: View = LayoutInflater.from(mContext)
            .inflate(LayoutRes.requestAudienceItem, parent, false)
        return RequestAudienceViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RequestAudienceViewHolder,
        position: Int
    ) {
        binding = RequestAudienceBinding.bind(holder.itemView)
        // The result is nullable, and every field read below uses ?. so a null item binds with
        // blank or hidden views.
        val mData: Member? = items?.safeGetListItem(position)
        if (!(mData?.avatar_frame?.dynamic_url.isNullOrEmpty())) {
            // Dynamic avatar frame is resolved from the svga_res path
            val svgaSourceId: String? =
                SvgaResolver.resolve(
                    CommonUtils.getAppContext(),
                    "svga_res/${mData?.avatar_frame?.dynamic_url}"
                )
            // The resolved animation id may be null and is passed as is alongside the static frame
            // url; a dynamic_url of frame.svga is resolved from svga_res/frame.svga.
            binding?.avatar?.showAvatarWithUrl(
                mData?.avatar,
                mData?.avatar_frame?.static_url,
                svgaSourceId
            )
        } else {
            binding?.avatar?.showAvatarStatesWithUrl(
                mData?.avatar,
                mData?.avatar_frame?.static_url
            )
        }
        binding?.nickname?.setText(mData?.nickname ?: "")
        // Wealth level badge is hidden for level 0 or a missing level
        mData?.wealth_level?.let {
            when (it.level) {
                0 -> {
                    binding?.levelIcon?.visibility = View.GONE
                }

                else -> {
                    binding?.levelIcon?.visibility = View.VISIBLE
                    // Any non-zero level maps to a badge through GiftDrawableMapper.
                    binding?.levelIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(it.level))
                }
            }
        } ?: run {
            binding?.levelIcon?.visibility = View.GONE
        }
        if (mData?.nation != null) {
            binding?.nationText?.visibility = View.VISIBLE
            // mData is read without ?. here because the nation check above already proved it
            // non-null. A null flag still leaves a leading space before the nation.
            binding?.nationText?.setText(
                (mData.national_flag ?: "") + " " + (mData.nation ?: "")
            )
        } else {
            binding?.nationText?.visibility = View.GONE
        }
        binding?.ageText?.setText(mData?.age.toString())
        // The mark needs both an is_new_player flag of true and a current user for whom isAnchor()
        // returns true; a null flag hides it.
        if (mData?.is_new_player == true && UserManager.getInstance().user.isAnchor()) {
            binding?.newPlayerIcon?.visibility = View.VISIBLE
        } else {
            binding?.newPlayerIcon?.visibility = View.GONE
        }
        // Sex 1 gets a 10 by 9 dp icon, and any other value, including null, gets a 10 by 10 dp
        // one. Bounds are set first because setCompoundDrawables uses the drawable's existing
        // bounds.
        if (mData?.sex == 1) {
            val drawable = mContext.getDrawable(DrawableIds.sexOneIcon)
            drawable?.setBounds(
                0, 0,
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(9)
            )
            binding?.ageText?.setCompoundDrawables(drawable, null, null, null)
            binding?.ageText?.setBackgroundResource(DrawableIds.sexOneBackground)
        } else {
            val drawable = mContext.getDrawable(DrawableIds.otherSexIcon)
            drawable?.setBounds(
                0, 0,
                DensityUtils.dpToPx(10), DensityUtils.dpToPx(10)
            )
            binding?.ageText?.setCompoundDrawables(drawable, null, null, null)
            binding?.ageText?.setBackgroundResource(DrawableIds.otherSexBackground)
        }
        binding?.avatar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Passes the member read at bind time, so a tap reports the row as it was when
                // last bound.
                clickListener?.invoke(mData, 1)
            }
        })
        // The icon shows only when showActions is true and the member is not on mic; a null
        // is_on_mic counts as off mic. A hasApply of true picks the applied image, and anything
        // else picks the apply image.
        if (showActions == true && mData?.is_on_mic != true) {
            binding?.applyIcon?.visibility = View.VISIBLE
            if (mData?.hasApply == true) {
                binding?.applyIcon?.setImageResource(DrawableIds.appliedIcon)
            } else {
                binding?.applyIcon?.setImageResource(DrawableIds.applyIcon)
            }
        } else {
            binding?.applyIcon?.visibility = View.GONE
        }
        // The listener is attached even when the icon is GONE, and a GONE view receives no taps.
        binding?.applyIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                clickListener?.invoke(mData, 2)
            }
        })
    }

    fun setItems(items: MutableList<Member>?) {
        // Keeps the caller's list object without copying or notifying, so the caller must refresh
        // the adapter.
        this.items = items
    }

    override fun getItemCount(): Int {
        // Zero rows while no list is set.
        return items?.size ?: 0
    }

    inner class RequestAudienceViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)
}
