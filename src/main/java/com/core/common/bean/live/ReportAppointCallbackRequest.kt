/*
 * Groups a nullable pop_id, status and reason into one immutable data class.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class ReportAppointCallbackRequest(
    val pop_id: Long?,
    val status: Int?,
    val reason: String?,
) : BaseBean()
