package com.core.common.event.game

import com.core.common.event.BaseEvent

/**
 * A game sent a red envelope: the award and the total count, and the room, live and envelope ids
 * the send request names.
 */
class EventGameSendRedEnvelope(
    val awardCount: Int? = null,
    val totalCount: Int? = null,
    val roomId: Int? = null,
    val liveId: Int? = null,
    val id: String? = null
) : BaseEvent()
