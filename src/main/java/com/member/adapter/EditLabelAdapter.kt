/*
 * Shows a list of labels as radio buttons and lets each click flip its LabelData.checked flag. The
 * flag is changed on the objects in the list passed to the constructor, so the caller can read the
 * selections from its own list. After every toggle the whole list is rebound.
 */
package com.member.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.bean.member.LabelData
import com.core.uikit.emoji.utils.NoDoubleClickListener
import app.databinding2.RadioItemBinding
import app.permission.safeGetListItem

class EditLabelAdapter(datas: List<LabelData>) : RecyclerView.Adapter<EditLabelAdapter.LabelViewHolder>() {

    private val labels = datas

    private val tag = "EditLabelAdapter"

    inner class LabelViewHolder(val binding: RadioItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun toggleChecked(index: Int) {
        for (i in labels) {
            val constituted = i.checked
        }
        /**
         * When safeGetListItem yields null, nothing changes; otherwise the flag is inverted, with
         * a null checked value treated as false.
         */
        labels.safeGetListItem(index)?.checked = !((labels.safeGetListItem(index)?.checked) ?: false)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // This index is captured in the click listener below. The listener is replaced on every
        // bind, so a recycled view always toggles the item it currently shows.
        val currentIndex = holder.bindingAdapterPosition
        val data: LabelData? = labels.safeGetListItem(currentIndex)
        holder.binding.radioButton.text = data?.label
        holder.binding.radioButton.isChecked = data?.checked ?: false
        holder.binding.radioButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                toggleChecked(currentIndex)
            }
        })
    }

    override fun getItemCount(): Int {
        return labels.size
    }
}
