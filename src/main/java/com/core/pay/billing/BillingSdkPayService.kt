/*
 * Connects a BillingClient, caches product details, launches purchases and turns store results
 * into callback calls. Call connect first; querySkuDetails then fills the details cache, which
 * launch needs before it can buy a product. Purchases from onPurchasesUpdated and from
 * queryPurchasesSubs both go through handlePurchase to onPurchaseHandled. The caller then passes
 * each purchase to consumeSku, which answers through onConsumeFinished. The client, the details
 * cache, currentProduct and the subs flag are shared by all these methods until destroy.
 */
package com.core.pay.billing

import android.app.Activity
import app.payservice.PayService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase

/**
 * Google Play Billing for one activity: connects the BillingClient, reads store prices, launches a
 * purchase for a server order (the order's trade number rides along as the obfuscated profile id),
 * and reports each purchase, its consumption and errors to the callback. Where the Play Store
 * service is absent the connection fails and nothing is ever bought (a purchase retry ends unpaid).
 */
open class BillingSdkPayService(protected val activity: Activity?) : PayService, PurchasesUpdatedListener {

    /**
     * CURRENT marks purchases from onPurchasesUpdated; HISTORY marks purchases found by
     * queryPurchasesSubs.
     */
    enum class PurchaseSource { CURRENT, HISTORY }

    /**
     * In onQueryError and onPayError the flag is false for errors from the price or purchase
     * queries and true for errors from a purchase flow; each true case is followed by onFinished.
     */
    interface BillingCallback {
        fun connectSuccess(success: Boolean)
        fun onQueryError(code: String, success: Boolean)
        fun onPayError(code: String, success: Boolean)
        /**
         * code is the store result code that delivered the purchase. handlePurchase is only
         * reached after an OK result.
         */
        fun onPurchaseHandled(code: Int, purchase: LocalPurchase?, data: BillingProduct, type: PurchaseSource?)
        fun onConsumeFinished(code: Int, purchase: LocalPurchase?, data: BillingProduct, type: PurchaseSource?)
        fun onPayRetryEnd(success: Boolean, purchase: LocalPurchase?)
        fun onFinished()
    }

    private var callback: BillingCallback? = null
    private var client: BillingClient? = null
    /**
     * Filled by querySkuDetails and keyed by product id; launch reads it, and handlePurchase reads
     * it for a fallback price.
     */
    private val details = HashMap<String, ProductDetails>()
    /**
     * Set by launch so that handlePurchase can pair the result with the server order that started
     * it.
     */
    private var currentProduct: BillingProduct? = null
    /**
     * Recorded by querySkuDetails; it decides which product type queryPurchasesSubs asks for.
     */
    private var subs = false

    fun setCallback(callback: BillingCallback?) {
        this.callback = callback
    }

    fun connect() {
        // Without an activity, connect reports a failed connection and builds no client.
        val context = activity ?: run { callback?.connectSuccess(false); return }
        val billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        client = billingClient
        // The connection is set up asynchronously. client is stored before it is ready, so the
        // query methods check isReady and give up until setup has finished.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                val connected = result.responseCode == BillingClient.BillingResponseCode.OK
                callback?.connectSuccess(connected)
                // without the store no purchase can be retried: the retry ends unpaid
                if (!connected) callback?.onPayRetryEnd(false, null)
            }

            // Nothing reconnects here. After a disconnect the queries fail the readiness check
            // until connect runs again.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Both null and false select INAPP.
     */
    private fun type(isSubs: Boolean?) =
        if (isSubs == true) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP

    /**
     * Store prices of the ids by id; ready is false when the store refused the query.
     */
    fun querySkuDetails(ids: List<String?>, isSubs: Boolean?, cb: (Boolean, Int, Map<String, BillingProduct>?) -> Unit) {
        // The flag is stored even when the query below returns early.
        subs = isSubs == true
        val billingClient = client
        // For example, ["a", null, "", "a"] becomes a single query for "a".
        val products = ids.filterNotNull().filter { it.isNotEmpty() }.distinct().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type(isSubs)).build()
        }
        // A missing client, an unready client or an empty id list answers with (false, 0, null)
        // and sends no onPayError.
        if (billingClient == null || !billingClient.isReady || products.isEmpty()) {
            cb(false, 0, null)
            return
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                callback?.onPayError("${result.responseCode}${result.debugMessage}", false)
                cb(false, 0, null)
                return@queryProductDetailsAsync
            }
            val map = HashMap<String, BillingProduct>()
            // Ids the store does not know are simply absent from the returned map.
            for (d in list) {
                details[d.productId] = d
                val oneTime = d.oneTimePurchaseOfferDetails
                // A subscription is priced from the first phase of its first offer; a one-time
                // price is used in preference when present.
                val phase = d.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
                map[d.productId] = BillingProduct().apply {
                    product_id = d.productId
                    price = oneTime?.formattedPrice ?: phase?.formattedPrice
                    price_amount_micros = oneTime?.priceAmountMicros ?: phase?.priceAmountMicros
                    price_currency_code = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode
                }
            }
            // The middle argument is always 0.
            cb(true, 0, map)
        }
    }

    /**
     * Purchases the store still holds (bought but not yet consumed), each handed on as HISTORY.
     */
    fun queryPurchasesSubs() {
        val billingClient = client ?: return
        if (!billingClient.isReady) return
        val params = QueryPurchasesParams.newBuilder().setProductType(type(subs)).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                callback?.onQueryError("${result.responseCode}${result.debugMessage}", false)
                return@queryPurchasesAsync
            }
            // no purchase left to retry: the retry ends unpaid
            if (purchases.none { it.purchaseState == Purchase.PurchaseState.PURCHASED }) callback?.onPayRetryEnd(false, null)
            for (purchase in purchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handlePurchase(result.responseCode, purchase, PurchaseSource.HISTORY)
                }
            }
        }
    }

    fun launch(product: BillingProduct, isSubs: Boolean?) {
        val billingClient = client
        // The product must have been cached by querySkuDetails in this session; a null id looks up
        // "" and fails.
        val productDetails = details[product.product_id ?: ""]
        if (billingClient == null || productDetails == null || activity == null) {
            // This error carries the true flag and is followed by onFinished, like a failed
            // purchase flow.
            callback?.onPayError("${BillingClient.BillingResponseCode.ITEM_UNAVAILABLE}", true)
            callback?.onFinished()
            return
        }
        // Stored before the flow starts, because the result arrives later in onPurchasesUpdated.
        currentProduct = product
        val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
        if (isSubs == true) {
            // Only the first offer's token is used.
            productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { paramsBuilder.setOfferToken(it) }
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(paramsBuilder.build()))
            .setObfuscatedProfileId(product.out_trade_no ?: "")
            .build()
        // OK here only means the purchase sheet opened; the outcome comes through
        // onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            callback?.onPayError("${result.responseCode}${result.debugMessage}", true)
            callback?.onFinished()
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Every purchase in the list is handed on, pending ones included, with their state mapped.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) handlePurchase(result.responseCode, purchase, PurchaseSource.CURRENT)
            return
        }
        // A cancel is reported as the code followed by "user_canceled"; for example,
        // "1user_canceled" for USER_CANCELED.
        val reason = if (result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) "user_canceled" else result.debugMessage
        callback?.onQueryError("${result.responseCode}$reason", true)
        callback?.onFinished()
    }

    private fun handlePurchase(code: Int, purchase: Purchase, source: PurchaseSource) {
        val local = LocalPurchase().apply {
            orderId = purchase.orderId
            // Only the purchase's first product id is kept.
            sku = purchase.products.firstOrNull()
            token = purchase.purchaseToken
            state = when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> LocalPurchase.PurchaseState.PURCHASED
                Purchase.PurchaseState.PENDING -> LocalPurchase.PurchaseState.PENDING
                else -> LocalPurchase.PurchaseState.UNSPECIFIED_STATE
            }
            isAcknowledged = purchase.isAcknowledged
        }
        val tradeNo = purchase.accountIdentifiers?.obfuscatedProfileId
        // The stored order is reused only for a CURRENT purchase whose profile id is absent or
        // equals the order's trade number. Otherwise an order is rebuilt from the purchase, and
        // its price comes from the cached one-time offer, if any.
        val product = currentProduct?.takeIf { source == PurchaseSource.CURRENT && (tradeNo == null || it.out_trade_no == tradeNo) }
            ?: BillingProduct().apply {
                product_id = local.sku
                out_trade_no = tradeNo
                price = details[local.sku ?: ""]?.oneTimePurchaseOfferDetails?.formattedPrice
            }
        callback?.onPurchaseHandled(code, local, product, source)
    }

    /**
     * Consumes a purchase so it can be bought again, then reports the store's answer code.
     */
    fun consumeSku(purchase: LocalPurchase?, data: BillingProduct, type: PurchaseSource?) {
        val billingClient = client
        val token = purchase?.token
        // A missing client or token reports ERROR without asking the store.
        if (billingClient == null || token.isNullOrEmpty()) {
            callback?.onConsumeFinished(BillingClient.BillingResponseCode.ERROR, purchase, data, type)
            return
        }
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { result, _ ->
            callback?.onConsumeFinished(result.responseCode, purchase, data, type)
        }
    }

    fun destroy() {
        // The callback is dropped as well, so async results that arrive later reach no one.
        client?.endConnection()
        client = null
        callback = null
    }
}
