/*
 * Declares the Retrofit endpoints for payments. They cover product listing, custom and Google Play
 * order submission, result reporting and consumption of purchases, task registration, operation
 * position configs, asset history and VIP rights. Each method returns a Call wrapping a
 * ResponseBaseBean, so callers must enqueue or execute it and unwrap the body themselves.
 * Endpoints marked @FormUrlEncoded send @Field values as a form body; the rest use query
 * parameters or a @Body object.
 */
package app.pay2

import com.core.common.api.ResponseBaseBean
import com.core.common.bean.commom.OperationPositionBean
import com.core.pay.billing.bean.BillingPayResult
import com.core.pay.billing.bean.BillingProduct
import com.zaldanor.business.pay.api.bean.CustomPayRequest
import com.zaldanor.business.pay.api.bean.PayHistoryResult
import com.zaldanor.business.pay.api.bean.ProductWrapper
import com.zaldanor.business.pay.api.bean.TaskRegisterRequest
import com.zaldanor.business.pay.api.bean.VipRight
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface PayRetrofitApi {

    /**
     * 提交自定义支付
     */
    @POST("pays/v1/contract_custom_pay")
    fun contractCustomPay(
        @Body request: CustomPayRequest?
    ): Call<ResponseBaseBean<BillingProduct>>

    /**
     * 查询商品列表
     */
    @GET("products/v1/list")
    fun listProducts(
        @Query("category") category: String?,
        @Query("sku_type") skuType: String?,
        @Query("page_name") pageName: String?,
        @Query("action") action: String?,
        @Query("scene") scene: String?,
        @Query("before_action") beforeAction: String?
    ): Call<ResponseBaseBean<ProductWrapper>>

    /**
     * 提交 GooglePay 订单
     */
    @FormUrlEncoded
    @POST("pays/v1/google_pay")
    fun googlePay(
        @Field("product_id") productId: String?,
        @Field("pay_price") payPrice: String?,
        @Field("price_amount_micros") priceAmountMicros: Long?,
        @Field("price_currency_code") priceCurrencyCode: String?,
        @Field("scene") scene: String?,
        @Field("box_category_id") boxCategoryId: Int?,
        @Field("product_extra") productExtra: String?,
        @Field("sku_type") skuType: String?,
        @Field("page_name") pageName: String?,
        @Field("refer_scene") referScene: String?,
        @Field("refer_sku") referSku: String?
    ): Call<ResponseBaseBean<BillingProduct>>

    /**
     * 支付任务注册
     */
    @POST("/member-asset/v1/task/register")
    fun registerTask(
        @Body request: TaskRegisterRequest?
    ): Call<ResponseBaseBean<Any>>

    /**
     * 消耗IAP内购
     */
    @FormUrlEncoded
    @POST("pays/v1/google_pay_consume")
    fun consumeGooglePay(
        @Field("google_pay_id") googlePayId: String?
    ): Call<ResponseBaseBean<Any>>

    /**
     * A leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL. The relative pays/ and products/ paths, by contrast, resolve against the base
     * URL.
     */
    @GET("/v1/operation_position/pay_half")
    fun getPayHalfOperation(): Call<ResponseBaseBean<OperationPositionBean>>

    /**
     * GooglePay 结果通知
     */
    @FormUrlEncoded
    @POST("pays/v1/google_pay_result")
    fun googlePayResult(
        @Field("product_id") productId: String?,
        @Field("pay_price") payPrice: String?,
        @Field("out_trade_no") outTradeNo: String?,
        @Field("google_pay_id") googlePayId: String?,
        @Field("google_pay_token") googlePayToken: String?,
        @Field("google_pay_product_id") googlePayProductId: String?,
        @Field("retry") retry: Int?,
        @Field("pay_result_code") payResultCode: Int?
    ): Call<ResponseBaseBean<BillingPayResult>>

    /**
     * Same shape as getPayHalfOperation, but for the coin center position.
     */
    @GET("/v1/operation_position/coin_center")
    fun getOperation(): Call<ResponseBaseBean<OperationPositionBean>>

    /**
     * pageNum is the only non-null parameter, so it is always sent; query_type and last_id are
     * dropped when they are null.
     */
    @GET("/lado/asset/get_history")
    fun getHistory(
        @Query("query_type") queryType: String?,
        @Query("last_id") lastId: Int?,
        @Query("page_num") pageNum: Int
    ): Call<ResponseBaseBean<PayHistoryResult>>

    /**
     * 获取VIP权益
     */
    @GET("/pays/v1/get_vip_rights")
    fun getVipRights(): Call<ResponseBaseBean<VipRight>>
}
