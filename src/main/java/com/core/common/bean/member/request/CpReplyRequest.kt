/*
 * Request body replying to an application; both fields default to null.
 */
package com.core.common.bean.member.request

import com.core.common.bean.BaseBean

data class CpReplyRequest (
    val apply_id: Int? = null,//申请ID
    val mode: Int? = null,//回复模式
):BaseBean()
