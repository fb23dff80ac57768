/*
 * Binds a nullable list of MemberPerson items into a RecyclerView. Each row gets a VideoHolder
 * built from ItemBinding, and that holder receives its item, this adapter and the click callback.
 */
package com.member.detail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import model.MemberPerson
import app.databinding2.ItemBinding
import app.video.list.VideoHolder

/**
 * 个人资料 adapter
 *
 */
class PersonAdapter(
    private var activity: Activity?,
    var items: MutableList<MemberPerson>?,
    private val onItemClick: (filed: Long) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a VideoHolder.
        holder as VideoHolder
        holder.adapter = this
        // The third argument is true only when the list has exactly one item. A null list gives a
        // null item and false.
        holder.bindData(position, items?.get(position), items?.size == 1, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return VideoHolder(activity, binding)
    }


}
