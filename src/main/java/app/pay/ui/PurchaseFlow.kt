/*
 * Resumes Google Billing purchases and sees them through verification and consumption for one
 * activity. connectBilling creates the billing service and attaches a BillingCallback. After a
 * successful connection, the flow either reloads server products and queries their SKU details or
 * goes straight to the subscription purchase query. Each handled purchase is verified by the
 * presenter, consumed unless it is a subscription, and then checked by order id. The retry ends by
 * destroying the service and invoking payCallback. Every billing call uses a safe call, so calls
 * made before connectBilling do nothing.
 */
package app.pay.ui

import android.app.Activity
import app.pay.tracking.PayEventTracker
import app.pay.tracking.SkuPageType
import app.pay2.PayApiClient
import app.pay2.PaymentService
import app.storage.StorageInitializer
import com.core.common.event.home.EventClosePendingDialog
import com.core.common.event.home.EventPayRetryTimer
import com.core.pay.billing.BillingSdkPayService
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.ui.coin.BillingPayController
import com.zaldanor.business.pay.api.ui.coin.CoinPayPresenter
import dialog.NavigationDelegate
import eventbus.EventBusHelper
import pay.PayDialogRouter
import app.paychannel.PayChannel
import paysdk.PayInitializer
import paysdk.service.createPayService

class PurchaseFlow(private val activity: Activity) {

    private val productRequester: PaymentService? by lazy { PayApiClient() }
    /**
     * Built without a host; here it is used only for handlePurchase and checkGoogleId.
     */
    private val coinDialogLazy: BillingPayController by lazy { CoinPayPresenter(null, productRequester) }
    /**
     * Null until connectBilling, and replaced on each call.
     */
    private var billingService: BillingSdkPayService? = null
    /**
     * Allows one automatic reload after the first failed product load; a second failure destroys
     * the billing service.
     */
    private var firstLaunch = true

    fun loadProducts() {
        // Only the success flag and wrapper are passed on to onProductsLoaded; the middle callback
        // argument is ignored.
        productRequester?.loadProducts("default", "3") { success, _, wrapper ->
            onProductsLoaded(success, wrapper)
        }
    }

    private fun onProductsLoaded(success: Boolean, productWrapper: ProductWrapper?) {
        if (success) {
            // Drops the cached SKU details entry before fresh details are queried.
            StorageInitializer.getCache().remove("save_sku_details")
            // The id list holds all ids, then the non-empty extras, with duplicates removed: ids
            // a, b with extras b and null give [a, b].
            productWrapper?.products?.let { products ->
                val idList =
                    products.map { it.id }
                        .plus(products.map { it.extra }
                            .filter { !it.isNullOrEmpty() })
                        .distinct()
                // Subscription purchases are queried once the details query returns, whatever its
                // result.
                billingService?.querySkuDetails(idList, productWrapper.is_subs) { _, _, _ ->
                    billingService?.queryPurchasesSubs()
                }
            }
        } else if (firstLaunch) {
            // Cleared before retrying so a second failure reaches the destroy branch.
            firstLaunch = false
            loadProducts()
        } else {
            // The connection is torn down here without invoking payCallback.
            billingService?.destroy()
        }
    }

    fun connectBilling(
        from: String,
        retryLoad: Boolean = false,
        payCallback: ((Boolean, LocalPurchase?) -> Unit)? = null
    ) {
        billingService = PayInitializer.getPayProvider()
            .createPayService(activity, PayChannel.GOOGLEBILLING.key) as BillingSdkPayService
        // Set before connect so the callback is in place when connection results arrive.
        billingService?.setCallback(BillingCallback(retryLoad, this, from, payCallback))
        billingService?.connect()
    }

    /**
     * Routes billing events back to its PurchaseFlow, reaching that flow's billingService and
     * presenter, and carries the from tag and payCallback for reporting and completion.
     */
    private class BillingCallback(
        private val retryLoad: Boolean,
        private val purchaseFlow: PurchaseFlow,
        private val from: String,
        private val payCallback: ((Boolean, LocalPurchase?) -> Unit)?
    ) : BillingSdkPayService.BillingCallback {

        override fun connectSuccess(success: Boolean) {
            // A failed connection does nothing: no retry, no destroy and no payCallback.
            if (success) {
                // With retryLoad the product list is reloaded first, and that reload queries
                // subscriptions later; otherwise subscriptions are queried at once.
                if (retryLoad) purchaseFlow.loadProducts()
                else purchaseFlow.billingService?.queryPurchasesSubs()
            }
        }

        override fun onQueryError(code: String, success: Boolean) {
            // Query and pay errors are only logged and do not end the retry.
            PayDialogRouter.logger
                .debug(TAG, "payGooglePayResult success = $success")
        }

        override fun onPayError(code: String, success: Boolean) {
            PayDialogRouter.logger.debug(TAG, "payApiResult success = $success")
        }

        override fun onPurchaseHandled(
            code: Int,
            purchase: LocalPurchase?,
            data: BillingProduct,
            type: BillingSdkPayService.PurchaseSource?
        ) {
            PayDialogRouter.logger.debug(TAG, "upPayResult")
            // The raw result code is reported as a string before verification.
            PayEventTracker.reportUpPayResult(
                null,
                code.toString(),
                null,
                null,
                null,
                null,
                data.out_trade_no,
                purchase?.orderId,
                type?.toString(),
                SkuPageType.SKU_PAY_RETRY_MANAGER.value,
                null,
                null,
                null
            )
            // resultType is 0 for CURRENT purchases and 1 for any other or null source, and only
            // those other sources also get a retry report.
            val resultType: Int
            if (type == BillingSdkPayService.PurchaseSource.CURRENT) {
                resultType = 0
            } else {
                PayEventTracker.reportPayRetry(
                    SkuPageType.SKU_PAY_RETRY_MANAGER.value,
                    SkuPageType.SKU_PAY_RETRY_MANAGER.valueCn,
                    from,
                    data.out_trade_no,
                    purchase?.orderId ?: "",
                    (purchase?.state).toString()
                )
                resultType = 1
            }
            // On success the presenter result is reported and the purchase may be consumed; on
            // failure the retry ends with false.
            purchaseFlow.coinDialogLazy.handlePurchase(
                purchase,
                data,
                resultType,
                code
            ) { success, state, googleValue ->
                if (success) {
                    // Consumption runs when googleValue is null or its is_subs is not true, so
                    // is_subs=true skips consumeSku and this handler does not end the retry
                    // itself.
                    PayDialogRouter.logger.debug(TAG, "upPayResult   success")
                    PayEventTracker.reportPayResult(
                        null,
                        true,
                        null,
                        null,
                        null,
                        null,
                        null,
                        data.out_trade_no,
                        purchase?.orderId,
                        type?.toString(),
                        null,
                        (googleValue?.purchaseState)?.toString(),
                        null,
                        purchase?.sku ?: null,
                        "3"
                    )
                    // Subscriptions are not consumed
                    if ((if (googleValue != null) googleValue.is_subs != true else true)) purchaseFlow
                        .billingService?.consumeSku(
                        purchase,
                        data,
                        type
                    )
                } else {
                    PayDialogRouter.logger.debug(TAG, "upPayResult   error")
                    // Failure destroys the service and calls payCallback with false.
                    onPayRetryEnd(false, purchase)
                }
            }
        }

        override fun onConsumeFinished(
            code: Int,
            purchase: LocalPurchase?,
            data: BillingProduct,
            type: BillingSdkPayService.PurchaseSource?
        ) {
            PayDialogRouter.logger.debug(TAG, "consume")
            PayEventTracker.reportConsumeResult(
                SkuPageType.SKU_PAY_RETRY_MANAGER.value,
                SkuPageType.SKU_PAY_RETRY_MANAGER.valueCn,
                data.out_trade_no,
                purchase?.orderId ?: "",
                code,
                type?.toString()
            )
            // A non-zero consume code stops here, without destroying the service or calling
            // payCallback.
            if (code != 0) return
            EventBusHelper.post(EventPayRetryTimer(1))
            // An empty id is passed when purchase or its orderId is null, and the boolean result
            // of the check becomes the final retry result.
            purchaseFlow.coinDialogLazy.checkGoogleId(purchase?.orderId ?: "") {
                reportRetryResult(this, purchase, from, data, it)
            }
        }

        override fun onPayRetryEnd(success: Boolean, purchase: LocalPurchase?) {
            // The service is destroyed before the caller is told the outcome.
            purchaseFlow.billingService?.destroy()
            payCallback?.invoke(success, purchase)
        }

        override fun onFinished() {}

        companion object {
            private fun reportRetryResult(
                callback: BillingCallback,
                purchase: LocalPurchase?,
                from: String,
                data: BillingProduct,
                success: Boolean
            ) {
                // Ends the flow first, then closes the pending dialog, then reports the result.
                callback.onPayRetryEnd(success, purchase)
                EventBusHelper.post(EventClosePendingDialog())
                PayEventTracker.reportPayRetryResult(
                    SkuPageType.SKU_PAY_RETRY_MANAGER.value,
                    SkuPageType.SKU_PAY_RETRY_MANAGER.valueCn,
                    from,
                    data.out_trade_no,
                    purchase?.orderId ?: "",
                    success
                )
            }
        }
    }

    companion object {
        private val TAG = PurchaseFlow::class.java.simpleName

        /**
         * Returns true only when NavigationDelegate finds none of the four named dialog fragments.
         */
        fun noBlockingDialogShown(): Boolean {
            val nav = NavigationDelegate
            return nav.findFragment("com.live.api.ui.dialog.DailyRewardRechargeDialog") == null &&
                nav.findFragment("com.zaldanor.business.pay.api.ui.dialog.PayDoubleDiscountDialog") == null &&
                nav.findFragment("com.zaldanor.business.pay.api.ui.dialog.PayVipDialog") == null &&
                nav.findFragment("com.zaldanor.business.pay.api.ui.payDialog.PaySkuMethodDialog") == null
        }
    }
}
