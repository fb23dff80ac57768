package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Reloads the party room list.
 */
class EventRefreshPartyList : BaseEvent()
