package com.garsavo.event

import com.core.common.event.BaseEvent

/**
 * The member's recommended tag changed (IM RECOMMEND_TAG_CHANGE).
 */
class EventRecommendTagChange(val tag: String?) : BaseEvent()
