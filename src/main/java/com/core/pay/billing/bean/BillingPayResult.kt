package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

/**
 * The server's verdict on an uploaded purchase: its state (0 = purchased) and whether it is a
 * subscription.
 */
class BillingPayResult : BaseBean() {
    var purchaseState: Int? = null
    var is_subs: Boolean? = null
}
