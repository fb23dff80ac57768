package com.core.common.event

/**
 * Posted by the web bridge's web_72a02b6354631250 call with the room id the page passed.
 */
data class Event72a02b6354631250(val roomId: String? = null) : BaseEvent()
