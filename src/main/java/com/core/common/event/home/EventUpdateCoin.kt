/*
 * Carries no data, so receivers can act only on the event's type.
 */
package com.core.common.event.home

import com.core.common.event.BaseEvent

class EventUpdateCoin : BaseEvent()
