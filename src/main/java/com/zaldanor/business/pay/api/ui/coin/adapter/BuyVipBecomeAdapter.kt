/*
 * Renders membership tier cards from a list of Member. Position 0 gets the first-tier icon, badge
 * and title, and every other position gets the second-tier ones; the title text depends on the
 * current user's VIP state. Each position's badge ImageView is recorded in imageViews so that
 * highlightItem can start a bouncing animation on one badge and clear it on the rest.
 * highlightedPosition is remembered so that a badge attached later, after scrolling, starts
 * animating. Detaching a row clears the animation, and setMembers replaces the list and refreshes
 * every row.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.CommonUtils
import image.ImageLoader
import app.permission.safeGetListItem
import pay.StringIds
import user.UserManager
import viewbinding.BuyVipBecomeItemBinding

class BuyVipBecomeAdapter(
    private val context: Context?,
    listener: BuyVipBecomeListener?
) : RecyclerView.Adapter<BuyVipBecomeAdapter.BuyVipBecomeViewHolder>() {

    interface BuyVipBecomeListener {

    }

    private var binding: BuyVipBecomeItemBinding? = null

    private var members: List<Member>? = null
    /**
     * Indexed by adapter position; each slot holds the badge currently bound there, or null.
     */
    private var imageViews: MutableList<ImageView?> = mutableListOf()
    /**
     * Starts at NO_POSITION, so no badge animates until highlightItem is called.
     */
    private var highlightedPosition = RecyclerView.NO_POSITION

    /**
     * One animation instance is shared by all badges: it moves the badge from 0 to 15 pixels down
     * over 500 ms, then back, and repeats forever.
     */
    private val animation by lazy {
        TranslateAnimation(0f, 0f, 0f, 15f).apply {
            duration = 500
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyVipBecomeViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(pay.LayoutIds.buyVipBecomeItem, parent, false)
        return BuyVipBecomeViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: BuyVipBecomeViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.adapterPosition == highlightedPosition) {
            BuyVipBecomeItemBinding.bind(holder.itemView).ivBadge?.startAnimation(animation)
        }
    }

    override fun onViewDetachedFromWindow(holder: BuyVipBecomeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Every detach clears the animation, and the attach check above restarts it only for the
        // highlighted position.
        BuyVipBecomeItemBinding.bind(holder.itemView).ivBadge?.clearAnimation()
    }

    override fun onBindViewHolder(
        holder: BuyVipBecomeViewHolder,
        position: Int
    ) {
        binding = BuyVipBecomeItemBinding.bind(holder.itemView)
        val member = members?.safeGetListItem(position)
        binding?.let {

            ImageLoader.load(it.ivAvatar, member?.avatar)

            // The user state is read at bind time, so a change in VIP status shows only after the
            // row is rebound.
            if (position == 0) {
                it.ivIcon?.setImageResource(pay.DrawableIds.vipFirstIcon)
                it.ivBadge?.setImageResource(pay.DrawableIds.vipFirstBadge)
                it.tvTitle?.setTextColor(Color.parseColor("#000000"))

                if (UserManager.userInfo.isNewVip()) {
                    it.tvTitle?.text =
                        CommonUtils.appContext.getString(StringIds.newVipTitle)

                } else {
                    it.tvTitle?.text =
                        CommonUtils.appContext.getString(StringIds.becomeVipTitle)
                }
            } else {
                it.ivIcon?.setImageResource(pay.DrawableIds.vipSecondIcon)
                it.ivBadge?.setImageResource(pay.DrawableIds.vipSecondBadge)
                it.tvTitle?.setTextColor(Color.parseColor("#FFEEB6"))

                if (UserManager.userInfo.isSVip()) {
                    it.tvTitle?.text =
                        CommonUtils.appContext.getString(StringIds.svipTitle)

                } else {
                    it.tvTitle?.text =
                        CommonUtils.appContext.getString(StringIds.vipTitle)

                }
            }
        }
        val badge = binding?.ivBadge
        // A recycled holder's badge may still be recorded under its old position; clearing that
        // slot stops highlightItem from animating a view that now shows another row.
        for (i in imageViews.indices) {
            if (imageViews[i] === badge) imageViews[i] = null
        }
        // Pads with nulls up to the position; for example, a badge moved from 0 to 5 leaves slot 0
        // null, the list grows to 6 entries, and slot 5 holds the badge.
        while (imageViews.size <= position) imageViews.add(null)
        imageViews[position] = badge
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {

            override fun onNoDoubleClick(view: View) {
                // No listener is kept, so clicks do nothing.
            }
        })
    }

    override fun getItemCount(): Int {

        return this.members?.size ?: 0
    }

    /**
     * Reaches only badges that have already been recorded; rows bound later pick up the highlight
     * through highlightedPosition when they attach.
     */
    fun highlightItem(position: Int) {
        highlightedPosition = position
        imageViews.forEachIndexed { index, imageView ->
            if (index == position) {
                imageView?.startAnimation(animation)
            } else {
                imageView?.clearAnimation()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(
        members: List<Member>?
    ) {
        this.members = members
        
        notifyDataSetChanged()
    }

    inner class BuyVipBecomeViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
