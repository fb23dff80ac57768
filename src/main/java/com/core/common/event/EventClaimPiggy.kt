/*
 * Event with no fields, so receivers can react only to its type.
 */
package com.core.common.event

class EventClaimPiggy: BaseEvent()
