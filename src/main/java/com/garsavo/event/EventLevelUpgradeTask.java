/*
 * Wraps the wealth-level upgrade message content; the event is immutable, storing the
 * constructor's reference and returning it from getMsgContent without checks.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member's wealth level went up.
 */
public class EventLevelUpgradeTask extends BaseEvent {
    private final MsgContent msgContent;

    public EventLevelUpgradeTask(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
