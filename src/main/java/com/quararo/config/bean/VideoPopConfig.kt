package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 * @param video_pop_show_duration           弹窗显示时长
 * @param video_pop_delay                   弹窗延迟时长
 * @param check_anchor_status_interval      检测主播状态间隔时长
 */
data class VideoPopConfig(
    val video_pop_show_duration: Int? = null,
    val video_pop_delay: Int? = null,
    val check_anchor_status_interval:Int?=null,//检测主播状态间隔时长
) : BaseBean()
