/*
 * Wraps the message content for a send-gift guide; the constructor stores the reference and the
 * getter hands the same one back.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Guides the member to send a gift.
 */
public class EventSendGiftGuide extends BaseEvent {
    private final MsgContent msgContent;

    public EventSendGiftGuide(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
