/*
 * Groups a nullable task_id, status and reason into one immutable data class.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class ReportWorkingInviteRequest(
    val task_id: Int?,
    val status: Int?,
    val reason: String?,
) : BaseBean()
