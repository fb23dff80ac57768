/*
 * Carries a raw non-null JSON string; parsing it is left to whoever receives it.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventRefreshLivingBroadCast(val json: String) : BaseEvent()
