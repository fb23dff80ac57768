/*
 * Holds a server call's result code, error detail and url.
 */
package com.core.common.api

import com.core.common.bean.BaseBean
import text.StringUtils
import app.util.JsonUtils

class ApiResult : BaseBean() {
    var code = 0
    var error: String? = null // 详细错误信息
    var url: String? = null

    override fun toString(): String {
        return JsonUtils.toJson(this)
    }

    /**
     * An empty error string is reported as null.
     */
    fun getErrorDetail(): String? {
        return if (StringUtils.isEmpty(error)) null else error
    }
}
