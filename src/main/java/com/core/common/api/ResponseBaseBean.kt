package com.core.common.api

import com.core.common.bean.BaseBean

/**
 * The server's response envelope: business code (0 = success), error text and payload.
 */
open class ResponseBaseBean<T> : BaseBean() {
    var code: Int = 0
    var error: String? = null
    var data: T? = null

    fun isSuccess(): Boolean = code == 0
}
