/*
 * Event with no payload, so its class alone tells receivers what happened.
 */
package com.core.common.event

class EventCloseFamilyPage: BaseEvent()
