/*
 * Binds premium subscription products to rows and reports exposure and taps to a listener. setData
 * stores the product list and the price-source flag that each bind reads. Each holder keeps the
 * binding it inflated, so binds only set text, visibility and selection. Taps report both the
 * product and the holder's current position.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PremiumItemBinding
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.Product
import pay.StringIds
import text.StringUtils
import app.permission.SafeAccess

class BuyPremiumAdapter(private val context: Context, private var listener: PremiumItemListener?): RecyclerView.Adapter<BuyPremiumAdapter.PremiumViewHolder>() {

    private var useCurrencyPrice: Boolean ?= null

    private var products: ArrayList<Product>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        // The binding is inflated once per holder and reused for every later bind of that holder.
        val viewBinding = PremiumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PremiumViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        val viewBinding = holder.binding
        // data may be null, so each field read below is null-safe.
        val data: Product? = products?.let { SafeAccess.safeGetListItem(it, position) }
        if (StringUtils.isEmpty(data?.desc)) {
            viewBinding.descText.visibility = View.INVISIBLE
        } else {
            viewBinding.descText.visibility = View.VISIBLE
            // A fixed symbol is placed before the description text.
            viewBinding.descText.text = String.format("\ud83d\udd25 %s", data?.desc)
        }
        // Count, unit string and a trailing space. For example, sku_count 30 gives "30 " + unit +
        // " ".
        viewBinding.countText.text = String.format("%d %s ", data?.sku_count, context.getString(StringIds.skuUnit))
        // The store price wins unless it is empty or useCurrencyPrice is true (null counts as
        // false). A trailing space is appended.
        viewBinding.priceText.text = StringBuilder().append(if (!StringUtils.isEmpty(data?.googlePrice) && useCurrencyPrice != true) { data?.googlePrice } else { data?.currency_price ?: "" }).append(" ").toString()
        // Either branch shows the original price using the same choice as the main price. With the
        // store price chosen away, a null currency_origin_price gives empty text.
        if (data?.googleInitPrice != null && !StringUtils.isEmpty(data.googleInitPrice)) {
            viewBinding.originPriceText.visibility = View.VISIBLE
            viewBinding.originPriceText.text = if (!StringUtils.isEmpty(data.googleInitPrice) && useCurrencyPrice != true) { data.googleInitPrice } else { data.currency_origin_price }
        } else if (data?.currency_origin_price != null && !StringUtils.isEmpty(data.currency_origin_price)) {
            viewBinding.originPriceText.visibility = View.VISIBLE
            viewBinding.originPriceText.text = if (!StringUtils.isEmpty(data.googleInitPrice) && useCurrencyPrice != true) { data.googleInitPrice } else { data.currency_origin_price }
        } else {
            viewBinding.originPriceText.visibility = View.GONE
        }
        // The product marked default is highlighted by selecting the whole row.
        viewBinding.root.isSelected = data?.default == true
        viewBinding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // The position is read when the tap happens, not at bind time, and is -1 if the
                // holder has lost its adapter position.
                listener?.onItemSelected(data, holder.bindingAdapterPosition)
            }
        })
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onViewAttachedToWindow(holder: PremiumViewHolder) {
        super.onViewAttachedToWindow(holder)
        // -1 means the holder has no adapter position. The size check keeps get within the list's
        // bounds.
        if (holder.bindingAdapterPosition != -1) {
            if (holder.bindingAdapterPosition < (products?.size ?: 0)) {
                listener?.onItemExpose(products?.get(holder.bindingAdapterPosition))
            }
        }
    }

    fun setData(products: ArrayList<Product>?, useCurrencyPrice: Boolean?){
        this.products = products
        this.useCurrencyPrice = useCurrencyPrice
    }

    interface PremiumItemListener {

        fun onItemExpose(product: Product?)

        /**
         * position is the holder's adapter position at tap time.
         */
        fun onItemSelected(product: Product?, position: Int)
    }

    inner class PremiumViewHolder internal constructor(val binding: PremiumItemBinding) : RecyclerView.ViewHolder(binding.root)

}
