package com.core.common.event.party

import com.core.common.event.BaseEvent

// 刷新背包列表
class EventRefreshBagList : BaseEvent()
