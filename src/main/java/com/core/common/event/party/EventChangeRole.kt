package com.core.common.event.party

import com.core.common.event.BaseEvent

/**
 * The member's role in the party room changed (1 or 2).
 */
class EventChangeRole(val role: Int) : BaseEvent()
