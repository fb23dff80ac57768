/*
 * Runs a coin/VIP purchase screen. It loads the product list from the repository, connects to Play
 * Billing through a manager created in showProducts, fills Play prices into the products and hands
 * the list to the view. A purchase goes startGoogleBilling → createOrder (server order) →
 * launchBilling. The listener's upPayResult then sends the purchase to the server through
 * handlePurchase and consumes it, and onConsumeFinished confirms it with checkGoogleId before
 * closing the dialog. The fields paying, connected and cashierOpened are shared by these callbacks
 * and onResume, and retryHandler's message 1 acts as a timeout that switches to a pending dialog.
 * release drops view and repository, so later view and repository calls do nothing.
 */
package com.zaldanor.business.pay.api.ui.coin

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.event.EventExitBuyCoin
import com.core.common.event.home.EventClosePendingDialog
import com.core.common.event.home.EventPayRetryTimer
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.core.uikit.view.ConfirmQuitDialog
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.Product
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.bean.TaskRegisterRequest
import com.zaldanor.business.pay.api.ui.dialog.BuyPendingDialog
import com.zaldanor.business.pay.api.ui.payDialog.PayMethodDialog
import app.pay.PlayBillingManager
import com.core.pay.billing.BillingSdkPayService.PurchaseSource
import eventbus.EventBusHelper
import app.util.JsonUtils
import dialog.NavigationDelegate
import dialog.presentDialog
import pay.PayModule
import pay.StringIds
import paysdk.PayInitializer
import app.paychannel.PayChannel
import paysdk.service.createPayService
import app.anchor.RechargeState
import app.pay2.PaymentService
import app.storage.StorageInitializer
import text.StringUtils
import app.pay.tracking.PayEventTracker
import app.pay.tracking.PromptScene

/**
 * view and repository are nullable vars so that release can drop them; every use goes through a
 * safe call.
 */
class CoinPayPresenter(private var view: PayDialogHost?, private var repository: PaymentService?) :
    BillingPayController {

    companion object {
        val TAG: String = CoinPayPresenter::class.java.simpleName
    }

    /**
     * Replaced by init with sourceTag (possibly null) and passed to createOrder and
     * PayMethodDialog.
     */
    private var payFrom: String? = "other"
    /**
     * True from launchBilling until onFinished or message 1 clears it; while true, onResume skips
     * re-querying purchases.
     */
    private var paying = false
    /**
     * Allows one automatic retry of a failed product load; it is never set back to true.
     */
    private var firstLoad = true
    private var billingService: PlayBillingManager? = null
    /**
     * Set only by connectSuccess and release; onProductListLoaded uses it to choose between
     * querying prices directly and building the billing service.
     */
    private var connected = false
    private var productWrapper: ProductWrapper? = null
    private var selectedProduct: Product? = null
    /**
     * The last order launched; its out_trade_no feeds PayMethodDialog and the error reports.
     */
    private var billingProduct: BillingProduct? = null
    /**
     * Returned by isBillingReady and written by setProcessing; onQueryError sets it so the
     * cashier_desk task is registered only while it is still false.
     */
    private var cashierOpened = false

    // Message 1: the purchase is still pending, so stop waiting and show the pending dialog.
    private val retryHandler = object : Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so this runs on the UI thread and may touch the
        // view directly.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 1 is posted immediately when the server reports a nonzero purchase state, or
            // 7000 ms after consuming a current purchase; a successful checkGoogleId or release
            // removes it.
            if (msg.what == 1) {
                view?.hideLoading()
                // Clears the same state as onFinished, because the flow ends here without waiting
                // for confirmation.
                paying = false
                RechargeState.clearPendingRecharge()
                view?.releaseBilling()

                val skuName: String? = view?.skuName?.valueCn
                val dialog = BuyPendingDialog.newInstance(skuName) {
                    view?.closeDialog()
                }
                NavigationDelegate.showDialog(dialog)

                // Posts 0 here, while onConsumeFinished posts 1 once a syncMode 0 consume
                // completes.
                EventBusHelper.post(EventPayRetryTimer(0))
            }
        }
    }


    /**
     * Only the exact value "coinCenter" loads the coin-center position; any other value, including
     * null, loads the half-screen position.
     */
    override fun setSource(source: String?) {
        if (source == "coinCenter") {
            repository?.loadCoinCenterPosition { isSuccess, data -> onCoinCenterBanner(isSuccess, data) }
        } else {
            repository?.loadPayHalfPosition { isSuccess, data -> onBannerLoaded(isSuccess, data) }
        }
    }

    /**
     * Failures and null data are dropped silently, so no banner is shown.
     */
    private fun onCoinCenterBanner(isSuccess: Boolean, data: OperationPositionBean?) {
        if (isSuccess && data != null) {
            view?.showBanner(data)
        }
    }

    private fun onBannerLoaded(isSuccess: Boolean, data: OperationPositionBean?) {
        if (isSuccess && data != null) {
            view?.showBanner(data)
        }
    }

    /**
     * init is the entry point; its success path reaches showProducts, which creates
     * billingService. A null mode is sent as the string "null".
     */
    override fun init(source: String?, mode: Int?, sourceTag: String?) {
        PayModule.getLogger().i(TAG, "init:: ")
        payFrom = sourceTag
        view?.showLoading()

        repository?.loadProducts(source, mode.toString(), sourceTag) { isSuccess, resultCode, data ->
            onProductListLoaded(source, mode, sourceTag, isSuccess, resultCode, data)
        }
    }

    private fun onProductListLoaded(
        source: String?,
        mode: Int?,
        sourceTag: String?,
        isSuccess: Boolean,
        resultCode: Int,
        data: ProductWrapper?
    ) {
        view?.hideLoading()

        // The first failure or empty list re-runs init once. Example: fail → firstLoad=false →
        // init → fail again → reload view plus a report carrying resultCode and whether data was
        // non-null.
        if (!isSuccess || data?.products.isNullOrEmpty()) {
            if (firstLoad) {
                firstLoad = false
                init(source, mode, sourceTag)
            } else {
                view?.showReload()
                PayEventTracker.reportPageError(
                    view?.skuName?.value, view?.skuName?.valueCn, "product_list_interface_error", resultCode, data != null
                )
            }
            return
        }

        // Once billing is connected (a later reload), the list is cached and prices are queried
        // right away. Before that, showProducts builds the billing service, and its connectSuccess
        // triggers the query.
        if (connected) {
            productWrapper = data
            // Same cache key and JSON that showProducts writes.
            StorageInitializer.getCache().putString("save_custom_config", JsonUtils.toJson(data))
            loadProductList()
        } else {
            showProducts(data)
        }
    }

    /**
     * Merges Play prices into the list and always shows the list, even when the query failed and
     * prices stay null.
     */
    private fun onProductsLoaded(
        productList: ArrayList<Product>, ready: Boolean, retryTimes: Int, productMap: Map<String, BillingProduct>?
    ) {
        view?.hideLoading()

        if (ready) {
            for (product in productList) {
                // Ids missing from productMap leave the Google fields null, which later makes
                // startGoogleBilling refuse that product.
                product.googlePrice = productMap?.get(product.id)?.price
                // The initial price is looked up by the product's extra id, not by its own id.
                product.googleInitPrice = productMap?.get(product.extra)?.price
                product.googlePriceAmountMicros = productMap?.get(product.id)?.price_amount_micros
                product.googlePriceCurrencyCode = productMap?.get(product.id)?.price_currency_code
            }
            // svip products come from productWrapper, not from productList, and get the same price
            // mapping.
            val svipProducts = productWrapper?.svip_products.orEmpty()
            for (product in svipProducts) {
                product.googlePrice = productMap?.get(product.id)?.price
                product.googleInitPrice = productMap?.get(product.extra)?.price
                product.googlePriceAmountMicros = productMap?.get(product.id)?.price_amount_micros
                product.googlePriceCurrencyCode = productMap?.get(product.id)?.price_currency_code
            }
            // Both lists are sent as their toString form, with null shown for products that have
            // no Play price.
            PayEventTracker.reportPriceList(
                productList.map { it.currency_price }.toString(), productList.map { it.googlePrice }.toString()
            )
        } else {
            // Reports the retry count and whether a partial price map came back.
            PayEventTracker.reportPageError(
                view?.skuName?.value,
                view?.skuName?.valueCn,
                "google_interface_error",
                retryTimes,
                !productMap.isNullOrEmpty()
            )
        }

        PayModule.getLogger().d(TAG, "showProductList :: $productList")
        // Shows productWrapper, which holds the same product objects just updated in place.
        view?.showProductList(productWrapper)
    }

    /**
     * Reports cashierOpened, not the billing connection state.
     */
    override fun isBillingReady(): Boolean {
        return cashierOpened
    }

    /**
     * Builds the Play query ids. Example: ids [a,b,c] with extras [null,"c",""] → non-empty extras
     * ["c"] → [a,b]; list minus removes every occurrence.
     */
    fun loadProductList() {
        // Returns without querying when there is no product list.
        val mProductList = productWrapper?.products ?: return
        val productIds = mProductList.map { it.id } - mProductList.map { it.extra }.filterNot { it.isNullOrEmpty() }
        val productIdList = productIds.distinct().toMutableList()
        productWrapper?.svip_products?.let { svipProduct ->
            if (svipProduct.isNotEmpty()) {
                val svipProductIds = svipProduct.map { it.id } - svipProduct.map { it.extra }.filterNot { it.isNullOrEmpty() }
                // svip ids are appended after distinct(), so they are not deduplicated against the
                // main ids.
                productIdList.addAll(svipProductIds)
            }
        }
        // The same is_subs flag goes to both the price query and launchBilling.
        val isSub = productWrapper?.is_subs
        // Hidden again in onProductsLoaded, which runs in both the ready and failed cases.
        view?.showLoading()
        billingService?.queryProducts(productIdList, isSub) { ready, retryTimes, productMap ->
            onProductsLoaded(mProductList, ready, retryTimes, productMap)
        }
    }

    override fun setProcessing(processing: Boolean) {
        cashierOpened = processing
    }

    /**
     * Stores the chosen product first, because every later billing callback reads selectedProduct
     * for its reports.
     */
    override fun startGoogleBilling(product: Product, tag: String?) {
        selectedProduct = product
        // A product without an id is sent with an empty id.
        val productId = selectedProduct?.id ?: ""
        val productExtra = selectedProduct?.product_extra
        val price = selectedProduct?.googlePrice
        val priceAmountMicros = selectedProduct?.googlePriceAmountMicros
        val priceCurrencyCode = selectedProduct?.googlePriceCurrencyCode

        // A product whose Play price never arrived stops here, before any server order exists, and
        // hands control back through releaseBilling.
        if (StringUtils.isEmpty(price)) {
            ToastUtils.showToastRes(StringIds.price_unavailable)
            view?.releaseBilling()
            return
        }

        view?.showLoading()
        // Creates the server order first; Play billing starts only from its callback, with the
        // server's product_id and out_trade_no.
        createOrder(
            productId,
            price,
            priceAmountMicros,
            priceCurrencyCode,
            PayEventTracker.getReferEvent(),
            productWrapper?.id,
            productExtra,
            "${selectedProduct?.sku_type}",
            payFrom,
            PayEventTracker.getPaySceneName(),
            tag
        ) { success, resultCode, result ->
            if (success) {
                PayModule.getLogger().d(TAG, "do server order success")

                // The server reports a subscription on this same product that is active or
                // canceled, so billing is not launched and a single-button notice is shown
                // instead.
                val isSubProduct =
                    result?.subscription?.product_uuid == productId && (result?.subscription?.sub_state == "SUBSCRIPTION_STATE_ACTIVE" || result?.subscription?.sub_state == "SUBSCRIPTION_STATE_CANCELED")
                if (isSubProduct) {
                    val dialog = ConfirmQuitDialog.newInstance(
                        contentText = CommonUtils.getAppContext().getString(StringIds.subscription_already_active),
                        positiveText = CommonUtils.getAppContext().getString(StringIds.confirm),
                        hideNegativeText = true,
                        callback = ::onConfirmResult
                    )
                    // Not cancelable; its only button calls onConfirmResult.
                    NavigationDelegate.presentDialog(dialog, cancelable = false)
                    view?.hideLoading()
                } else {
                    // The price comes from the Play lookup; the ids and subscription come from the
                    // server reply.
                    val product = BillingProduct().apply {
                        this.product_id = result?.product_id ?: ""
                        this.out_trade_no = result?.out_trade_no ?: ""
                        this.price = price
                        this.subscription = result?.subscription
                    }
                    // Saved on the presenter so that onTokenReceived and the error reports can
                    // read out_trade_no.
                    this@CoinPayPresenter.billingProduct = product
                    billingService?.launchBilling(product, productWrapper?.is_subs)
                    // Set after launching; onFinished or message 1 clears it along with the
                    // pending-recharge flag.
                    paying = true
                    RechargeState.setPendingRecharge()
                }
            } else {
                PayModule.getLogger().d(TAG, "do server order error")
                // A failed order only hides the loading; paying and the billing state are left
                // untouched.
                view?.hideLoading()
            }
        }
    }

    private fun onConfirmResult(confirmed: Boolean) {
    }

    /**
     * Forwards to the repository unchanged; upPayResult passes syncMode 0 for current purchases
     * and 1 for any other source.
     */
    override fun handlePurchase(
        purchase: LocalPurchase?,
        billingProduct: BillingProduct,
        syncMode: Int,
        purchaseState: Int?,
        callback: (
            isSuccess: Boolean,
            resultCode: Int,
            result: BillingPayResult?
        ) -> Unit
    ) {
        repository?.purchaseProduct(purchase, billingProduct, syncMode, purchaseState, callback)
    }

    /**
     * Thin pass-through to submitGooglePay; once release has nulled repository, nothing runs and
     * the callback is never called.
     */
    fun createOrder(
        productId: String,
        price: String?,
        priceAmountMicros: Long?,
        priceCurrencyCode: String?,
        referEvent: String?,
        productListId: Int?,
        productExtra: String?,
        skuType: String?,
        payFrom: String?,
        psc: String?,
        tag: String?,
        callback: (
            success: Boolean,
            resultCode: Int,
            billingProduct: BillingProduct?
        ) -> Unit
    ) {
        repository?.submitGooglePay(
            productId,
            price,
            priceAmountMicros,
            priceCurrencyCode,
            referEvent,
            productListId,
            productExtra,
            skuType,
            payFrom,
            psc,
            tag,
            callback
        )
    }

    /**
     * Caches the wrapper, begins the recharge state, then builds the billing service and its
     * listener; b may be null.
     */
    override fun showProducts(b: ProductWrapper?) {
        productWrapper = b
        StorageInitializer.getCache().putString("save_custom_config", JsonUtils.toJson(b))
        RechargeState.beginRecharge()

        billingService = PayInitializer.getPayProvider().createPayService(view?.getActivity(), PayChannel.GOOGLEBILLING.key) as PlayBillingManager
        billingService?.setBillingListener(object : PlayBillingManager.BillingCallback {
            // On success, marks the connection, queries existing purchases and then loads prices;
            // on failure, shows b without Play prices.
            override fun connectSuccess(isSuccess: Boolean) {
                if (isSuccess) {
                    connected = true
                    billingService?.queryPurchases()
                    loadProductList()
                } else {
                    connected = false
                    view?.showProductList(b)
                }
            }

            // Opens the pay-method dialog with the received token, the selected product and the
            // current order's out_trade_no.
            override fun onTokenReceived(token: String) {
                view?.hideLoading()
                NavigationDelegate.showDialog(
                    PayMethodDialog.newInstance(
                        productWrapper,
                        selectedProduct?.id,
                        view?.skuName?.value,
                        payFrom,
                        fromGoogle = true,
                        externalToken = token,
                        googlePayId = billingProduct?.out_trade_no
                    ) {

                    },
                    mode = 0x100
                )
            }

            // Handles a purchase reported by billing: reports it, picks the sync mode and verifies
            // it on the server.
            override fun upPayResult(
                purchaseId: Int,
                purchase: LocalPurchase?,
                billingProduct: BillingProduct,
                source: PurchaseSource?
            ) {
                PayModule.getLogger().d(TAG, "upPayResult")

                val token = billingProduct.out_trade_no

                // Example: sku_count 100 and present_count 20 give "120"; with no selected product
                // the string becomes "null".
                val count = "${selectedProduct?.let { it.sku_count + it.present_count }}"
                val payPrice = selectedProduct?.price
                val payDollar = selectedProduct?.payment_dollar
                val amount = selectedProduct?.googlePriceAmountMicros?.toFloat()
                val currencyCode = selectedProduct?.googlePriceCurrencyCode
                val payUserId = "$purchaseId"

                val shopId = selectedProduct?.id
                val productType = "3"
                // sku_type 3 maps to coin, 12 to svip, and anything else, including null, to vip;
                // the same mapping recurs in every report below.
                val skuType =
                    if (selectedProduct?.sku_type ==
                        3
                    ) "coin" else if (selectedProduct?.sku_type == 12) "svip" else "vip"
                PayEventTracker.reportUpPayResult(
                    count,
                    payUserId,
                    payPrice,
                    payDollar,
                    amount,
                    currencyCode,
                    token,
                    purchase?.orderId,
                    source?.toString(),
                    view?.skuName?.value,
                    skuType,
                    shopId,
                    productType
                )
                var syncMode: Int
                // A purchase from the current flow shows a verifying spinner and uses syncMode 0;
                // any other source, including null, is reported as a retry with syncMode 1.
                if (source == PurchaseSource.CURRENT) {
                    view?.showLoading(view?.getActivity()?.getString(StringIds.pay_verifying))
                    syncMode = 0
                } else {
                    PayEventTracker.reportPayRetry(
                        view?.skuName?.value,
                        view?.skuName?.valueCn,
                        "",
                        billingProduct.out_trade_no,
                        purchase?.orderId ?: "",
                        "${purchase?.state}"
                    )
                    syncMode = 1
                }

                handlePurchase(
                    purchase,
                    billingProduct,
                    syncMode,
                    purchaseId
                ) { isSuccess, resultCode, result ->
                    if (isSuccess) {
                        PayModule.getLogger().d(TAG, "upPayResult success")

                        val score = "${selectedProduct?.let { it.sku_count + it.present_count }}"
                        val skuType =
                            if (selectedProduct?.sku_type ==
                                3
                            ) "coin" else if (selectedProduct?.sku_type == 12) "svip" else "vip"
                        PayEventTracker.reportPayResult(
                            score,
                            true,
                            price = selectedProduct?.price,
                            paymentDollar = selectedProduct?.payment_dollar,
                            amount = selectedProduct?.googlePriceAmountMicros?.toFloat(),
                            currencyCode = selectedProduct?.googlePriceCurrencyCode,
                            outTradeNo = billingProduct.out_trade_no,
                            orderId = purchase?.orderId,
                            source = source?.toString(),
                            referEvent = view?.skuName?.value,
                            purchaseState = result?.purchaseState?.toString(),
                            skuType = skuType,
                            shopId = selectedProduct?.id,
                            productType = "3"
                        )
                        // Subscriptions end the flow here without a consume.
                        if (result?.is_subs == true) {
                            ToastUtils.showToast(view?.getActivity()?.getString(StringIds.subscribe_success))
                            onFinished()
                        } else {
                            val state = result?.purchaseState
                            // State 0 consumes the purchase, and for the current flow arms a 7 s
                            // timeout. Other states jump straight to message 1 for the current
                            // flow; for other sources they do nothing, leaving paying as it was.
                            if (state == 0) {
                                billingService?.consumePurchase(purchase, billingProduct, source)
                                if (source == PurchaseSource.CURRENT) {
                                    retryHandler.removeMessages(1)
                                    // Removing first keeps at most one pending timeout.
                                    retryHandler.sendEmptyMessageDelayed(1, 7000L)
                                }
                            } else if (source == PurchaseSource.CURRENT) {
                                retryHandler.removeMessages(1)
                                retryHandler.sendEmptyMessage(1)
                            }
                        }
                    } else {
                        PayModule.getLogger().d(TAG, "upPayResult error")
                        // A server rejection ends the flow without consuming.
                        onFinished()
                    }
                }
            }

            // Only reports the failure; it does not change paying or the loading state.
            override fun onPayError(errorCode: String, isLocal: Boolean) {
                PayModule.getLogger().d(TAG, "payApiResult success = $isLocal")
                PayEventTracker.reportPayApiResult(
                    "${selectedProduct?.let { it.sku_count + it.present_count }}",
                    isLocal,
                    errorCode,
                    selectedProduct?.price,
                    selectedProduct?.payment_dollar,
                    selectedProduct?.googlePriceAmountMicros?.toFloat(),
                    selectedProduct?.googlePriceCurrencyCode,
                    billingProduct?.out_trade_no ?: null,
                    view?.skuName?.value,
                    if (selectedProduct?.sku_type ==
                        3
                    ) "coin" else if (selectedProduct?.sku_type == 12) "svip" else "vip",
                    selectedProduct?.id,
                    "3"
                )
            }

            // Reports a failed query or purchase. When the code is "1user_canceled" and the
            // cashier is not open yet, it marks it open and registers a cashier_desk task through
            // the presenter's onPayError.
            override fun onQueryError(errorCode: String, isLocal: Boolean) {
                PayModule.getLogger().d(TAG, "payGooglePayResult success = $isLocal")
                val count = selectedProduct?.let { it.sku_count + it.present_count }
                PayEventTracker.reportPayResult(
                    "$count",
                    isLocal,
                    errorCode,
                    selectedProduct?.price,
                    selectedProduct?.payment_dollar,
                    selectedProduct?.googlePriceAmountMicros?.toFloat(),
                    selectedProduct?.googlePriceCurrencyCode,
                    billingProduct?.out_trade_no ?: null,
                    referEvent = view?.skuName?.value,
                    skuType = if (selectedProduct?.sku_type ==
                        3
                    ) "coin" else if (selectedProduct?.sku_type == 12) "svip" else "vip",
                    shopId = selectedProduct?.id,
                    productType = "3"
                )
                if (errorCode == "1user_canceled" && !isBillingReady()) {
                    setProcessing(true)
                    this@CoinPayPresenter.onPayError("cashier_desk")
                }
            }

            // Only syncMode 0 goes on to server confirmation; syncMode 1 consumes are just
            // reported, and onFinished is not called from here for them.
            override fun onConsumeFinished(
                syncMode: Int,
                purchase: LocalPurchase?,
                billingProduct: BillingProduct,
                source: PurchaseSource?
            ) {
                PayModule.getLogger().d(TAG, "consume")
                PayEventTracker.reportConsumeResult(
                    view?.skuName?.value,
                    view?.skuName?.valueCn,
                    billingProduct.out_trade_no,
                    purchase?.orderId ?: "",
                    syncMode,
                    source?.toString()
                )
                if (syncMode == 0) {
                    EventBusHelper.post(EventPayRetryTimer(1))

                    // An order without an id is checked with an empty string.
                    checkGoogleId(purchase?.orderId ?: "") { isSuccess ->
                        if (isSuccess && source == PurchaseSource.CURRENT) {
                            retryHandler.removeMessages(1)

                            EventBusHelper.post(EventClosePendingDialog())

                            ToastUtils.showToast(view?.getActivity()?.getString(StringIds.pay_success))

                            view?.closeDialog()
                        }

                        // History purchases are reported with the confirmation result.
                        if (source == PurchaseSource.HISTORY) {
                            PayEventTracker.reportPayClickHistory(
                                view?.skuName?.value,
                                view?.skuName?.valueCn,
                                "",
                                billingProduct.out_trade_no,
                                purchase?.orderId ?: "",
                                isSuccess
                            )
                        }

                        // The flow ends whether confirmation succeeded or not.
                        onFinished()
                    }
                }
            }

            // Shared end of flow: hides loading, clears paying and the pending flag, and hands
            // control back to the view.
            override fun onFinished() {
                view?.hideLoading()
                paying = false
                RechargeState.clearPendingRecharge()
                view?.releaseBilling()
            }
        })
        // Custom pay is enabled only when the flag is exactly true; null counts as false.
        billingService?.setCustomPayEnabled(b?.can_use_google_custom_pay == true)
    }

    /**
     * Re-checks purchases on return only while connected and no payment is in flight.
     */
    override fun onResume() {
        if (paying || !connected) {
            return
        }
        billingService?.queryPurchases()
    }

    /**
     * Removing message 1 stops the pending dialog from appearing after release; billingService
     * itself is not nulled, only disconnected.
     */
    override fun release() {
        view = null
        repository = null
        billingService?.endConnection()
        connected = false
        retryHandler.removeMessages(1)
        RechargeState.endRecharge()
        RechargeState.clearPendingRecharge()
        EventBusHelper.post(EventExitBuyCoin())
    }

    /**
     * Forwards the custom pay request unchanged.
     */
    override fun createPayOrder(info: CustomPayRequest?, callback: (isSuccess: Boolean, resultCode: Int, result: BillingProduct?) -> Unit) {
        repository?.submitCustomPay(info, callback)
    }

    /**
     * Registers a follow-up task only for the two shortage actions, with the random-video scene
     * mapped to "match" and any other scene to "live_1v1"; other actions do nothing.
     */
    override fun onPayError(desc: String?) {
        if (productWrapper?.action == "call_not_enough") {
            repository?.registerTask(
                TaskRegisterRequest(
                    desc,
                    if (PayEventTracker.getPaySceneName() ==
                        PromptScene.RANDOM_VIDEO.value
                    ) "match" else "live_1v1"
                )
            )
        } else if (productWrapper?.action == "send_msg_not_enough") {
            repository?.registerTask(TaskRegisterRequest(desc, "send_msg"))
        }
    }

    /**
     * Confirms the order through repository.consumePurchase, keyed by the Play order id.
     */
    override fun checkGoogleId(googleId: String, callback: (isSuccess: Boolean) -> Unit) {
        repository?.consumePurchase(googleId, callback)
    }
}
