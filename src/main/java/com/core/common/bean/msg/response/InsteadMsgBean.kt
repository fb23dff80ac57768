/*
 * Response with a list of page stay durations, a list of requested page names, and a remaining
 * time that defaults to 0 rather than null.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class InsteadMsgBean(
    // 页面停留时长
    val page_stays: List<Int>? = null,
    val request_page: List<String>? = null,
    // 剩余时间
    val remaining_time: Int? = 0
): BaseBean()
