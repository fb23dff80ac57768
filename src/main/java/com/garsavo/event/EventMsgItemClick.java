/*
 * Names the opened conversation by two strings, its conversation id and id, both fixed at
 * construction; neither is validated, so either may be null or empty.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * A conversation was opened from a list.
 */
public class EventMsgItemClick extends BaseEvent {
    private final String conversationId;
    private final String id;

    public EventMsgItemClick(String conversationId, String id) {
        this.conversationId = conversationId;
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getId() {
        return id;
    }
}
