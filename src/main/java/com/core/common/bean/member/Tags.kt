/*
 * Holds one tag's fixed id plus editable name and category.
 */
package com.core.common.bean.member

import com.core.common.bean.BaseBean

data class Tags(
        val tag_id: Int = 0,
        var tag_name: String = "",
        var category: String = ""
) : BaseBean()
