package com.quararo.iwee.live.data.event

import androidx.annotation.Keep

import com.core.common.event.BaseEvent

// 退出直播间
@Keep
class EventQuitLiveRoom : BaseEvent()
