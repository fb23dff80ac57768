package com.quararo.config.bean

import com.core.common.bean.BaseBean

/**
 *  event cdn上报的采样率
 */
data class EventReportConfig(
    val diamond: Int? = null,  //打招呼-购买成功
    val video_card: Int? = null, //余额不足拦截-点击按钮
    val report_interval: Int? = null, //判断打标上报的时间间隔
    var event_report: Int? = null  //判断event上报时间的标志位
) : BaseBean()
