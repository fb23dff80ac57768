package com.core.common.event.party

import com.core.common.event.BaseEvent

// 更新背景音乐
class EventUpdateMusic : BaseEvent()
