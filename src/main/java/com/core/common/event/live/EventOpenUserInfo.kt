/*
 * Holds one required non-null member id string, with no default value.
 */
package com.core.common.event.live

import com.core.common.event.BaseEvent

class EventOpenUserInfo(val memberId:String):BaseEvent()
