package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * SUD 自定义内容配置
 */
data class SudCustomContentConfig(
    val content:List<String>? = null
):BaseBean()
