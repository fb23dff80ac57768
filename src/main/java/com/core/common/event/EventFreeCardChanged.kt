package com.core.common.event

// 免费卡片数量变化通知
class EventFreeCardChanged(
    val should_pop: String? = null,
    val next_tip: String? = null,
    val title: String? = null,
    val content: String? = null,
    val exp_card_change_num: Int? = null,
    val match_card_change_num: Int? = null,
    val video_card_count: String? = null
): BaseEvent() {
}
