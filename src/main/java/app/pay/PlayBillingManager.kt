/*
 * Wraps the shared billing service for the coin page: setBillingListener adapts its callbacks to
 * BillingCallback and then opens the connection, and the other methods forward under renamed entry
 * points to query products, launch a purchase, consume it and end the service. Callers set the
 * listener first, since connect() runs only there.
 */
package app.pay

import android.app.Activity
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase

/**
 * The coin page's view of Google Play Billing: setting the listener connects, and each purchase the
 * store reports is handed on for upload as upPayResult with the store's answer code.
 */
class PlayBillingManager(activity: Activity?) : BillingSdkPayService(activity) {

    interface BillingCallback {
        fun connectSuccess(isSuccess: Boolean)
        fun onTokenReceived(token: String)
        fun upPayResult(purchaseId: Int, purchase: LocalPurchase?, billingProduct: BillingProduct, source: PurchaseSource?)
        fun onPayError(errorCode: String, isLocal: Boolean)
        fun onQueryError(errorCode: String, isLocal: Boolean)
        fun onConsumeFinished(syncMode: Int, purchase: LocalPurchase?, billingProduct: BillingProduct, source: PurchaseSource?)
        fun onFinished()
    }

    /** Whether the server allows paying the order outside Google Play (shown by the pay method dialog). */
    var customPayEnabled = false
        private set

    /**
     * The adapter passes every code, purchase and product through unchanged; onPurchaseHandled
     * surfaces as upPayResult and onPayRetryEnd is dropped.
     */
    fun setBillingListener(listener: BillingCallback) {
        setCallback(object : BillingSdkPayService.BillingCallback {
            override fun connectSuccess(success: Boolean) = listener.connectSuccess(success)
            override fun onQueryError(code: String, success: Boolean) = listener.onQueryError(code, success)
            override fun onPayError(code: String, success: Boolean) = listener.onPayError(code, success)
            override fun onPurchaseHandled(code: Int, purchase: LocalPurchase?, data: BillingProduct, type: PurchaseSource?) =
                listener.upPayResult(code, purchase, data, type)
            override fun onConsumeFinished(code: Int, purchase: LocalPurchase?, data: BillingProduct, type: PurchaseSource?) =
                listener.onConsumeFinished(code, purchase, data, type)
            override fun onPayRetryEnd(success: Boolean, purchase: LocalPurchase?) {}
            override fun onFinished() = listener.onFinished()
        })
        // connect() is called after setCallback, so the adapter is in place before the connection
        // starts.
        connect()
    }

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    fun setCustomPayEnabled(enabled: Boolean) {
        customPayEnabled = enabled
    }

    /**
     * The callback receives a Boolean, an Int and a nullable map of products, exactly as
     * querySkuDetails reports them.
     */
    fun queryProducts(ids: List<String?>, isSubs: Boolean?, cb: (Boolean, Int, Map<String, BillingProduct>?) -> Unit) =
        querySkuDetails(ids, isSubs, cb)

    fun queryPurchases() = queryPurchasesSubs()

    fun launchBilling(product: BillingProduct, isSubs: Boolean?) = launch(product, isSubs)

    fun consumePurchase(purchase: LocalPurchase?, product: BillingProduct, source: PurchaseSource?) =
        consumeSku(purchase, product, source)

    /**
     * Forwards to destroy(); the connection is not reopened here, as only setBillingListener calls
     * connect().
     */
    fun endConnection() = destroy()
}
