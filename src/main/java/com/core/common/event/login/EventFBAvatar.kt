/*
 * Holds a mutable nullable avatar string, null by default and changeable after creation.
 */
package com.core.common.event.login

import com.core.common.event.BaseEvent

class EventFBAvatar(
    var avatar: String? = null
) : BaseEvent()
