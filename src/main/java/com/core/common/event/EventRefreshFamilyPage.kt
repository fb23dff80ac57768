/*
 * Event with no payload, so receivers respond to its class only.
 */
package com.core.common.event

class EventRefreshFamilyPage: BaseEvent()
