package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Starts (1) or stops (0) the pay retry timer.
 */
class EventPayRetryTimer(val type: Int) : BaseEvent()
