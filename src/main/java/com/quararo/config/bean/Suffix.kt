package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * 尾缀配置
 */
data class Suffix(
    val suffix:List<Int>?=null
):BaseBean()
