/*
 * Holds one integer gift id that is required and has no default value.
 */
package com.core.common.event.live

import com.core.common.event.BaseEvent

class EventOpenGiftPanelWithGift(val giftId: Int) : BaseEvent()
