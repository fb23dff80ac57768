/*
 * Shows the VoiceRoomBag entries passed to setBags as rows, each with an icon, a title, an
 * optional subtitle and a tap handler. The tap handler reports the bag and its current adapter
 * position to the listener. Until setBags receives a list, getItemCount is 0 and no rows are
 * bound.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import text.StringUtils
import image.ImageLoader
import app.permission.SafeAccess
import app.ui.binding.CompactItemBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.Product
import pay.LayoutIds

class PayVoiceRoomDailyDialogAdapter(
    private val mContext: Context,
    private var listener: VoiceRoomDailyItemListener?
) : RecyclerView.Adapter<PayVoiceRoomDailyDialogAdapter.VoiceRoomDailyItemViewHolder>() {

    /**
     * Overwritten on each bind; it points at the right row only during the current
     * onBindViewHolder.
     */
    private var binding: CompactItemBinding? = null

    private var bags: ArrayList<Product.VoiceRoomBag>? = null

    override fun onBindViewHolder(holder: VoiceRoomDailyItemViewHolder, position: Int) {
        binding = CompactItemBinding.bind(holder.itemView)
        // bag may be null; every read below is null-safe, so a missing bag sets a null title
        // instead of throwing.
        val bag = bags?.let { bags ->
            SafeAccess.safeGetListItem(bags, position)
        }

        // GONE removes the subtitle's space entirely when gift_desc is empty.
        if (StringUtils.isEmpty(bag?.gift_desc)) {
            binding?.subtitleText?.visibility = View.GONE
        } else {
            binding?.subtitleText?.visibility = View.VISIBLE
            binding?.subtitleText?.text = bag?.gift_desc
        }

        binding?.titleText?.text = bag?.gift_content

        ImageLoader.loadImage(binding?.iconImage, bag?.image_url)

        // The bag is fixed at bind time, while the position comes from bindingAdapterPosition at
        // click time.
        binding?.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onItemSelected(bag, holder.bindingAdapterPosition)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VoiceRoomDailyItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.voiceRoomDailyItem, parent, false)
        return VoiceRoomDailyItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bags?.size ?: 0
    }

    inner class VoiceRoomDailyItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface VoiceRoomDailyItemListener {
        fun onItemSelected(bag: Product.VoiceRoomBag?, position: Int)
    }

    /**
     * Replaces the list without notifying the adapter, so visible rows keep their content until
     * rebound.
     */
    fun setBags(bags: ArrayList<Product.VoiceRoomBag>?) {
        this.bags = bags;
    }

}
