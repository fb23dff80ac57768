/*
 * Holds a required gift mode string and a newbie flag that may be null.
 */
package com.core.common.event.live

import com.core.common.event.BaseEvent

class EventOpenGiftPanel(
    val giftMode: String,
    val isNewbie: Boolean?
) : BaseEvent()
