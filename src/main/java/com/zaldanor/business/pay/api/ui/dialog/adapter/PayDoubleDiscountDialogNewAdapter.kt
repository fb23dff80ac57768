/*
 * Binds a list of Product offers into discount cards for a pay dialog. setProducts stores the list
 * and a price-source flag, getItemCount reports the list size, and onBindViewHolder fills each
 * inflated card with count, price, a tilted description badge, an image and an optional bonus row.
 * The card of the product flagged default is drawn full size and selected while the others shrink.
 * A tap hands the bound product and its current position to the listener.
 */
package com.zaldanor.business.pay.api.ui.dialog.adapter

import text.StringUtils
import image.ImageLoader
import app.permission.SafeAccess
import binding.DoubleDiscountBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.zaldanor.business.pay.api.bean.Product
import java.util.Locale
import locale.LocaleUtils
import pay.DrawableIds
import pay.LayoutIds

class PayDoubleDiscountDialogNewAdapter(private val mContext: Context, private var listener: DoubleDiscountItemListener?) :
    RecyclerView.Adapter<PayDoubleDiscountDialogNewAdapter.DoubleDiscountItemViewHolder>() {

    /**
     * Holds the binding of whichever card was bound most recently; each onBindViewHolder call
     * replaces it before writing, so it only refers to the right card within that call.
     */
    private var binding: DoubleDiscountBinding? = null

    /**
     * Null until setProducts is called; while null, getItemCount returns 0 and nothing is bound.
     */
    private var products: ArrayList<Product>? = null

    /**
     * When true, currency_price is shown even if a googlePrice exists.
     */
    private var preferCurrencyPrice: Boolean? = null

    override fun onBindViewHolder(holder: DoubleDiscountItemViewHolder, position: Int) {
        binding = DoubleDiscountBinding.bind(holder.itemView)
        // product may be null here, and every access below is null-safe, so a missing entry still
        // binds without throwing.
        val product = products?.let { products ->
            SafeAccess.safeGetListItem(products, position)
        }

        binding?.countText?.text = product?.sku_count.toString()

        // googlePrice wins unless it is empty or the caller prefers currency. For example,
        // googlePrice "$4.99" with preferCurrencyPrice null shows "$4.99"; with
        // preferCurrencyPrice true it shows currency_price, or an empty string if that is null.
        val price = if (StringUtils.isEmpty(product?.googlePrice) || preferCurrencyPrice == true) {
            product?.currency_price ?: ""
        } else {
            product?.googlePrice
        }

        binding?.priceText?.text = price.toString()

        // Tilt the badge the other way for right-to-left layouts
        val factor = if (LocaleUtils.getLanguageType(Locale.getDefault()) == 1) {
            -15f
        } else {
            15f
        }
        binding?.descText?.rotation = factor

        // INVISIBLE rather than GONE keeps the badge's space, so cards with and without a
        // description keep the same layout.
        if (StringUtils.isEmpty(product?.desc)) {
            binding?.descText?.visibility = View.INVISIBLE
        } else {
            binding?.descText?.visibility = View.VISIBLE
            binding?.descText?.text = product?.desc.toString()
        }

        // Long descriptions get a smaller font: "SAVE 50%" has 8 characters and gets 10sp, while
        // "HOT" gets 16sp. A null description counts as length 0.
        val length = product?.desc?.length ?: 0
        val textSize = if (length > 7) {
            10f
        } else {
            16f
        }
        binding?.descText?.textSize = textSize

        ImageLoader.loadImage(binding?.imageView, product?.data?.image)

        // Only the first key found in the order coin, exp_card, vip, message_card is shown. A map
        // {coin=100, vip=7} shows "100" with the default icon. The vip value goes through %d, so 7
        // becomes "7days".
        if (product?.present_map?.isNotEmpty() == true) {
            binding?.presentText?.visibility = View.VISIBLE
            binding?.presentRow?.visibility = View.VISIBLE
            if (product.present_map!!.containsKey("coin")) {
                binding?.presentText?.text = product.present_map!!["coin"].toString()
                SpannableUtils.setLeftDrawable(binding?.presentText, SpannableUtils.getDefaultResId())
            } else if (product.present_map!!.containsKey("exp_card")) {
                binding?.presentText?.text = product.present_map!!["exp_card"].toString()
                SpannableUtils.setLeftDrawable(binding?.presentText, SpannableUtils.getSmallLevelResId(54))
            } else if (product.present_map!!.containsKey("vip")) {
                binding?.presentText?.text = String.format("%ddays", product.present_map!!["vip"])
                SpannableUtils.setLeftDrawable(binding?.presentText, DrawableIds.vipIcon)
            } else if (product.present_map!!.containsKey("message_card")) {
                binding?.presentText?.text = product.present_map!!["message_card"].toString()
                SpannableUtils.setLeftDrawable(binding?.presentText, DrawableIds.messageCardIcon)
            }
        } else {
            // Hidden with INVISIBLE, so the row still reserves its height.
            binding?.presentText?.visibility = View.INVISIBLE
            binding?.presentRow?.visibility = View.INVISIBLE
        }

        val rootView = binding?.root
        // The default product's card is full size; every other card is scaled to 85%, so a 200px
        // wide card draws 170px wide.
        if (product?.default == true) {
            rootView?.scaleX = (1f)
            rootView?.scaleY = (1f)
        } else {
            rootView?.scaleX = (0.85f)
            rootView?.scaleY = (0.85f)
        }

        rootView?.isSelected = product?.default == true

        // The product is captured at bind time, but the position is read at click time through
        // bindingAdapterPosition, so it reflects later inserts or moves. NoDoubleClickListener
        // filters repeated taps.
        rootView?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onItemSelected(product, holder.bindingAdapterPosition)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoubleDiscountItemViewHolder {
        val view = LayoutInflater.from(mContext).inflate(LayoutIds.doubleDiscountItem, parent, false)
        return DoubleDiscountItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    /**
     * Only stores the list and flag; the adapter is not notified here, so already bound cards keep
     * their old content until they are rebound.
     */
    fun setProducts(products: ArrayList<Product>?, preferCurrencyPrice: Boolean?) {
        this.products = products;
        this.preferCurrencyPrice = preferCurrencyPrice
    }

    inner class DoubleDiscountItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

     /**
      * Receives the tapped product, which may be null, together with its adapter position at the
      * moment of the tap.
      */
     interface DoubleDiscountItemListener {
        fun onItemSelected(product: Product?, position: Int)
    }
}
