/*
 * Shows a list of VoiceRoomBag items in a RecyclerView and loads each item's image_url into the
 * row's image view. setBags replaces the list and redraws every row, and the row count follows the
 * list size, so a null list shows no rows.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.business.pay.api.bean.Product
import databinding.BagItemBinding
import image.ImageLoader
import pay.LayoutIds
import app.permission.SafeAccess

class BagAdapter(private val context: Context) :
    RecyclerView.Adapter<BagAdapter.BagViewHolder>() {
    /**
     * Stays null until setBags is called.
     */
    private var bags: List<Product.VoiceRoomBag>? = null
    private var binding: BagItemBinding? = null

    override fun onBindViewHolder(holder: BagViewHolder, position: Int) {
        // The binding is created again on each bind because BagViewHolder keeps no view references
        // of its own.
        binding = BagItemBinding.bind(holder.itemView)
        // The looked-up item may be null, and the safe calls below pass that null on to the image
        // loader.
        val bag = bags?.let { SafeAccess.safeGetListItem(it, position) }
        ImageLoader.load(binding?.imageView, bag?.image_url)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagViewHolder {
        return BagViewHolder(
            LayoutInflater.from(context).inflate(LayoutIds.bagItem, parent, false)
        )
    }

    /**
     * The whole list is replaced, so a full refresh is used instead of per-item change notices,
     * and the lint warning for that is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBags(bags: List<Product.VoiceRoomBag>?) {
        this.bags = bags
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bags?.size ?: 0
    }

    inner class BagViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }
}
