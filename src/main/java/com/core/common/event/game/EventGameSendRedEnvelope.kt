package com.core.common.event.game

import com.core.common.event.BaseEvent

/**
 * A game sent a red envelope: the award and the total count.
 */
class EventGameSendRedEnvelope(val awardCount: Int? = null, val totalCount: Int? = null) : BaseEvent()
