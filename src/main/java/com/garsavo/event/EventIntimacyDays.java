/*
 * Holds the intimacy-days message content in a single final field, assigned once by the
 * constructor and handed back unchanged by its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * Days of intimacy interaction with a member.
 */
public class EventIntimacyDays extends BaseEvent {
    private final MsgContent msgContent;

    public EventIntimacyDays(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
