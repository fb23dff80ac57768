/*
 * Wraps the message content of a sent gift in one final field, assigned in the constructor and
 * read through getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A gift was sent.
 */
public class SendGiftEvent extends BaseEvent {
    private final MsgContent msgContent;

    public SendGiftEvent(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
