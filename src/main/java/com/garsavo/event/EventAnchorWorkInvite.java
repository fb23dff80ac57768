/*
 * An immutable event wrapping the message content of the work invitation. The content is fixed at
 * construction and is not checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * An anchor is invited to work.
 */
public class EventAnchorWorkInvite extends BaseEvent {
    private final MsgContent msgContent;

    public EventAnchorWorkInvite(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
