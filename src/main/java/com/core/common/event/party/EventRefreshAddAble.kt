package com.core.common.event.party

import com.core.common.event.BaseEvent

/**
 * The list of members that can be added as a CP changed.
 */
class EventRefreshAddAble : BaseEvent()
