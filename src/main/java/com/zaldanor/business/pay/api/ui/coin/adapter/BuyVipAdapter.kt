/*
 * Shows a list of purchasable VIP products, one row per Product, with its description, SKU count,
 * price and an optional original price. setData stores the list together with a flag that forces
 * the currency prices over the googlePrice values, but it calls no notify method, so the caller
 * has to refresh the adapter for new data to appear. Each row reports to OnItemActionListener when
 * it is attached to the window (an exposure) and when it is tapped (a selection, together with the
 * row's position at tap time).
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.Product
import app.permission.safeGetListItem
import pay.StringIds
import text.StringUtils
import viewbinding.BuyVipItemBinding

class BuyVipAdapter(
    private val context: Context,
    private var listener: OnItemActionListener?
) : RecyclerView.Adapter<BuyVipAdapter.BuyVipViewHolder>() {

    /**
     * Reassigned on every bind, so it holds the binding of whichever row was bound last; the bind
     * steps below all write through it.
     */
    private var binding: BuyVipItemBinding? = null

    private var products: ArrayList<Product>? = null
    

    /**
     * A null value behaves like false, because only the comparison with true switches to currency
     * prices.
     */
    private var useLocalPrice: Boolean? = null

    interface OnItemActionListener {
        fun onItemSelected(product: Product?, position: Int)
        fun onItemExpose(product: Product?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BuyVipViewHolder {
        val view = LayoutInflater.from(context).inflate(pay.LayoutIds.buyVipItem, parent, false)
        return BuyVipViewHolder(view)
    }
    
    override fun onViewAttachedToWindow(holder: BuyVipViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The bounds check keeps get from failing when there is no position (-1) or the list is
        // now shorter; exposure fires on every attach, so a row scrolled back into view reports
        // again.
        if (holder.bindingAdapterPosition != -1 && holder.bindingAdapterPosition < (products?.size ?: 0)) {
            listener?.onItemExpose(products?.get(holder.bindingAdapterPosition))
        }
    }

    override fun onBindViewHolder(
        holder: BuyVipViewHolder,
        position: Int
    ) {

        binding = BuyVipItemBinding.bind(holder.itemView)

        val product = products?.safeGetListItem(position)

        // INVISIBLE rather than GONE keeps the description's space, so rows with and without a
        // description keep the same layout.
        if (StringUtils.isEmpty(product?.desc)) {
            binding?.tvDesc?.visibility = View.INVISIBLE
        } else {
            binding?.tvDesc?.visibility = View.VISIBLE
            binding?.tvDesc?.text = product?.desc.toString()
        }
        binding?.tvCount?.text = String.format("%d %s", product?.sku_count, context.getString(StringIds.skuUnit)) 

        // Uses currency_price when googlePrice is empty or useLocalPrice is true, and googlePrice
        // otherwise.
        binding?.tvPrice?.text = if (StringUtils.isEmpty(product?.googlePrice) || useLocalPrice == true){
            product?.currency_price ?: ""
        }else{
            product?.googlePrice
        }.toString()

        // Both branches set the size because recycled rows keep the previous size; for example
        // "US$119.99" (9 characters) gets 16sp and "$9.99" (5 characters) gets 20sp.
        if ((binding?.tvPrice?.text?.length ?: 0) > 8) {

            binding?.tvPrice?.textSize = 16f
        }else{

            binding?.tvPrice?.textSize = 20f
        }

        // True only when googleInitPrice is non-null and non-empty; hasOriginPrice follows the
        // same rule for currency_origin_price.
        val hasInitPrice = product?.googleInitPrice?.let { !StringUtils.isEmpty(it) } == true

        val hasOriginPrice = product?.currency_origin_price?.let { !StringUtils.isEmpty(it) } == true

        // The original price is hidden only when both sources are empty; when it is shown, it is
        // chosen by the same rule as the main price.
        if (!hasInitPrice && !hasOriginPrice){
            binding?.tvOriginPrice?.visibility = View.GONE
        }else{

            binding?.tvOriginPrice?.visibility = View.VISIBLE
            binding?.tvOriginPrice?.text = if (StringUtils.isEmpty(product?.googleInitPrice) || useLocalPrice == true){
                product?.currency_origin_price ?: ""
            }else{
                product?.googleInitPrice
            }.toString()
        }

        // The selected look comes from the product's default flag, not from taps, so moving the
        // selection means changing the data and rebinding.
        binding?.layoutItem?.isSelected = product?.default == true  
        binding?.layoutItem?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View) {
                // The position is read when the tap happens, so it follows later moves, while
                // product is the one captured at bind time.
                listener?.onItemSelected(product, holder.bindingAdapterPosition)
            }
        })
    }

    override fun getItemCount(): Int {

        return products?.size ?: 0
    }

    fun setData(vipProducts: ArrayList<Product>?, useLocalPrice: Boolean?){
        this.products = vipProducts
        this.useLocalPrice = useLocalPrice
        
    }

    inner class BuyVipViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
