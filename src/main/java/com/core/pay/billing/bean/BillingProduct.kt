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

    // A custom-pay order: either a page to open (jump_type, redirect_url, half_or_full) or, when
    // use_direct is set, what the chosen method (pay_func) shows in the app.
    var use_direct: Boolean? = null
    var pay_func: String? = null
    var jump_type: String? = null
    var redirect_url: String? = null
    var half_or_full: String? = null
    var code_info: CodeInfo? = null
    var h5_info: H5Info? = null
    var card_info: CardInfo? = null
    var account_info: AccountInfo? = null

    class CodeInfo(var qrcode: String? = null) : BaseBean()

    class H5Info(var h5_url: String? = null) : BaseBean()

    class CardInfo(var card_status: String? = null, var card_error_msg: String? = null) : BaseBean()

    class AccountInfo(var name: String? = null, var account_number: String? = null, var ficiary_name: String? = null) : BaseBean()
}
