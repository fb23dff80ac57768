/*
 * Renders a RecyclerView list of payment methods, one row per PayFunc, with the price and discount
 * text taken from a shared Product. The caller passes the list, the product and the chosen method
 * key to setData, which only stores them. Nothing in setData tells the RecyclerView to redraw, so
 * rows show new data only after the caller triggers a rebind. Each row click hands that row's
 * PayFunc to the listener.
 */
package com.zaldanor.business.pay.api.ui.payDialog

import app.permission.SafeAccess
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PanelTitleBinding
import com.core.common.listeners.NoDoubleClickListener
import com.zaldanor.business.pay.api.bean.PayFunc
import com.zaldanor.business.pay.api.bean.Product
import image.ImageLoader
import pay.DrawableIds
import pay.LayoutIds
import text.StringUtils

class PayMethodAdapter(val context: Context, private var listener: OnItemSelectedListener?) :
    RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder>() {
    private var binding: PanelTitleBinding? = null
    private var product: Product? = null
    private var payFuncs: List<PayFunc>? = null
    private var selectedPayFunc: String? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PayMethodViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.payMethodItem, parent, false)
        return PayMethodViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: PayMethodViewHolder,
        position: Int
    ) {
        // The binding field is replaced on every bind, so it always refers to the most recently
        // bound row.
        binding = PanelTitleBinding.bind(holder.itemView)
        val payFunc = payFuncs?.let { SafeAccess.safeGetListItem(it, position) }
        binding?.run {
            val resId = DrawableIds.googlePlayIcon
            // The image value "google_play" selects the bundled icon; any other value, including
            // null, is passed to ImageLoader.
            if (payFunc?.image == "google_play") iconView?.setImageResource(resId) else {
                ImageLoader.load(iconView, payFunc?.image)
            }
            timeView?.text = payFunc?.name
            // The discount line appears only for a non-null, non-Google-Play method when the
            // product's discount description is non-empty.
            if (!StringUtils.isEmpty(product?.pay_method_discount_desc) && payFunc != null && !payFunc.isGooglePlay()) {
                titleView?.visibility = View.VISIBLE
                titleView?.text = product?.pay_method_discount_desc.toString()
            } else {
                titleView?.visibility = View.GONE
            }
            // Kotlin == is null-safe here, so a null pay_func matches a null selectedPayFunc and
            // the marker shows.
            if (payFunc?.pay_func == selectedPayFunc) {
                countView?.visibility = View.VISIBLE
            } else {
                countView?.visibility = View.GONE
            }
            if (subtitleView != null) {
                // Google Play methods show the Google price when one is known
                val priceText = if (!StringUtils.isEmpty(product?.googlePrice) && (payFunc == null || payFunc.isGooglePlay())) {
                    product?.googlePrice
                } else {
                    // Non-Google-Play methods, or a missing Google price, fall back to
                    // currency_price, then to an empty string when the product is null.
                    product?.currency_price ?: ""
                }
                subtitleView.text = priceText.toString()
            }
            // The highlighted state comes from the method's default flag, not from
            // selectedPayFunc.
            root?.isSelected = payFunc != null && payFunc.default
            root?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View) {
                    // The listener may receive null when no item was found for this position.
                    listener?.onItemSelected(payFunc)
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return if (payFuncs != null) payFuncs!!.size else 0
    }

    interface OnItemSelectedListener {
        fun onItemSelected(payFunc: PayFunc?)
    }

    fun setData(
        payFuncs: List<PayFunc>?,
        product: Product?,
        selectedPayFunc: String?
    ) {
        this.payFuncs = payFuncs
        this.product = product
        this.selectedPayFunc = selectedPayFunc
    }

    inner class PayMethodViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val rootView: View

        init {
            rootView = itemView
        }
    }
}
