package com.quararo.common.data.event

import com.core.common.event.BaseEvent

/**
 * Stops the random-match service.
 */
class MatchServiceStopEvent : BaseEvent()
