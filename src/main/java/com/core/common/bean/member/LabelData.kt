package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * @Description 用户标签
 */
data class LabelData(
    var label: String,
    var checked: Boolean = false
) : BaseBean()
