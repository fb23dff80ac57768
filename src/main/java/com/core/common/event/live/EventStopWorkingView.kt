package com.core.common.event.live

import com.core.common.event.BaseEvent

/**
 * Stops the anchor's working view.
 */
class EventStopWorkingView : BaseEvent()
