/*
 * Event with no fields, so its type alone signals receivers.
 */
package com.core.common.event

class EventReloadGarden: BaseEvent()
