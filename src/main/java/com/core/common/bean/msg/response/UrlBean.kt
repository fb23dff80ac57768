/*
 * Response model carrying a single nullable URL string.
 */
package com.core.common.bean.msg.response

import com.core.common.bean.BaseBean

data class UrlBean(
    val url: String? = null
) : BaseBean()
