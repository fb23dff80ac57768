package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * The member's coin balance changed and should be reloaded.
 */
class EventRefreshCoin : BaseEvent()
