package com.core.common.event

import com.core.common.bean.gift.Gift

//主动引出充值
class EventIntroduceRecharge(
    var targetId: String?,
    var gift: Gift? = null,
    var text: String? = null,
) : BaseEvent() {
}
