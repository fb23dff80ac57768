package com.zaldanor.evbero.data.event

import com.core.common.event.BaseEvent
import com.zaldanor.evbero.data.bean.NorviTraWishInfoBean

/**
 * Carries the owner's updated wish to an open wish dialog.
 */
class NorviTraWishRefreshEvent(val wishInfoBean: NorviTraWishInfoBean?) : BaseEvent()
