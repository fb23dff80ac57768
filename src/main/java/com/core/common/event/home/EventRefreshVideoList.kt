/*
 * Carries one refreshMoment flag that defaults to false when the sender leaves it out.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventRefreshVideoList(val refreshMoment: Boolean = false) : BaseEvent()
