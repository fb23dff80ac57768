package com.garsavo.event

import com.core.common.bean.msg.MsgContent
import com.core.common.event.BaseEvent

/**
 * The member's VIP changed and the server asks to show the VIP-experience popup (should_pop "1").
 */
class EventVipExperience(val content: MsgContent) : BaseEvent()
