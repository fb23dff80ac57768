package com.quararo.iwee.live.data.event

import androidx.annotation.Keep

import com.core.common.event.BaseEvent

//直播关闭
@Keep
class EventLiveFinish(val endReason: String? = null) : BaseEvent()
