/*
 * Holds the message content of the unlocked gift series medal; the reference given to the
 * constructor is kept as is and returned by getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * A gift series medal was unlocked.
 */
public class EventGiftSeriesUnlock extends BaseEvent {
    private final MsgContent msgContent;

    public EventGiftSeriesUnlock(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
