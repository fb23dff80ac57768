/*
 * Holds an integer matchSwitch, which is 1 unless the sender passes another value.
 */
package com.core.common.event.live

import com.core.common.event.BaseEvent

class LiveMatchStateChangeEvent(val matchSwitch: Int = 1) : BaseEvent()
