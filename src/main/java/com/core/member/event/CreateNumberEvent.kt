/*
 * Event type that declares no fields or members of its own.
 */
package com.core.member.event

import com.core.common.event.BaseEvent

class CreateNumberEvent: BaseEvent()
