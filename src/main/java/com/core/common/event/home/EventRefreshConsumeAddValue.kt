package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * The member's consumption value changed.
 */
class EventRefreshConsumeAddValue : BaseEvent()
