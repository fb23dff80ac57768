package com.garsavo.event

import com.core.common.event.BaseEvent

/**
 * A new chat message arrived: its ids, preview text and sender, shown in the top float view.
 * A push with no fields set (a hint, or a sync's empty first page) carries no message to show.
 */
class EventPush : BaseEvent() {
    var msgId: String? = null
    var conversationId: String? = null
    var content: String? = null
    var userId: String? = null
    var nickname: String? = null
    var avatar_url: String? = null
}
