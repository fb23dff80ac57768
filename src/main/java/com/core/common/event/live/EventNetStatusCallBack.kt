package com.core.common.event.live

import com.core.common.event.BaseEvent

/**
 * The network status of the call changed.
 */
class EventNetStatusCallBack : BaseEvent()
