package com.core.common.event.game

import com.core.common.event.BaseEvent

/**
 * A game asks to recharge; type 0 opens the recharge in the room.
 */
class EventGameRecharge(val type: Int) : BaseEvent()
