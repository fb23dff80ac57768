package com.core.common.event.game

import com.core.common.bean.gift.Gift
import com.core.common.event.BaseEvent

/**
 * A game asks to send a gift in the room.
 */
class EventGameSendGift(val gift: Gift?) : BaseEvent()
