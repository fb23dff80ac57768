/*
 * Holds an asset count defaulting to zero and a required image string, kept through shrinking.
 */
package com.core.common.event.live

import androidx.annotation.Keep
import com.core.common.event.BaseEvent

@Keep
class EventLiveRoomGetReward(
    val asset_count: Int = 0,
    val asset_img: String
) : BaseEvent()
