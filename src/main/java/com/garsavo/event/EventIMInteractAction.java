/*
 * Wraps the message content of an interaction status change in one final field; getMsgContent
 * returns the exact reference given to the constructor.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The status of an interaction changed.
 */
public class EventIMInteractAction extends BaseEvent {
    private final MsgContent msgContent;

    public EventIMInteractAction(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
