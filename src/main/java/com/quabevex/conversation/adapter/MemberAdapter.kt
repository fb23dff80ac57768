/*
 * Shows members as a list of avatar images in a RecyclerView. setMembers swaps in a whole new list
 * and redraws every row, and getItemCount and onBindViewHolder both read that same nullable list,
 * so a null list shows no rows.
 */
package com.quabevex.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.Member
import app.databinding.MemberItemBinding
import image.ImageLoader

class MemberAdapter(private val mContext: Context) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {
    
    /**
     * Stays null until setMembers is first called; getItemCount then reports 0.
     */
    private var members: List<Member>? = null
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = MemberItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return MemberViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // getOrNull gives null for a position past the end of the list, and a null avatar is then
        // passed on to ImageLoader.
        val member = members?.getOrNull(position)
        ImageLoader.load(holder.binding.ivAvatar, member?.avatar)
    }
    
    override fun getItemCount(): Int {
        return members?.size ?: 0
    }
    
    /**
     * Every call redraws all rows because no diff is computed, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMembers(members: List<Member>?) {
        this.members = members
        notifyDataSetChanged()
    }
    
    inner class MemberViewHolder(val binding: MemberItemBinding) : RecyclerView.ViewHolder(binding.root)
}
