/*
 * Renders purchasable products as selectable cards showing a count, a price, a tilted description
 * badge, an optional limit banner, an original price and a bonus gift line. Prices come from
 * googlePrice and googleInitPrice, unless those are empty or setData passed a true flag, in which
 * case the currency fields are shown. Taps reach ItemListener.onItemSelected through a
 * NoDoubleClickListener. Each row attached to the window reports onItemExpose for its product.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.core.common.listeners.NoDoubleClickListener
import com.core.common.utils.SpannableUtils
import com.zaldanor.business.pay.api.bean.Product
import app.ui.binding.DetailHeaderBinding
import java.util.Locale
import androidx.core.text.TextUtilsCompat
import pay.DrawableIds
import pay.LayoutIds
import text.StringUtils.isEmpty
import app.permission.SafeAccess

class PaySkuDialogAdapter(
    private val context: Context,
    private var listener: ItemListener?
) :
    RecyclerView.Adapter<PaySkuDialogAdapter.SkuViewHolder>() {
    private var products: ArrayList<Product>? = null
    private var binding: DetailHeaderBinding? = null
    // true: show the currency prices instead of the Google prices
    private var priceFlag: Boolean? = null


    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        binding = DetailHeaderBinding.bind(holder.itemView)
        val product = products?.let { SafeAccess.safeGetListItem(it, position) }
        binding?.resText?.setText(product?.sku_count.toString())
        // If googlePrice is "0.99" and priceFlag is false, "0.99" is shown. If priceFlag is true
        // or googlePrice is empty, currency_price is shown, or "" when that is null.
        val price = if (isEmpty(product?.googlePrice) || priceFlag == true) {
            product?.currency_price ?: ""
        } else {
            product?.googlePrice
        }
        binding?.thirdText?.setText(price.toString())
        // 1 is the right-to-left layout direction
        val rankType = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // The badge tilts -15 degrees in right-to-left layouts and 15 degrees otherwise.
        if (rankType == 1) {
            binding?.secondText?.rotation = -15f
        } else {
            binding?.secondText?.rotation = 15f
        }
        if (isEmpty(product?.desc)) {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            binding?.secondText?.visibility = View.INVISIBLE
        } else {
            binding?.secondText?.visibility = View.VISIBLE
            binding?.secondText?.setText(product?.desc.toString())
        }
        val length = product?.desc?.length ?: 0
        // Descriptions longer than 7 characters use 8sp text, so a desc of 8 characters gives 8f
        // and one of 7 gives 14f.
        binding?.secondText?.textSize = if (length > 7) 8f else 14f




        // Every branch sets the enabled state, alpha, background and arrow, because a recycled row
        // would otherwise keep the previous product's look.
        if (isEmpty(product?.limit_desc)) {
            binding?.groupView?.visibility = View.GONE
            binding?.root?.isEnabled = true
            binding?.secondText?.alpha = 1f
            binding?.contentLayout?.alpha = 1f
            binding?.marqueeView?.setBackgroundResource(DrawableIds.itemEnabledBackground)
            binding?.arrowImage?.setImageResource(DrawableIds.arrowEnabled)
        } else {
            binding?.groupView?.visibility = View.VISIBLE
            binding?.marqueeView?.setText(product?.limit_desc.toString())
            // A product is disabled and faded to 40% only when it has limit text and reach_limit
            // is true. A disabled root does not deliver taps to its click listener.
            if (product?.reach_limit == true) {
                binding?.root?.isEnabled = false
                binding?.secondText?.alpha = 0.4f
                binding?.contentLayout?.alpha = 0.4f
                binding?.marqueeView?.setBackgroundResource(DrawableIds.itemDisabledBackground)
                binding?.arrowImage?.setImageResource(DrawableIds.arrowDisabled)
            } else {
                binding?.root?.isEnabled = true
                binding?.secondText?.alpha = 1f
                binding?.contentLayout?.alpha = 1f
                binding?.marqueeView?.setBackgroundResource(DrawableIds.itemEnabledBackground)
                binding?.arrowImage?.setImageResource(DrawableIds.arrowEnabled)
            }
        }
        // The original price line is hidden only when both original prices are empty. Its source
        // follows the same googleInitPrice or currency rule as the current price.
        if (isEmpty(product?.googleInitPrice) && isEmpty(product?.currency_origin_price)) {
            binding?.leftText?.visibility = View.GONE
        } else {
            binding?.leftText?.visibility = View.VISIBLE
            val original =
                if (isEmpty(product?.googleInitPrice) || priceFlag == true) {
                    product?.currency_origin_price ?: ""
                } else {
                    product?.googleInitPrice
                }
            binding?.leftText?.setText(original.toString())
        }
        val presentMap = product?.present_map
        // Only the first key found, in the order coin, exp_card, vip, message_card, is shown, so a
        // map with both vip and coin shows the coin amount. A map with only other keys hides both
        // gift texts.
        if (presentMap != null && presentMap.isNotEmpty()) {
            binding?.firstText?.visibility = View.VISIBLE
            binding?.rightText?.visibility = View.VISIBLE
            when {
                presentMap.containsKey("coin") -> {
                    val value = presentMap["coin"]
                    binding?.firstText?.setText(value.toString())
                    binding?.firstText?.let {
                        SpannableUtils.setLeftDrawable(
                            it,
                            SpannableUtils.getDefaultResId()
                        )
                    }
                }

                presentMap.containsKey("exp_card") -> {
                    val value = presentMap["exp_card"]
                    binding?.firstText?.setText(value.toString())
                    binding?.firstText?.let {
                        SpannableUtils.setLeftDrawable(
                            it,
                            SpannableUtils.getSmallLevelResId(54)
                        )
                    }
                }

                presentMap.containsKey("vip") -> {
                    val value = presentMap["vip"]
                    // The vip value must be an integer for %d, so a value of 30 gives "30days".
                    binding?.firstText?.setText("%ddays".format(value))
                    binding?.firstText?.let {
                        SpannableUtils.setLeftDrawable(
                            it,
                            DrawableIds.vipIcon
                        )
                    }
                }

                presentMap.containsKey("message_card") -> {
                    val value = presentMap["message_card"]
                    binding?.firstText?.setText(value.toString())
                    binding?.firstText?.let {
                        SpannableUtils.setLeftDrawable(
                            it,
                            DrawableIds.messageCardIcon
                        )
                    }
                }

                else -> {
                    binding?.firstText?.visibility = View.INVISIBLE
                    binding?.rightText?.visibility = View.INVISIBLE
                }

            }
        } else {
            binding?.firstText?.visibility = View.INVISIBLE
            binding?.rightText?.visibility = View.INVISIBLE
        }


        // Selection is recomputed on every bind from the product's default flag.
        binding?.contentLayout?.isSelected = product?.default == true

        // A new listener is set on each bind so that it captures this row's current product.
        binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                listener?.onItemSelected(product)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        return SkuViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutIds.paySkuItem, parent, false
            )
        )
    }

    /**
     * This runs every time a row is attached, so scrolling back to a row reports it again.
     * Positions outside the current list are skipped.
     */
    override fun onViewAttachedToWindow(holder: SkuViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            if (holder.bindingAdapterPosition < (products?.size ?: 0)) {
                listener?.onItemExpose(products?.get(holder.bindingAdapterPosition))
            }
        }
    }


    /**
     * This method only stores the list and the flag. Rows already bound keep their old prices
     * until they are bound again.
     */
    fun setData(productList: ArrayList<Product>?, flag: Boolean?) {
        products = productList
        this.priceFlag = flag
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    inner class SkuViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives tap and exposure events, and the product arguments can be null.
     */
    interface ItemListener {
        fun onItemSelected(product: Product?)
        fun onItemExpose(product: Product?)
    }

}
