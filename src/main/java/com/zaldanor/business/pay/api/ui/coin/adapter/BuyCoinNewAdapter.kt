/*
 * Binds a list of purchasable coin products to card rows and tells a listener when a row is shown
 * or tapped. setData stores the product list and the price-source flag, and onBindViewHolder reads
 * both each time a row is bound, so callers set data before the adapter rebinds. Each bind
 * re-derives price, badge, limit state, bonus text and selection from one Product.
 * onViewAttachedToWindow reports exposure from the same list, and a tap passes the product
 * captured at bind time.
 */
package com.zaldanor.business.pay.api.ui.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CoinItemBinding
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.zaldanor.business.pay.api.bean.Product
import image.ImageLoader
import java.util.Locale
import locale.LocaleUtils
import pay.DrawableIds
import pay.LayoutIds
import text.StringUtils
import app.permission.SafeAccess

class BuyCoinNewAdapter(private val context: Context, private var listener: CoinItemListener?): RecyclerView.Adapter<BuyCoinNewAdapter.CoinViewHolder>() {

    /**
     * Rebuilt on each bind and overwritten by the next one, so it only ever points at the most
     * recently bound row.
     */
    private var binding: CoinItemBinding? = null

    /**
     * Null is treated as false by every price choice below.
     */
    private var useCurrencyPrice: Boolean ?= null

    private var products: ArrayList<Product>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {
        val rootView = LayoutInflater.from(context).inflate(LayoutIds.itemBuyCoin, parent, false)
        return CoinViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        binding = CoinItemBinding.bind(holder.itemView)
        // data may be null, and every read below uses safe calls for that case.
        val data = products?.let { SafeAccess.safeGetListItem(it, position) }
        binding?.countText?.text = data?.sku_count.toString()
        // The store price is used unless useCurrencyPrice is true or googlePrice is empty. A null
        // flag counts as false. A null local price shows as empty text.
        binding?.priceText?.text = (if (!StringUtils.isEmpty(data?.googlePrice) && useCurrencyPrice != true) { data?.googlePrice } else { data?.currency_price ?: "" }).toString()
        // The badge is tilted one way when the language type is 1 and the opposite way for any
        // other value.
        if (LocaleUtils.getLanguageType(Locale.getDefault()) == 1) {
            binding?.descText?.rotation = -15f
        } else {
            binding?.descText?.rotation = 15f
        }

        if (StringUtils.isEmpty(data?.desc)) {
            binding?.descText?.visibility = View.INVISIBLE
        } else {
            binding?.descText?.visibility = View.VISIBLE
            binding?.descText?.text = data?.desc.toString()
        }
        // Long descriptions get a smaller font: "Best value" (10 chars) gives 10f, while null
        // gives length 0 and 16f.
        binding?.descText?.textSize = if ((data?.desc?.length ?: 0) > 7) 10f else 16f

        // Every branch sets enabled state, alpha and visibility, because recycled rows keep
        // whatever the last bound product left on them.
        if (StringUtils.isEmpty(data?.limit_desc)) {
            binding?.limitGroup?.visibility = View.GONE
            binding?.root?.isEnabled = true
            binding?.descText?.alpha = 1f
            binding?.cardView?.alpha = 1f
        } else {
            binding?.limitGroup?.visibility = View.VISIBLE
            binding?.limitDescText?.text = data?.limit_desc.toString()
            if (data?.reach_limit == true) {
                // A disabled root no longer performs clicks from touches, so a product at its
                // limit cannot reach onItemSelected.
                binding?.root?.isEnabled = false
                binding?.descText?.alpha = 0.4f
                binding?.cardView?.alpha = 0.4f
                binding?.limitDescText?.setBackgroundResource(DrawableIds.limitBgReached)
                binding?.badgeImage?.setImageResource(DrawableIds.limitIconReached)
            } else {
                binding?.root?.isEnabled = true
                binding?.descText?.alpha = 1f
                binding?.cardView?.alpha = 1f
                binding?.limitDescText?.setBackgroundResource(DrawableIds.limitBgNormal)
                binding?.badgeImage?.setImageResource(DrawableIds.limitIconNormal)
            }
        }

        ImageLoader.loadImage(binding?.productImage, data?.data?.image)

        // Shown when either original price is non-empty. If googleInitPrice is set but
        // useCurrencyPrice is true and currency_origin_price is null, the view is visible with
        // empty text.
        if (data?.googleInitPrice != null && !StringUtils.isEmpty(data?.googleInitPrice)
            || data?.currency_origin_price != null && !StringUtils.isEmpty(data.currency_origin_price)) {
            binding?.originPriceText?.visibility = View.VISIBLE
            binding?.originPriceText?.text = (if (!StringUtils.isEmpty(data?.googleInitPrice) && useCurrencyPrice != true) { data?.googleInitPrice } else { data?.currency_origin_price ?: "" }).toString()
        } else {
            binding?.originPriceText?.visibility = View.GONE
        }

        val presentMap = data?.present_map
        // Only the first matching key is shown, in the order coin, exp_card, vip, message_card. A
        // map holding only other keys hides the bonus like an empty map.
        if (presentMap != null && presentMap.isNotEmpty()) {
            binding?.presentText?.visibility = View.VISIBLE
            binding?.presentBg?.visibility = View.VISIBLE
            if (presentMap.containsKey("coin")) {
                binding?.presentText?.text = presentMap["coin"].toString()
                binding?.presentText?.let { SpannableUtils.setLeftDrawable(it, SpannableUtils.getDefaultResId()) }
            } else if (presentMap.containsKey("exp_card")) {
                binding?.presentText?.text = presentMap["exp_card"].toString()
                binding?.presentText?.let { SpannableUtils.setLeftDrawable(it, SpannableUtils.getSmallLevelResId(54)) }
            } else if (presentMap.containsKey("vip")) {
                // The value must be an integer for %d. For example, 7 shows as "7days".
                binding?.presentText?.text = String.format("%ddays", presentMap["vip"])
                binding?.presentText?.let { SpannableUtils.setLeftDrawable(it, DrawableIds.vipIcon) }
            } else if (presentMap.containsKey("message_card")) {
                binding?.presentText?.text = presentMap["message_card"].toString()
                binding?.presentText?.let { SpannableUtils.setLeftDrawable(it, DrawableIds.messageCardIcon) }
            } else {
                // INVISIBLE rather than GONE, so the row keeps its layout size with or without a
                // bonus.
                binding?.presentText?.visibility = View.INVISIBLE
                binding?.presentBg?.visibility = View.INVISIBLE
            }
        } else {
            binding?.presentText?.visibility = View.INVISIBLE
            binding?.presentBg?.visibility = View.INVISIBLE
        }

        // The product flagged default is drawn as selected.
        binding?.cardView?.isSelected = data?.default == true

        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                // Hands over the product captured at bind time, which may be null.
                listener?.onItemSelected(data)
            }
        })
    }

    override fun getItemCount(): Int {
        // A null list counts as empty.
        return products?.size ?: 0
    }

    override fun onViewAttachedToWindow(holder: CoinViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Skips holders that have no adapter position (-1), and the size check guards against a
        // list swapped after binding.
        if (holder.bindingAdapterPosition != -1) {
            if (holder.bindingAdapterPosition < (products?.size ?: 0)) {
                // Runs on every attach, so a row scrolled away and back is reported again.
                listener?.onItemExpose(products?.let { SafeAccess.safeGetListItem(it, holder.bindingAdapterPosition) })
            }
        }
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up at the next
     * bind.
     */
    fun setData(products: ArrayList<Product>?, useCurrencyPrice: Boolean?){
        this.products = products
        this.useCurrencyPrice = useCurrencyPrice
    }

    interface CoinItemListener {

        fun onItemExpose(product: Product?)

        fun onItemSelected(product: Product?)
    }

    inner class CoinViewHolder internal constructor(val rootView: View) : RecyclerView.ViewHolder(rootView)

}
