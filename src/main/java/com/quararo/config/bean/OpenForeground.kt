package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * 通知前台配置
 */
data class OpenForeground(
    val open_notify_foreground:Boolean = false,  //开关
):BaseBean()
