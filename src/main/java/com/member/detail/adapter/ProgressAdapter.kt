/*
 * Shows one progress bar per MemberPerson, inflating rows with the given Activity's inflater.
 */
package com.member.detail.adapter

import model.MemberPerson
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ProgressItemBinding
import app.permission.safeGetListItem

class ProgressAdapter(
    private val activity: Activity,
    private val items: List<MemberPerson>?
) : RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder>() {

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        // Nothing is bound when a null list or the lookup at bindingAdapterPosition yields no
        // item.
        val progress = items?.safeGetListItem(holder.bindingAdapterPosition)
        if (progress != null) {
            // The bean's progress is converted with toInt(), and a null value shows 0.
            holder.binding.progressBar.progress = progress.progress?.toInt() ?: 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val binding = ProgressItemBinding.inflate(LayoutInflater.from(activity), parent, false)
        return ProgressViewHolder(binding)
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    inner class ProgressViewHolder(val binding: ProgressItemBinding) : RecyclerView.ViewHolder(binding.root)
}
