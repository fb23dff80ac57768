package com.core.common.event.game

import com.core.common.event.BaseEvent

/**
 * Closes the open game.
 */
class EventCloseGame : BaseEvent()
