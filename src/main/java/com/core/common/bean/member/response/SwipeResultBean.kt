/*
 * Nested as SwipeListBean.limit; holds result, background image and content strings, each
 * nullable.
 */
package com.core.common.bean.member.response

import com.core.common.bean.BaseBean

data class SwipeResultBean(
    val result: String? = null,
    val background_image: String? = null,
    val content: String? = null,
) : BaseBean()
