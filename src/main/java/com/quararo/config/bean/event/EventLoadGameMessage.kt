package com.quararo.config.bean.event

import com.core.common.event.BaseEvent

/**
 * Download state of a game's resources: type 0 started, 1 finished, 2 in progress (with
 * progress in percent).
 */
class EventLoadGameMessage(
    val gameId: String?,
    val type: Int,
    val progress: Int = 0
) : BaseEvent()
