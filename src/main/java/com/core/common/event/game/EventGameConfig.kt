package com.core.common.event.game

import com.core.common.event.BaseEvent

/**
 * The game configuration changed.
 */
class EventGameConfig : BaseEvent()
