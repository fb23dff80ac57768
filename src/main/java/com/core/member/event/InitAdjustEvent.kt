package com.core.member.event

import com.core.common.event.BaseEvent

/** 初始化 Adjust sdk */
class InitAdjustEvent(
    val eea: String? = null,
    val ad_personalization: String? = null,
    val ad_user_data: String? = null
): BaseEvent()
