/*
 * Holds a purchase's order id, sku, token, state and acknowledgement flag; all are nullable, so an
 * unset state is null rather than UNSPECIFIED_STATE.
 */
package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

class LocalPurchase: BaseBean() {
    /** 订单id */
    var orderId: String? = null

    /** sku */
    var sku: String? = null

    /** 购买token */
    var token: String? = null

    /** 状态 */
    var state: PurchaseState? = null

    /** 是否已确认 */
    var isAcknowledged: Boolean? = null

    enum class PurchaseState {
        UNSPECIFIED_STATE,
        PENDING,
        PURCHASED
    }
}
