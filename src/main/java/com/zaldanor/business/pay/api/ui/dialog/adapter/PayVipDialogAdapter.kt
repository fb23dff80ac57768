/*
 * Fills VIP plan rows for a pay dialog from the Product list and price-source flag given to
 * setProducts. Each bind shows the description, the SKU count with its unit, the sale price with a
 * font size chosen from its length, an optional original price and the selected state of the
 * default product. A tap forwards the product and its current position to the listener.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import text.StringUtils
import app.permission.SafeAccess
import app.ui.binding.MarqueeRowBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.Product
import pay.LayoutIds
import pay.StringIds

class PayVipDialogAdapter(private val mContext: Context, private var listener: VipItemListener?) :
    RecyclerView.Adapter<PayVipDialogAdapter.VipItemViewHolder>() {

    /**
     * Replaced on every bind, so it refers only to the row currently being bound.
     */
    private var binding: MarqueeRowBinding? = null

    private var products: ArrayList<Product>? = null

    private var preferCurrencyPrice: Boolean? = null

    override fun onBindViewHolder(holder: VipItemViewHolder, position: Int) {
        binding = MarqueeRowBinding.bind(holder.itemView)
        val product = products?.let { products ->
            SafeAccess.safeGetListItem(products, position)
        }

        if (StringUtils.isEmpty(product?.desc)) {
            binding?.marqueeView?.visibility = View.INVISIBLE
        } else {
            binding?.marqueeView?.visibility = View.VISIBLE
            binding?.marqueeView?.text = product?.desc.toString()
        }

        // "%d %s" joins sku_count and the unit string, so 30 gives "30" followed by a space and
        // the unit text.
        binding?.titleText?.text =
            String.format("%d %s", product?.sku_count, mContext.getString(StringIds.skuUnit))

        // googlePrice is used unless it is empty or preferCurrencyPrice is true; otherwise
        // currency_price, or an empty string when that is null.
        val price = if (StringUtils.isEmpty(product?.googlePrice) || preferCurrencyPrice == true) {
            product?.currency_price ?: ""
        } else {
            product?.googlePrice
        }

        binding?.labelText?.text = price.toString()

        // Measures the text just set: "US$12.99" has 8 characters and stays at 22sp, while
        // "US$129.99" has 9 and drops to 18sp.
        val length = binding?.labelText?.text?.length ?: 0
        if (length > 8) {
            binding?.labelText?.textSize = 18f
        } else {
            binding?.labelText?.textSize = 22f
        }

        // The original-price line appears when either source has a value, and its text then
        // follows the same choice as the sale price. With neither, the line is GONE and takes no
        // space.
        if ((product?.googleInitPrice != null && StringUtils.isEmpty(product.googleInitPrice) == false) ||
            (product?.currency_origin_price != null && StringUtils.isEmpty(product.currency_origin_price) == false)
        ) {
            binding?.valueText?.visibility = View.VISIBLE
            val originPrice =
                if (StringUtils.isEmpty(product?.googleInitPrice) || preferCurrencyPrice == true) {
                    product?.currency_origin_price ?: ""
                } else {
                    product?.googleInitPrice
                }
            binding?.valueText?.text = originPrice.toString()

        } else {
            binding?.valueText?.visibility = View.GONE
        }

        // Only the product flagged default is selected; the click handler below does not change
        // this and leaves the choice to the listener.
        binding?.rowLayout?.isSelected = product?.default == true

        // The position is read when the tap happens, not when the row was bound, so it stays
        // correct after the list shifts.
        binding?.rowLayout?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onItemSelected(product, holder.bindingAdapterPosition)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.vipItem, parent, false)
        return VipItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    inner class VipItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    interface VipItemListener {
        fun onItemSelected(product: Product?, position: Int)
    }

    /**
     * Stores the list and flag without notifying the adapter; rows change only when they are next
     * bound.
     */
    fun setProducts(products: ArrayList<Product>?, preferCurrencyPrice: Boolean?) {
        this.products = products
        this.preferCurrencyPrice = preferCurrencyPrice
    }

}
