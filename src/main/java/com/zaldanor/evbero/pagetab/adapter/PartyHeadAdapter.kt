package com.zaldanor.evbero.pagetab.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import com.core.common.listeners.NoDoubleClickListener
import databinding.PartyListItemHeadBinding
import image.ImageLoader

/**
 * Avatars of the members on a room card's seats; a tap on one acts as a tap on the card.
 */
class PartyHeadAdapter(
    private val members: List<Member>,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<PartyHeadAdapter.HeadViewHolder>() {

    override fun getItemId(position: Int): Long = members[position].id?.hashCode()?.toLong() ?: position.toLong()

    override fun getItemCount(): Int = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadViewHolder =
        HeadViewHolder(PartyListItemHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HeadViewHolder, position: Int) {
        ImageLoader.load(holder.binding.avatar, members[position].avatar)
        holder.binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                onClick()
            }
        })
    }

    class HeadViewHolder(val binding: PartyListItemHeadBinding) : RecyclerView.ViewHolder(binding.root)
}
