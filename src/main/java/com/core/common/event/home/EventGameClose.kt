package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * The open game was closed.
 */
class EventGameClose : BaseEvent()
