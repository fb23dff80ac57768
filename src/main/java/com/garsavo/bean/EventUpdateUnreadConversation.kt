/*
 * Event wrapping a list of conversation UI rows for unread-conversation updates.
 */
package com.garsavo.bean

import com.core.common.event.BaseEvent

class EventUpdateUnreadConversation(val conversationList: List<ConversationUIBean>) : BaseEvent()
