/*
 * Groups a nullable report_type string and room_id into one immutable data class.
 */
package com.core.common.bean.live

import com.core.common.bean.BaseBean

data class ReportEvbeRoPopRequest(
    val report_type: String?,
    val room_id: Int?
) : BaseBean()
