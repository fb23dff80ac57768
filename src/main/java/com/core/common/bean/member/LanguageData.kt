package com.core.common.bean.member

import com.core.common.bean.BaseBean

/**
 * @Description 语言
 *
 */
data class LanguageData(
    val language: String,
    var checked: Boolean = false
) : BaseBean()
