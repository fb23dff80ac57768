package com.core.common.bean.live

import com.core.common.bean.BaseBean

/**
 * Result of a (paid) say-hi: the chat's paid-list status and conversation, with the list row it
 * belongs to.
 */
class ChatInfo : BaseBean() {
    var paid_list_status: Int? = null
    var conversation_id: String? = null
    var pos: Int = 0
    var targetId: String? = null
    var chatId: String? = null
}
