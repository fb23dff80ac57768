/*
 * Event with no fields, so it notifies receivers by its type alone.
 */
package com.core.common.event

class EventRefreshFamilyMiniCard: BaseEvent()
