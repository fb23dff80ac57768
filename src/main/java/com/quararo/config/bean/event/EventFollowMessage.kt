package com.quararo.config.bean.event

import com.core.common.event.BaseEvent

/**
 * The member followed (status true) or unfollowed a member.
 */
class EventFollowMessage(val status: Boolean, val targetId: String?) : BaseEvent()
