/*
 * An immutable event carrying the message content of the level-up. The content is assigned once at
 * construction and only read afterwards through its getter.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member's consume level went up.
 */
public class EventConsumeLevelUpgrade extends BaseEvent {
    private final MsgContent msgContent;

    public EventConsumeLevelUpgrade(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
