package com.core.common.event

/**
 * 页面内容请求通知
 */
class EventPageRequest(var page: String): BaseEvent()
