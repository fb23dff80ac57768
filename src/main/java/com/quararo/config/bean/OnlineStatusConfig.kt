/*
 * Holds two optional intervals for online-status requests; each defaults to null when no value is
 * given.
 */
package com.quararo.config.bean

import com.core.common.bean.BaseBean

data class OnlineStatusConfig(
    val anchor_online_interval:Int? = null,  // 主播在线状态请求时间间隔
    val video_list_online_interval:Int? = null,  // 视频列表在线状态请求时间间隔
) : BaseBean()
