package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

/**
 * An order as the server creates it for a store product (product id, trade number, subscription
 * state), and a store product's price as Google Play reports it (price text, micros, currency).
 */
class BillingProduct : BaseBean() {
    var product_id: String? = null
    var out_trade_no: String? = null
    var price: String? = null
    var price_amount_micros: Long? = null
    var price_currency_code: String? = null
    var subscription: SubscriptionInfo? = null
}
