/*
 * Carries one refreshMoment flag, which stays false unless the sender sets it true.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventRefreshSayHiList(val refreshMoment: Boolean = false) : BaseEvent()
