package com.core.common.event

/**
 * Shares a box; data is the page's share payload.
 */
class EventBoxShare(val data: String?) : BaseEvent()
