/*
 * Event with no fields, so receivers react to its type alone.
 */
package com.core.common.event

class EventFamilyMsgRefresh: BaseEvent()
