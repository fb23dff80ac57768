package com.core.common.event.party

import com.core.common.event.BaseEvent

// 停止播放背景音乐
class EventStopLocalMusic : BaseEvent()
