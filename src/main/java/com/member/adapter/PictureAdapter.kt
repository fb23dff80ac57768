/*
 * Draws one page indicator per picture, opaque white when its Picture is checked and translucent
 * white otherwise. A null list means zero items, and the owner changes isChecked and then notifies
 * the adapter to redraw.
 */
package com.member.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.PictureItemBinding
import com.core.common.bean.member.Picture
import app.permission.safeGetListItem

class PictureAdapter(private val pictures: ArrayList<Picture>?) :
    RecyclerView.Adapter<PictureAdapter.PictureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder {
        // 创建ViewHolder
        val binding =
            PictureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PictureViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        val pictureInfo = pictures.safeGetListItem(position)
        pictureInfo?.let {
            // The colors are ARGB strings, so #4DFFFFFF is white with alpha 0x4D = 77 out of 255,
            // about 30% opacity.
            if (it.isChecked) holder.binding.indicator.setBackgroundColor(Color.parseColor("#FFFFFF"))
                else {
                    holder.binding.indicator.setBackgroundColor(Color.parseColor("#4DFFFFFF"))
            }
        }
    }


    override fun getItemCount(): Int {
        return pictures?.size ?: 0
    }

    inner class PictureViewHolder(val binding: PictureItemBinding) :
        RecyclerView.ViewHolder(binding.root)


}
