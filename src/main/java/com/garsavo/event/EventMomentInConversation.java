/*
 * Holds the message content of a moment shown in a conversation; the single final field is set by
 * the constructor and read through getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A moment is shown in a conversation.
 */
public class EventMomentInConversation extends BaseEvent {
    private final MsgContent msgContent;

    public EventMomentInConversation(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
