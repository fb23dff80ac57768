package com.core.common.event.member

import com.core.common.event.BaseEvent

/**
 * A video of the member was deleted.
 */
class MemberVideoDeleteEvent : BaseEvent()
