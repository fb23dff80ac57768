/*
 * Declares the contract a purchase screen implements to drive billing: readiness, starting a
 * purchase for a Product, creating a server order and handling a finished purchase, plus lifecycle
 * and display hooks. createPayOrder reports a flag, a code and a BillingProduct, and
 * handlePurchase takes a BillingProduct with the purchase, count and request id.
 */
package com.zaldanor.business.pay.api.ui.coin

import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper

interface BillingPayController {
    fun isBillingReady(): Boolean
    fun startGoogleBilling(product: Product, source: String? = null)


    /**
     * The default body never invokes cb, so an implementer that needs this check must override it.
     */
    fun checkGoogleId(googleId: String, cb: (Boolean) -> Unit) {
    }

    fun createPayOrder(payRequest: CustomPayRequest?, onOrder: (Boolean, Int, BillingProduct?) -> Unit)

    /**
     * The default body is empty and never calls cb; only overriding implementations report ok,
     * code and payResult.
     */
    fun handlePurchase(
        purchase: LocalPurchase?,
        billingProduct: BillingProduct,
        count: Int,
        requestId: Int?,
        cb: (ok: Boolean, code: Int, payResult: BillingPayResult?) -> Unit,
    ) {
    }

    fun release()
    fun init(source: String? = "default", pageSize: Int? = 3, scene: String? = "other")
    fun setSource(source: String?)
    fun setProcessing(processing: Boolean)
    fun showProducts(productWrapper: ProductWrapper?)
    fun onPayError(title: String?)
    fun onResume()
}
