/*
 * Draws one indicator per VideoPic, with the checked drawable for entries whose isChecked is true.
 * It reads the list it was given, so the owner flips isChecked and calls notifyDataSetChanged to
 * move the highlight.
 */
package com.quararo.swipe.adapter

import databinding.BarItemBinding
import app.permission.safeGetListItem
import com.quararo.swipe.BarDrawables
import com.quararo.swipe.bean.VideoPic
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class VideoPicBarAdapter(var items: List<VideoPic>?) :
    RecyclerView.Adapter<VideoPicBarAdapter.BarViewHolder>() {

    override fun onBindViewHolder(holder: BarViewHolder, position: Int) {
        // Reads by bindingAdapterPosition; a null entry leaves the indicator background as it was.
        val videoPic = items.safeGetListItem(holder.bindingAdapterPosition)
        if (videoPic != null) {
            holder.binding.indicator.setBackgroundResource(if (videoPic.isChecked) BarDrawables.checked else BarDrawables.unchecked)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarViewHolder {
        val itemBinding =
            BarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        //最多显示4个
        return if((items?.size?:0) >4){
            4
        }else{
            items?.size?:0
        }

    }

    inner class BarViewHolder(val binding: BarItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
