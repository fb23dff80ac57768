/*
 * Shows each tag's name, with backgrounds that cycle through four drawables by position.
 */
package com.member.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextItemBinding
import res.DrawableRes
import app.permission.safeGetListItem
import com.core.common.bean.member.Tags

class TagAdapter(private val tags: ArrayList<Tags>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        // The text comes from bindingAdapterPosition, while the background below uses the bind
        // position argument.
        val tag = tags.safeGetListItem(holder.bindingAdapterPosition)
        if (tag != null) {
            holder.binding.textView.text = tag.tag_name
            holder.binding.textView.setBackgroundResource(
                when (position % 4) {
                    0 -> DrawableRes.bg_tag_0
                    1 -> DrawableRes.bg_tag_1
                    2 -> DrawableRes.bg_tag_2
                    3 -> DrawableRes.bg_tag_3
                    else -> DrawableRes.bg_tag_0
                }
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding)
    }

    override fun getItemCount(): Int = tags.size

    inner class TagViewHolder(val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root)
}
