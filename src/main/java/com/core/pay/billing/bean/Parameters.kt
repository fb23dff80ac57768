/*
 * Data class of key, value and tip; value and tip are mutable.
 */
package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

data class Parameters(
    val key: String? = null,
    var value: String? = null,
    var tip: String? = null,
): BaseBean()
