/*
 * Subclass of BaseEvent holding a current and a total count, both nullable.
 */
package com.core.common.event.party

import com.core.common.event.BaseEvent

class EventPiggyBank(
    val currentCount: Int?,
    val totalCount: Int?
) : BaseEvent()
