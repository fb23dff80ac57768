/*
 * Holds a nullable conversation id and an integer top value that defaults to 0.
 */
package com.core.common.event.member

import com.core.common.event.BaseEvent

class EventSetTop(
    val conversationId: String?,
    val top: Int = 0
) : BaseEvent()
