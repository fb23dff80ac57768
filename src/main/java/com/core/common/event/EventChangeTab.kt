package com.core.common.event

/**
 * 切换tab
 */
class EventChangeTab(var tabTag: String): BaseEvent()
