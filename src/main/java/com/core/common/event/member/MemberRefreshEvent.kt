/*
 * Holds a Long delayTime that is 0 when the sender does not pass one.
 */
package com.core.common.event.member

import com.core.common.event.BaseEvent

class MemberRefreshEvent(
    val delayTime: Long = 0
) : BaseEvent()
