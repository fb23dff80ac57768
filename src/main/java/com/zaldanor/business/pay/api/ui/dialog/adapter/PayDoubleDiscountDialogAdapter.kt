/*
 * Renders each Product as a selectable tile showing count, price, original price, bonus tag, badge
 * and image, and reports taps to an OnItemSelectedListener. setData swaps the list and the
 * currencyOnly flag without notifying the adapter, so callers must refresh it themselves. Prices
 * prefer the Google strings unless they are empty or currencyOnly is true, and fall back to the
 * currency_* fields. Selection is read from each product's default flag rather than kept by the
 * adapter.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import pay.LayoutIds
import databinding.PayDoubleDiscountItemBinding
import locale.LocaleUtils
import text.StringUtils
import image.ImageLoader
import app.permission.safeGetListItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.zaldanor.business.pay.api.bean.Product

import java.util.Locale

class PayDoubleDiscountDialogAdapter(private val context: Context, private var listener: OnItemSelectedListener?) : RecyclerView.Adapter<PayDoubleDiscountDialogAdapter.ViewHolder>() {

    /**
     * Reassigned on every bind, so it holds only the row bound most recently.
     */
    private var binding: PayDoubleDiscountItemBinding? = null
    private var products: ArrayList<Product>? = null
    /**
     * Only true forces currency prices; null behaves like false.
     */
    private var currencyOnly: Boolean? = null

    interface OnItemSelectedListener {
        fun onItemSelected(product: Product?, position: Int)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.itemPayDoubleDiscount, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        binding = PayDoubleDiscountItemBinding.bind(holder.itemView)
        val product = products?.safeGetListItem(position)

        binding?.skuCount?.let {
            it.text = "${product?.sku_count}"
        }
        binding?.price?.let {
            // Example: googlePrice "0.99" with currencyOnly null shows "0.99". With currencyOnly
            // true it shows currency_price, or an empty string when that is null.
            val googlePrice = if (!StringUtils.isEmpty(product?.googlePrice) && currencyOnly != true) {
                product?.googlePrice
            } else {
                product?.currency_price ?: ""
            }
            it.text = "$googlePrice"
        }
        // The row is shown if either original price is non-empty. Example: googleInitPrice empty
        // and currency_origin_price "200" shows "200" even when currencyOnly is false.
        if ((product != null && product.googleInitPrice != null && !StringUtils.isEmpty(
                product.googleInitPrice
            )) || (product != null && product.currency_origin_price != null && !StringUtils.isEmpty(
                product.currency_origin_price
            ))
        ) {
            binding?.originPrice?.visibility = View.VISIBLE
            val googleInitPrice = if (!StringUtils.isEmpty(product?.googleInitPrice) && currencyOnly != true) {
                product?.googleInitPrice
            } else {
                product?.currency_origin_price ?: ""
            }
            binding?.originPrice?.text = "$googleInitPrice"
        } else {
            binding?.originPrice?.visibility = View.GONE
        }
        // If both counts are positive, the card branch runs second and overwrites the tag.
        // Example: present_count 5 and present_card_count 2 show "+2" with the small-level icon.
        // When both are zero, INVISIBLE keeps the tag's space.
        val presentCount = product?.present_count ?: 0
        val presentCardCount = product?.present_card_count ?: 0
        if (presentCount == 0 && presentCardCount == 0) {
            binding?.presentTag?.visibility = View.INVISIBLE
        } else {
            binding?.presentTag?.visibility = View.VISIBLE
            if (presentCount > 0) {
                binding?.presentTag?.text = "+%d".format(presentCount)
                binding?.presentTag?.let { SpannableUtils.setLeftDrawable(it, SpannableUtils.getLevelResId(36)) }
            }
            if (presentCardCount > 0) {
                binding?.presentTag?.text = "+%d".format(presentCardCount)
                binding?.presentTag?.let { SpannableUtils.setLeftDrawable(it, SpannableUtils.getSmallLevelResId(54)) }
            }
        }
        if (StringUtils.isEmpty(product?.data?.badge)) {
            binding?.badgeText?.visibility = View.GONE
        } else {
            binding?.badgeText?.visibility = View.VISIBLE
            binding?.badgeText?.text = product?.data?.badge
        }

        // Rotation is set on every bind, even when the badge is gone, so recycled rows never keep
        // a stale angle.
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == 1) {
            binding?.badgeText?.rotation = -45f
        } else {
            binding?.badgeText?.rotation = 45f
        }

        ImageLoader.load(binding?.imageView, product?.data?.image)

        // The click only reports to the listener. To move the highlight, the listener must change
        // default and refresh the adapter.
        binding?.selectedView?.let { view ->
            view.isSelected = product?.default == true
            view.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The product is captured at bind time, but the position is read at click time
                    // and can be RecyclerView.NO_POSITION if the row was removed.
                    listener?.onItemSelected(product, holder.bindingAdapterPosition)
                }
            })
        }
    }

    fun setData(products: ArrayList<Product>?, currencyOnly: Boolean?) {
        this.products = products
        this.currencyOnly = currencyOnly
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows.
        return products?.size ?: 0
    }
}
