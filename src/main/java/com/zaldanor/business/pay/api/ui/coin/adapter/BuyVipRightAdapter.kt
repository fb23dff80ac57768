/*
 * Shows a list of VIP rights as RecyclerView rows, each with an image, a title, a content line and
 * an optional "xN" count badge. setVipRights only stores the list reference, and getItemCount and
 * onBindViewHolder read it from there when the RecyclerView asks.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader
import app.permission.safeGetListItem
import app.ui.binding.VipRightBinding
import com.core.common.bean.commom.VipRightBean
import pay.LayoutIds

class BuyVipRightAdapter(private val mContext: Context) :
    RecyclerView.Adapter<BuyVipRightAdapter.VipRightViewHolder>() {
    /**
     * Holds the binding of whichever row was bound most recently; each onBindViewHolder call
     * replaces it before any use.
     */
    private var binding: VipRightBinding? = null

    private var vipRights: ArrayList<VipRightBean>? = null

    override fun onBindViewHolder(holder: VipRightViewHolder, position: Int) {
        binding = VipRightBinding.bind(holder.itemView)

        // When no list has been set, vipRight is null and the safe calls below set the title and
        // content to null.
        val vipRight = this.vipRights?.safeGetListItem(position)

        ImageLoader.load(binding?.image, vipRight?.image_url)

        binding?.title?.text = vipRight?.title

        binding?.content?.text = vipRight?.content

        // Elvis binds tighter than the comparison, so a missing count counts as 0: total_count 3
        // shows "x3", while 0 or null hides the badge.
        if (vipRight?.total_count?:0 > 0) {
            binding?.countText?.visibility = View.VISIBLE
            binding?.countText?.text = String.format("x%d", vipRight?.total_count)
        } else {
            binding?.countText?.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipRightViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.vipRightItem, parent, false)
        return VipRightViewHolder(view)
    }

    fun setVipRights(vipRights:ArrayList<VipRightBean>?){
        this.vipRights = vipRights
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return vipRights?.size ?: 0
    }

    inner class VipRightViewHolder(val view: View) : RecyclerView.ViewHolder(
        view
    )

}
