package com.zaldanor.evbero.data.event

import com.core.common.bean.member.Member
import com.core.common.event.BaseEvent

/**
 * Asks the room screen to open a member's card.
 */
class NorviTraOpenUserEvent(val member: Member?) : BaseEvent()
