/*
 * Holds a nullable list of history items together with a last_id and an is_over flag; every field
 * is mutable and nullable.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean
import java.util.ArrayList

data class PayHistoryResult(
    var list: ArrayList<PayHistoryItem>? = null,
    var last_id: Int? = null,
    var is_over: Boolean? = null,
) : BaseBean() {

    /**
     * Price is kept as a String, while count, type and result code are nullable Ints.
     */
    data class PayHistoryItem(
        var create_at_format: String? = null,
        var out_trade_no: String? = null,
        var sku_count: Int? = null,
        var sku_type: Int? = null,
        var result_code: Int? = null,
        var pay_price: String? = null,
    ) : BaseBean()
}
