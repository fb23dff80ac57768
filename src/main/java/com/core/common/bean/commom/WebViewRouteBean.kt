/*
 * Holds a nullable path and an optional list of key/value parameters.
 */
package com.core.common.bean.commom

import androidx.annotation.Keep
import com.core.common.bean.BaseBean

@Keep
data class WebViewRouteBean(
    var path: String? = null,
    var params: ArrayList<Param>? = null
) : BaseBean() {

    /**
     * Key is required, while the value is untyped and may be null.
     */
    data class Param(
        val key: String,
        val value: Any? = null
    ) : BaseBean()
}
