/*
 * Binds rows of a mic-application list in a RecyclerView. Each row shows a
 * NorviTraApplyMicItemBean's member avatar and frame, nickname, wealth badge, nation, age and sex,
 * plus two action buttons. The list is held by reference, given either in the constructor or
 * through setItems, and rows read it by position both while binding and again when tapped. Taps on
 * the avatar and on both action buttons all go to one clickListener, told apart by an Int code: 3
 * for the avatar, 1 for actionOne and 2 for actionTwo.
 */
package com.zaldanor.evbero.dialog.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ApplyMicBinding
import app.party.room.DrawableIds
import app.party.room.LayoutRes
import app.util.DensityUtils
import app.permission.safeGetListItem
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import com.core.common.utils.GiftDrawableMapper
import com.zaldanor.evbero.data.bean.NorviTraApplyMicItemBean
import svga.SvgaResolver

class EvbeRoApplyMicAdapter(
    private val mContext: Context,
    private var items: MutableList<NorviTraApplyMicItemBean>? = null,
    private var showActions: Boolean? = false,
    private var clickListener: ((NorviTraApplyMicItemBean, Int) -> Unit)?
) : RecyclerView.Adapter<EvbeRoApplyMicAdapter.ApplyMicViewHolder>() {

    /**
     * Reassigned at the start of every onBindViewHolder, so all binding?. calls within one bind
     * reach that holder's row views.
     */
    private var binding: ApplyMicBinding? = null

    /**
     * Empties the held list in place, and that is the same list object the caller passed in.
     * Nothing is notified, so the caller must trigger a RecyclerView notify call before the rows
     * disappear.
     */
    fun clear() {
        items?.clear()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ApplyMicViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view: View = LayoutInflater.from(mContext)
            .inflate(LayoutRes.applyMicItem, parent, false)
        return ApplyMicViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: ApplyMicViewHolder,
        position: Int
    ) {
        binding = ApplyMicBinding.bind(holder.itemView)
        // The lookup result is nullable, and every read below goes through ?. so a null item still
        // binds, with blank or hidden fields.
        val mData: NorviTraApplyMicItemBean? =
            items?.safeGetListItem(position)
        if (!(mData?.member?.avatar_frame?.dynamic_url.isNullOrEmpty())) {
            // Dynamic avatar frame is resolved from the svga_res path
            val svgaSourceId: String? =
                SvgaResolver.resolve(
                    CommonUtils.getAppContext(),
                    "svga_res/${mData?.member?.avatar_frame?.dynamic_url}"
                )
            // The resolved animation id may itself be null and is passed as is, beside the static
            // frame url; a dynamic_url of frame.svga is resolved from svga_res/frame.svga.
            binding?.avatar?.showAvatarWithUrl(
                mData?.member?.avatar,
                mData?.member?.avatar_frame?.static_url,
                svgaSourceId
            )
        } else {
            binding?.avatar?.showAvatarStatesWithUrl(
                mData?.member?.avatar,
                mData?.member?.avatar_frame?.static_url
            )
        }
        binding?.nickname?.setText(mData?.member?.nickname ?: "")
        // Wealth level badge is hidden for level 0 or a missing level
        mData?.member?.wealth_level?.let {
            when (it.level) {
                0 -> {
                    binding?.levelIcon?.visibility = View.GONE
                }

                else -> {
                    binding?.levelIcon?.visibility = View.VISIBLE
                    // Any non-zero level, negatives included, maps to a badge drawable through
                    // GiftDrawableMapper.
                    binding?.levelIcon?.setImageResource(GiftDrawableMapper.getPackageStyleResId(it.level))
                }
            }
        } ?: run {
            binding?.levelIcon?.visibility = View.GONE
        }
        // Only a non-null nation shows the row. A missing flag still leaves the separating space,
        // so a null flag with nation X renders as " X".
        if (mData?.member?.nation != null) {
            binding?.nationText?.visibility = View.VISIBLE
            binding?.nationText?.setText(
                (mData?.member?.national_flag ?: "") + " " + (mData?.member?.nation ?: "")
            )
        } else {
            binding?.nationText?.visibility = View.GONE
        }
        binding?.ageText?.setText(mData?.member?.age.toString())
        // Sex 1 gets its own icon at 10 by 9 dp, while every other value, null included, takes the
        // other icon at 10 by 10 dp. Bounds must be set first because setCompoundDrawables draws a
        // drawable at its current bounds.
        if (mData?.member?.sex == 1) {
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
                // The item is looked up again at tap time rather than captured at bind time, and a
                // null result skips the listener.
                items?.safeGetListItem(position)?.let { data ->
                    clickListener?.invoke(data, 3)
                }
            }
        })
        // A null showActions hides both buttons just as false does; their listeners below are
        // attached either way.
        binding?.actionOne?.visibility = if (showActions == true) View.VISIBLE else View.GONE
        binding?.actionTwo?.visibility = if (showActions == true) View.VISIBLE else View.GONE
        binding?.actionOne?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                items?.safeGetListItem(position)?.let { data ->
                    clickListener?.invoke(data, 1)
                }
            }
        })
        binding?.actionTwo?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                items?.safeGetListItem(position)?.let { data ->
                    clickListener?.invoke(data, 2)
                }
            }
        })
    }

    /**
     * Stores the reference without copying or notifying, so the caller must refresh the adapter
     * afterward.
     */
    fun setItems(items: MutableList<NorviTraApplyMicItemBean>?) {
        this.items = items
    }

    override fun getItemCount(): Int {
        // Zero rows while no list is set.
        return items?.size ?: 0
    }

    inner class ApplyMicViewHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view)
}
