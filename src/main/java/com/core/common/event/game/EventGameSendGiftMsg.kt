package com.core.common.event.game

import com.core.common.bean.gift.Gift
import com.core.common.event.BaseEvent

/**
 * Tells the open game which gift was sent and how long to show it (seconds).
 */
class EventGameSendGiftMsg(val gift: Gift?, val showTime: Long? = null) : BaseEvent()
