/*
 * Data class pairing a description with an optional list of Parameters.
 */
package com.core.pay.billing.bean

import com.core.common.bean.BaseBean

data class InfoDetail(
    val description: String? = null,
    val direct_parameters: List<Parameters>? = null,
): BaseBean()
