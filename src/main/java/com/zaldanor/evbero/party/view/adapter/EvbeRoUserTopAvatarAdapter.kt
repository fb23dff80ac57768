/*
 * Shows the top three members of a list, ranked by combined game and gift spending, each with an
 * avatar and a rank badge, and reports a tapped member through the click callback. setMembers
 * sorts a copy of the input, replaces the adapter's list and redraws, and getItemCount caps the
 * rows at three.
 */
package com.zaldanor.evbero.party.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.PartyUserTopAvatarBinding
import evbero.R
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import app.permission.safeGetListItem
import image.ImageLoader

class EvbeRoUserTopAvatarAdapter(
    val mContext: Context,
    private var itemClickCallback: ((Member?) -> Unit)?
) : RecyclerView.Adapter<EvbeRoUserTopAvatarAdapter.ViewHolder>() {

    private var binding: PartyUserTopAvatarBinding? = null

    private var members: MutableList<Member>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binding field is rebound for each row as it binds, so it points only at the row
        // bound last.
        binding = PartyUserTopAvatarBinding.bind(holder.itemView)

        val member = members?.safeGetListItem(position)

        ImageLoader.load(binding?.avatar, member?.avatar)

        // getItemCount never exceeds 3, so every shown row gets one of these three badges.
        when (position) {
            0 -> {
                binding?.rankIcon?.setImageResource(R.drawable.ic_party_rank_1)
            }
            1 -> {
                binding?.rankIcon?.setImageResource(R.drawable.ic_party_rank_2)
            }

            2 -> {
                binding?.rankIcon?.setImageResource(R.drawable.ic_party_rank_3)
            }
        }

        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                itemClickCallback?.invoke(member)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(
            R.layout.item_party_room_user_top_avatar,
            parent, false
        )
        return ViewHolder(view)
    }

    fun setMembers(members: MutableList<Member>?) {
        var topMembers = members?.let {
            it.sortedWith(ConsumeComparator())
        }

        this.members = topMembers as? MutableList<Member>

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        var size = members?.size ?: 0
        var showCount = 3
        // Example: 5 members show 3 rows, 2 members show 2, and a null list shows none.
        showCount = if (size > showCount) {
            3
        } else {
            size
        }
        return showCount
    }

    class ConsumeComparator : Comparator<Member> {
        /**
         * Compares o2's total with o1's, which gives descending order; a null consume value counts
         * as 0. Example: totals of 30 and 50 put the 50 first.
         */
        override fun compare(o1: Member, o2: Member): Int {
            val consume1 = (o2.game_consume ?: 0) + (o2.gift_consume ?: 0)
            val consume2 = (o1.game_consume ?: 0) + (o1.gift_consume ?: 0)
            return consume1.compareTo(consume2)
        }

    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
