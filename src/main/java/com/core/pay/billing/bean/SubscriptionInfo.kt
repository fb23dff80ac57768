/*
 * Data class of product uuid, subscription state string and purchase token.
 */
package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

data class SubscriptionInfo(
    val product_uuid: String? = null,
    val sub_state: String? = null,
    val purchase_token: String? = null,
): BaseBean()
