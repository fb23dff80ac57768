package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * Facebook检测配置实体类
 *
 * @property switch 开关状态，默认值为null
 * @property white_list_nations 白名单国家列表
 */
data class FacebookCheckConfig(
    val switch: Boolean? = null,
    val white_list_nations:List<String>?=null,
):BaseBean()
