/*
 * Wraps the app's payment backend calls. Each public method builds a call through
 * RetrofitClient.create(PayRetrofitApi), passes it to RequestExecutor.execute or enqueue, and in
 * the trailing lambda attaches handlers from the companion object. On the execute path a
 * RequestBuilder reports three outcomes: onSuccess, onError with a result carrying code and error,
 * and onFailure with a throwable. The handlers turn these into callback codes: 0 for success, the
 * server code for errors, negative values for failures. On the enqueue path an EnqueueBuilder
 * hands over the raw response, and the handler counts it as success only when the HTTP call
 * succeeded and the body's isSuccess() is true.
 */
package app.pay2

import request.EnqueueBuilder
import com.ralnevan.core.ApmService
import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.PayHistoryResult
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.bean.TaskRegisterRequest
import com.zaldanor.business.pay.api.bean.VipRight
import network.RetrofitClient
import network.ErrorHandler
import network.RequestBuilder
import network.RequestExecutor
import pay.PayDialogRouter
import text.StringUtils

/**
 * Holds no fields, so all state lives in the callbacks passed to each call.
 */
class PayApiClient : PaymentService {


    /**
     * Product fields come from billingProduct and purchase fields from the nullable purchase, so a
     * null purchase sends null orderId, token and sku. requestUpPayResult calls cb with (true, 0,
     * result), (false, server code, null) or (false, -1, null).
     */
    override fun purchaseProduct(
        purchase: LocalPurchase?, billingProduct: BillingProduct, status: Int,
        authStatus: Int?, cb: (success: Boolean, code: Int, data: BillingPayResult?) -> Unit
    ) {
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java).googlePayResult(
                billingProduct.product_id, billingProduct.price, billingProduct.out_trade_no,
                purchase?.orderId, purchase?.token, purchase?.sku, status, authStatus
            ), false
        ) { requestUpPayResult(cb, this) }
    }

    /**
     * The request is forwarded as-is, even when null; requestCustomPay also toasts any server
     * error text and passes throwables to ErrorHandler.
     */
    override fun submitCustomPay(request: CustomPayRequest?, cb: (success: Boolean, code: Int, data: BillingProduct?) -> Unit) {
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java).contractCustomPay(request)
        ) { requestCustomPay(cb, this) }
    }

    /**
     * Through requestPayConsume, cb(true) follows a success and cb(false) follows a server error.
     */
    override fun consumePurchase(googleId: String, cb: (success: Boolean) -> Unit) {
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java).consumeGooglePay(googleId),
            false
        ) {
            requestPayConsume(cb, this)
        }
    }

    /**
     * This call is fire-and-forget: the handlers installed by enqueueRegisterTask discard both
     * outcomes, so callers learn nothing about the result.
     */
    override fun registerTask(request: TaskRegisterRequest?) {
        RequestExecutor.enqueue(
            RetrofitClient.create(PayRetrofitApi::class.java).registerTask(request)
        ) { enqueueRegisterTask(this) }
    }

    /**
     * The callback may be null, and each invoke is null-safe. Success requires both HTTP success
     * and body.isSuccess().
     */
    override fun loadPayHalfPosition(callback: ((success: Boolean, operationPositionBean: OperationPositionBean?) -> Unit)?) {
        RequestExecutor.enqueue(
            RetrofitClient.create(PayRetrofitApi::class.java).getPayHalfOperation()
        ) { requestOperationPosition(callback, this) }
    }

    /**
     * Uses the getOperation endpoint with the same success rule as loadPayHalfPosition, via
     * requestOperation.
     */
    override fun loadCoinCenterPosition(callback: ((success: Boolean, operationPositionBean: OperationPositionBean?) -> Unit)?) {
        RequestExecutor.enqueue(
            RetrofitClient.create(PayRetrofitApi::class.java).getOperation()
        ) { requestOperation(callback, this) }
    }

    override fun submitGooglePay(
        purchaseToken: String?, sku: String?, priceAmountMicros: Long?, priceCurrencyCode: String?,
        purchaseOrderId: String?, skuCategory: Int?, priceChargeCode: String?,
        productChargePoint: String?, chargeCustom: String?, handleOrderTime: String?,
        packageName: String?, cb: (success: Boolean, code: Int, product: BillingProduct?) -> Unit
    ) {

        // The request is sent before the check below, so an incomplete purchase is still
        // submitted, and the exception event is tracked in addition to it. For example,
        // skuCategory = null gives (null ?: 0) == 0, so the call goes out and the event is also
        // recorded.
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java).googlePay(
                purchaseToken, sku, priceAmountMicros, priceCurrencyCode, purchaseOrderId,
                skuCategory, priceChargeCode, productChargePoint, chargeCustom, handleOrderTime,
                packageName
            )
        ) { requestBillingPay(cb, this) }

        // Report pay requests that lack required product data
        if (purchaseToken.isNullOrEmpty() || sku.isNullOrEmpty() ||
            purchaseOrderId.isNullOrEmpty() || (skuCategory ?: 0) == 0
        ) {
            // The lambda receives the event's HashMap as this, and trackBillingPayException fills
            // it with the purchase fields.
            ApmService.getEventService().track(
                "billing_pay_exception"
            ) {
                trackBillingPayException(
                    purchaseToken,
                    sku,
                    priceAmountMicros,
                    priceCurrencyCode,
                    purchaseOrderId,
                    skuCategory,
                    this
                )
            }
        }
    }

    /**
     * Only category, skuType and pageName are logged. requestProducts reports 0 on success, the
     * server code (or -1 when absent) on error, and -2 on failure.
     */
    override fun loadProducts(
        category: String?, skuType: String?, pageName: String?, action: String?,
        scene: String?, beforeAction: String?,
        cb: (success: Boolean, code: Int, wrapper: ProductWrapper?) -> Unit
    ) {
        PayDialogRouter.logger.i(
            TAG,
            "getProducts:: category=$category, sku_type=$skuType, page_name=$pageName"
        )
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java)
                .listProducts(category, skuType, pageName, action, scene, beforeAction)
        ) { requestProducts(cb, this) }
    }

    /**
     * page is passed through as a String. The callback carries no code, so callers see only true
     * with the result or false with null.
     */
    fun getPayHistory(
        page: String?, pageSize: Int?,
        cb: (success: Boolean, resultData: PayHistoryResult?) -> Unit
    ) {
        RequestExecutor.execute(
            RetrofitClient.create(PayRetrofitApi::class.java).getHistory(
                page, pageSize, 20
            )
        ) { requestPayHistory(cb, this) }
    }

    /**
     * Enqueued like the operation-position loads. A null callback makes the request run with its
     * outcome dropped.
     */
    fun getVipRight(callback: ((success: Boolean, data: VipRight?) -> Unit)?) {
        RequestExecutor.enqueue(
            RetrofitClient.create(PayRetrofitApi::class.java).getVipRights()
        ) { requestVipRight(callback, this) }
    }


    companion object {

        /**
         * Resolves to "PayApiClient" and serves as the log tag in every handler below.
         */
        val TAG = PayApiClient::class.java.simpleName

        // The result of a task registration is ignored
        private fun enqueueRegisterTask(gator: EnqueueBuilder<*>) {
            gator.onResponse { _, _ -> }
            gator.onFailure { _, _ -> }
        }


        /**
         * Handlers run in whatever order RequestBuilder fires them; each path calls cb once.
         */
        private fun requestUpPayResult(
            cb: (success: Boolean, code: Int, billingPayResult: BillingPayResult?) -> Unit,
            builder: RequestBuilder<BillingPayResult>
        ) {
            builder.onSuccess { _, result ->
                PayDialogRouter.logger.i(TAG, "upPayResult:: onResponse::$result")
                cb(true, 0, result)
            }
            builder.onError { _, result ->
                PayDialogRouter.logger.e(
                    TAG,
                    "upPayResult:: onError code=${result?.code}"
                )
                // A null error result yields code 0, the same value as success, so callers must
                // check the success flag rather than the code.
                cb(false, result?.code ?: 0, null)
            }
            builder.onFailure { _, throwable ->
                PayDialogRouter.logger.e(
                    TAG,
                    "upPayResult:: fail msg=${throwable?.message}"
                )
                // -1 separates a transport or parsing failure from a server-side error code.
                cb(false, -1, null)
            }
        }


        private fun requestBillingPay(
            cb: (success: Boolean, code: Int, product: BillingProduct?) -> Unit,
            builder: RequestBuilder<BillingProduct>
        ) {
            builder.onSuccess { _, result ->
                PayDialogRouter.logger.i(TAG, "billingPay:: onResponse::$result")
                cb(true, 0, result)
            }
            builder.onError { _, result ->
                PayDialogRouter.logger.e(
                    TAG,
                    "billingPay:: onError code=${result?.code}"
                )
                // The callback runs before the toast, so caller logic sees the failure first. The
                // toast appears only when the server sent non-empty error text.
                cb(false, result?.code ?: 0, null)
                if (!StringUtils.isEmpty(result?.error)) {
                    ToastUtils.showToast(result?.error)
                }
            }
            builder.onFailure { _, cause ->
                PayDialogRouter.logger.e(TAG, "billingPay:: fail msg=${cause?.message}")
                cb(false, -1, null)
                // The application context from CommonUtils is used because this handler has no
                // Activity to hand.
                ErrorHandler.handleException(CommonUtils.getAppContext(), cause)
            }
        }

        /**
         * Every value is stored via toString(), so a null argument becomes the text "null" and the
         * map never holds a null. For example, skuCategory = null stores "null" under
         * box_category_id.
         */
        private fun trackBillingPayException(
            purchaseToken: String?,
            sku: String?,
            priceAmountMicros: Long?,
            priceCurrencyCode: String?,
            purchaseOrderId: String?,
            skuCategory: Int?,
            map: HashMap<String, String>
        ) {
            map["productId"] = purchaseToken.toString()
            map["price"] = sku.toString()
            map["price_amount_micros"] = priceAmountMicros.toString()
            map["price_currency_code"] = priceCurrencyCode.toString()
            map["scene"] = purchaseOrderId.toString()
            map["box_category_id"] = skuCategory.toString()
        }

        /**
         * Follows the same flow as requestBillingPay, with the "customPay" log prefix: callback
         * first, then an optional toast or ErrorHandler call.
         */
        private fun requestCustomPay(
            cb: (success: Boolean, code: Int, product: BillingProduct?) -> Unit,
            builder: RequestBuilder<BillingProduct>
        ) {
            builder.onSuccess { _, result ->
                PayDialogRouter.logger.i(TAG, "customPay:: onResponse::$result")
                cb(true, 0, result)
            }
            builder.onError { _, result ->
                PayDialogRouter.logger.e(TAG, "customPay:: onError code=${result?.code}")
                cb(false, result?.code ?: 0, null)
                if (!StringUtils.isEmpty(result?.error)) {
                    ToastUtils.showToast(result?.error)
                }
            }
            builder.onFailure { _, cause ->
                PayDialogRouter.logger.e(TAG, "customPay:: fail msg=${cause?.message}")
                cb(false, -1, null)
                ErrorHandler.handleException(CommonUtils.getAppContext(), cause)
            }
        }

        /**
         * A successful response whose body data is null still calls callback(true, null), so
         * callers must null-check the bean even on success.
         */
        private fun requestOperation(
            callback: ((success: Boolean, operationPositionBean: OperationPositionBean?) -> Unit)?,
            gator: EnqueueBuilder<ResponseBaseBean<OperationPositionBean>>
        ) {
            gator.onResponse { _, response ->
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            gator.onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }

        /**
         * Same logic as requestOperation: HTTP success plus body.isSuccess() gives true with data,
         * and anything else gives false with null.
         */
        private fun requestOperationPosition(
            callback: ((success: Boolean, operationPositionBean: OperationPositionBean?) -> Unit)?,
            gator: EnqueueBuilder<ResponseBaseBean<OperationPositionBean>>
        ) {
            gator.onResponse { _, response ->
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            gator.onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }

        /**
         * Error and failure both collapse to cb(false, null), so callers cannot tell a server
         * rejection from a network failure.
         */
        private fun requestPayHistory(
            cb: (success: Boolean, resultData: PayHistoryResult?) -> Unit,
            builder: RequestBuilder<PayHistoryResult>
        ) {
            builder.onSuccess { _, result ->
                PayDialogRouter.logger.i(TAG, "getPayHistory:: onResponse::$result")
                cb(true, result)
            }
            builder.onError { _, result ->
                PayDialogRouter.logger.e(
                    TAG,
                    "getPayHistory:: onError code=${result?.code}"
                )
                cb(false, null)
            }
            builder.onFailure { _, throwable ->
                PayDialogRouter.logger.e(
                    TAG,
                    "getPayHistory:: fail msg=${throwable?.message}"
                )
                cb(false, null)
            }
        }

        /**
         * Unlike the other RequestBuilder handlers, a missing error code defaults to -1 here, not
         * 0, and failure uses -2. This keeps each non-success code distinct from 0.
         */
        private fun requestProducts(
            cb: (success: Boolean, code: Int, productWrapper: ProductWrapper?) -> Unit,
            builder: RequestBuilder<ProductWrapper>
        ) {
            builder.onSuccess { _, result ->
                cb(true, 0, result)
            }
            builder.onError { _, result ->
                cb(false, result?.code ?: -1, null)
                PayDialogRouter.logger.e(
                    TAG,
                    "getProducts:: onError:: code=${result?.code}, error=${result?.error}"
                )
            }
            builder.onFailure { _, throwable ->
                cb(false, -2, null)
                PayDialogRouter.logger.e(
                    TAG,
                    "getProducts::onFailure:: error=${throwable?.message}"
                )
            }
        }

        /**
         * Same success rule as the operation loaders. A true result may still carry a null
         * VipRight if the body's data is null.
         */
        private fun requestVipRight(
            callback: ((success: Boolean, data: VipRight?) -> Unit)?,
            gator: EnqueueBuilder<ResponseBaseBean<VipRight>>
        ) {
            gator.onResponse { _, response ->
                if (response.isSuccessful && response.body()?.isSuccess() == true) {
                    callback?.invoke(true, response.body()?.data)
                } else {
                    callback?.invoke(false, null)
                }
            }
            gator.onFailure { _, _ ->
                callback?.invoke(false, null)
            }
        }

        /**
         * The builder's result type is a wildcard because the consume response is only logged and
         * never passed back; cb gets just a Boolean.
         */
        private fun requestPayConsume(
            cb: (success: Boolean) -> Unit,
            builder: RequestBuilder<*>
        ) {
            builder.onSuccess { _, result ->
                PayDialogRouter.logger.i(TAG, "payConsume:: onResponse::$result")
                cb(true)
            }
            builder.onError { _, result ->
                PayDialogRouter.logger.e(
                    TAG,
                    "payConsume:: onError code=${result?.code}"
                )
                cb(false)
            }
            builder.onFailure { _, throwable ->
                PayDialogRouter.logger.e(TAG, "payConsume:: fail msg=${throwable?.message}")
            }
        }
    }
}
