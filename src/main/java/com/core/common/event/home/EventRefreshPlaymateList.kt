/*
 * Carries no fields, so the event's type alone is the whole signal.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventRefreshPlaymateList : BaseEvent()
