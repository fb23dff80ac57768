/*
 * Holds a bubble id, background URL and two font colors, all nullable.
 */
package com.garsavo.msg.bean

import com.core.common.bean.BaseBean

data class BubbleBean(
    val bubble_id: String? = null,
    val bg_url: String? = null,
    val font_color: String? = null,
    val sub_font_color: String? = null,
) : BaseBean()
