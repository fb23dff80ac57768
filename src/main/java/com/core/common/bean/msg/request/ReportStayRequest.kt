/*
 * Request reporting a stay duration in seconds for an id; only id is nullable.
 */
package com.core.common.bean.msg.request

import com.core.common.bean.BaseBean

data class ReportStayRequest(
    val id: String?,
    val stay_seconds: Int,
) : BaseBean()
