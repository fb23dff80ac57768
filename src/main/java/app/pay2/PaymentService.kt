package app.pay2

import com.core.common.bean.commom.OperationPositionBean
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.core.pay.billing.bean.LocalPurchase
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.bean.TaskRegisterRequest

/**
 * Payment and product operations that report results through callbacks. Code and payload arguments
 * are nullable, so callers check them rather than relying on the success flag alone. The optional
 * loadProducts filters default to null.
 */
interface PaymentService {

    /**
     * 内购结算
     */
    fun purchaseProduct(
        purchase: LocalPurchase?,
        product: BillingProduct,
        count: Int,
        categoryId: Int?,
        callback: (success: Boolean, code: Int, result: BillingPayResult?) -> Unit
    )

    /**
     * 提交自定义金额支付
     */
    fun submitCustomPay(
        request: CustomPayRequest?,
        callback: (success: Boolean, code: Int, product: BillingProduct?) -> Unit
    )

    /**
     * 消耗内购
     */
    fun consumePurchase(token: String, callback: (success: Boolean) -> Unit)

    /**
     * 内购任务上报
     */
    fun registerTask(request: TaskRegisterRequest?)

    /**
     * 获取半屏支付运营位配置
     */
    fun loadPayHalfPosition(callback: ((success: Boolean, bean: OperationPositionBean?) -> Unit)?)

    /**
     * 获取金币中心运营位配置
     */
    fun loadCoinCenterPosition(callback: ((success: Boolean, bean: OperationPositionBean?) -> Unit)?)

    /**
     * 提交 GooglePay 订单
     */
    fun submitGooglePay(
        productId: String?,
        payPrice: String?,
        priceAmountMicros: Long?,
        priceCurrencyCode: String?,
        scene: String?,
        boxCategoryId: Int?,
        productExtra: String?,
        skuType: String?,
        pageName: String?,
        referScene: String?,
        referSku: String?,
        callback: (success: Boolean, code: Int, product: BillingProduct?) -> Unit
    )

    /**
     * 查询商品列表
     */
    fun loadProducts(
        category: String?,
        skuType: String?,
        pageName: String? = null,
        action: String? = null,
        scene: String? = null,
        beforeAction: String? = null,
        callback: (success: Boolean, code: Int, product: ProductWrapper?) -> Unit
    )
}
