/*
 * Immutable value holding a bubble id, a background url and two font colour strings, all nullable.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class MemberBubbleBean(
    val bubble_id: String? = null,
    val bg_url: String? = null,
    val font_color: String? = null,
    val sub_font_color: String? = null
) : BaseBean()
