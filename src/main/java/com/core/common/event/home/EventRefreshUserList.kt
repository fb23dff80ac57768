package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Reloads the user list tab.
 */
class EventRefreshUserList : BaseEvent()
