package com.core.common.event

/**
 * The member became VIP; changeNum is the coin change that came with it.
 */
class EventBecomeVip(val changeNum: Int) : BaseEvent()
