package com.core.common.event

//隐藏礼物面板
class EventHideGiftPanel : BaseEvent() {
}
