package com.core.common.event.home

import com.core.common.event.BaseEvent

/**
 * Reloads the female list tab.
 */
class EventRefreshFemaleList : BaseEvent()
