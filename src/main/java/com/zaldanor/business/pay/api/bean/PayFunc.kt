/*
 * Describes one payment option with its display data and optional InfoDetail. Only save_pay_info
 * and default are var, so they can change after construction.
 */
package com.zaldanor.business.pay.api.bean

import com.core.common.bean.BaseBean
import com.core.pay.billing.bean.InfoDetail

/**
 * pay_func : string // 支付方式；0-google play
 */
data class PayFunc(
    val pay_func: String? = null,
    val pay_method: String? = null,
    val present_map: Map<String, Int>? = null,
    val image: String? = null,
    val name: String? = null,
    val use_direct: Boolean? = null,
    val info_detail: InfoDetail? = null,
    var save_pay_info: String? = null,
    var default: Boolean = false
) : BaseBean() {
    /** 是否google play支付方式*/
    fun isGooglePlay(): Boolean {
        // Only the exact string "0" matches; a null pay_func or any other code returns false.
        return pay_func == "0"
    }
}
