/*
 * Pairs a nullable host with nullable typed paths; an unset path type defaults to -1.
 */
package com.quararo.config.bean

import com.core.common.bean.BaseBean

data class CheckCdnConfig(
    val host:String? = null,
    val content: List<CheckContent>? = null,
): BaseBean() {
    data class CheckContent(
        val type:Int= -1, // 类型
        val path:String? = null, // 路径
    ): BaseBean()
}
