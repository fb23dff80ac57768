/*
 * Carries no data, so receivers can react only to the event's type.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventRefreshFamilyList : BaseEvent()
