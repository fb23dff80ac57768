/*
 * Event with no fields, so receivers respond only to its class.
 */
package com.core.common.event

class EventCloseFamilyChat: BaseEvent()
