package com.zaldanor.evbero.data.event

import com.core.common.event.BaseEvent

/**
 * Posted after a room is created, with its mode, so the next create flow starts in that mode.
 */
class PartyRefreshCreateMode(val mode: Int) : BaseEvent()
