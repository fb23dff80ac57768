/*
 * Both fields are nullable and default to null, so the event can be built with no arguments.
 */
package com.core.common.event

class EventSendCoin(val change_num: Int? = null, val title: String? = null): BaseEvent()
