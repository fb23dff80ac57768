/*
 * Event with no fields, so it signals receivers through its type only.
 */
package com.core.common.event

class EventGuestBindSuccess: BaseEvent()
