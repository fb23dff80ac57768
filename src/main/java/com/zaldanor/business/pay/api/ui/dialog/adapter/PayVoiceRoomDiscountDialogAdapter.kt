/*
 * Shows discount bags in a dialog list, with each row holding a name, an optional description and
 * an icon. The owner supplies the list through setBags and must notify the RecyclerView itself.
 * Each bind wraps the holder's view in a DiscountItemBinding stored in a shared field and attaches
 * a click handler. That handler reports the bag and its current position to OnBagSelectedListener.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.permission.safeGetListItem
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.Product
import app.ui.binding.DiscountItemBinding
import image.ImageLoader
import pay.LayoutIds
import text.StringUtils

class PayVoiceRoomDiscountDialogAdapter(private val mContext: Context, private var listener: OnBagSelectedListener?) : RecyclerView.Adapter<PayVoiceRoomDiscountDialogAdapter.DiscountViewHolder>() {

    private var bags: List<Product.VoiceRoomBag?>? = null

    /**
     * Overwritten on every bind and only meaningful inside the current onBindViewHolder call.
     */
    private var binding: DiscountItemBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        return DiscountViewHolder(LayoutInflater.from(mContext).inflate(LayoutIds.discountItem, parent, false))
    }

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {
        binding = DiscountItemBinding.bind(holder.itemView)

        // Null when the list is null, so the row below then shows no name and no description.
        val bag: Product.VoiceRoomBag? = bags?.safeGetListItem(position)

        // A null or empty gift_desc hides the description instead of showing a blank line.
        if (StringUtils.isEmpty(bag?.gift_desc)) {
            binding?.descText?.visibility = View.GONE
        } else {
            binding?.descText?.visibility = View.VISIBLE
            binding?.descText?.text = bag?.gift_desc
        }

        binding?.nameText?.text = bag?.gift_content

        ImageLoader.load(binding?.iconImage, bag?.image_url)

        binding?.clickArea?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The bag is the one captured at bind time, but the position is read when the tap
                // happens, so it follows later moves and is RecyclerView.NO_POSITION (-1) once the
                // row has been removed.
                listener?.onItemSelected(bag, holder.bindingAdapterPosition)
            }
        })
    }

    override fun getItemCount(): Int {
        return bags?.size ?: 0
    }

    /**
     * Does not notify, so rows change only after the owner triggers a redraw.
     */
    fun setBags(bags: List<Product.VoiceRoomBag?>?) {
        this.bags = bags
    }

    inner class DiscountViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface OnBagSelectedListener {
        fun onItemSelected(bag: Product.VoiceRoomBag?, position: Int)
    }

}
