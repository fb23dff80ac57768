package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * 本地bundle 更新信息
 */
data class FaceBundleInfo(
    val md5: String? = null,
    val url: String? = null,
    val name:String? = null,
    var is_download:Boolean = false
):BaseBean()
