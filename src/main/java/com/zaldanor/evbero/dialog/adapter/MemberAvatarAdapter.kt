/*
 * Shows one avatar image per member, loading each avatar through ImageLoader. The list starts as
 * null, which gives zero rows, until setMembers supplies a list and refreshes every row.
 */
package com.zaldanor.evbero.dialog.adapter

import image.ImageLoader
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMemberAvatarBinding
import com.core.common.bean.member.Member

class MemberAvatarAdapter(private val mContext: Context) :
    RecyclerView.Adapter<MemberAvatarAdapter.ViewHolder>() {

    private var members: List<Member>? = null

    inner class ViewHolder(val binding: ItemMemberAvatarBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemberAvatarBinding.inflate(
            LayoutInflater.from(mContext), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns null when the position is out of range, so ImageLoader is then passed
        // a null avatar.
        val member = members?.getOrNull(position)

        // 显示头像
        ImageLoader.load(
            holder.binding.avatarImage,
            member?.avatar
        )
    }

    fun setMembers(members: List<Member>?) {
        this.members = members
        // A full refresh, because the new list may differ in both size and content.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return members?.size ?: 0
    }
}
