package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * H5 资源压缩包配置
 * url: zip 下载地址
 * switch: 开关
 */
data class H5ZipBean(
    val url: String? = null,
    val switch: String? = null,
) : BaseBean()
