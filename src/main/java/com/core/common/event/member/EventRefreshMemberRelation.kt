package com.core.common.event.member

import com.core.common.event.BaseEvent

/**
 * The relation (follow, friend) to a member changed.
 */
class EventRefreshMemberRelation : BaseEvent()
