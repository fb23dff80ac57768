/*
 * Lists VIP rights as rows with an icon, a count label and a description, on alternating
 * backgrounds. The owner sets the list with setRights and must notify the RecyclerView afterwards.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.safeGetListItem
import com.core.common.bean.commom.VipRightBean
import app.ui.binding.ItemSimpleBinding
import image.ImageLoader
import pay.DrawableIds

class VipRightAdapter : RecyclerView.Adapter<VipRightAdapter.VipRightViewHolder>() {

    private var rights: List<VipRightBean?>? = null

    fun setRights(rights: List<VipRightBean?>?) {
        this.rights = rights
    }

    inner class VipRightViewHolder(val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipRightViewHolder {
        return VipRightViewHolder(
            ItemSimpleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: VipRightViewHolder, position: Int) {
        holder.binding.apply {
            val right: VipRightBean? = rights?.safeGetListItem(position)

            // Alternating row backgrounds
            if (position % 2 == 0) {
                // Positions 0, 2 and 4 get the even background, and 1, 3 and 5 get the odd one.
                root.setBackgroundResource(DrawableIds.rightBgEven)
            } else {
                root.setBackgroundResource(DrawableIds.rightBgOdd)
            }

            ImageLoader.load(iconImage, right?.image_url)

            // Builds the label as "x" followed by the count, so a total_count of 3 gives "x3", and
            // a null right gives "xnull" because the formatter prints null for a missing argument.
            nameText.text = String.format("x%d", right?.total_count)

            // A null right or null content leaves the description empty.
            descText.text = right?.content
        }
    }

    override fun getItemCount(): Int {
        return rights?.size ?: 0
    }

}
