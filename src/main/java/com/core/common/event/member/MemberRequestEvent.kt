package com.core.common.event.member

import com.core.common.event.BaseEvent

/**
 * Asks for the member's profile to be requested again.
 */
class MemberRequestEvent : BaseEvent()
