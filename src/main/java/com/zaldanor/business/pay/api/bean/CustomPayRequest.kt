/*
 * Holds the parameters of a custom payment request, all as nullable strings, and extends BaseBean.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean

/**
 * Every field defaults to null, so a caller passes only the named arguments it needs and leaves
 * the rest unset.
 */
data class CustomPayRequest(
    val config_func: String? = null,
    val config_method: String? = null,
    val product_id: String? = null,
    val pay_price: String? = null,
    val p_type: String? = null,
    val scene: String? = null,
    val box_category: String? = null,
    val refer_sku: String? = null,
    val refer_scene: String? = null,
    val api_key: String? = null,
    val page_name: String? = null,
    val direct_parameters: String? = null,
    val external_transaction_token: String? = null,
    val google_pay_id: String? = null,

) : BaseBean()
