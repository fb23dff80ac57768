package com.member.bean

import com.core.common.bean.BaseBean

/**
 * Body of auth/v1/rp/pop: which pop was shown.
 */
data class ReportPopRequest(
    val pop_type: Int? = null
) : BaseBean()
