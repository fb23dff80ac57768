/*
 * Holds one required asset image string; @Keep keeps the class through code shrinking.
 */
package com.core.common.event.live

import androidx.annotation.Keep
import com.core.common.event.BaseEvent

@Keep
class EventNewTaskGetReward(val asset_img:String) : BaseEvent()
