/*
 * Carries the message content of a VIP level-up; the immutable event keeps the constructor's
 * reference and exposes it through getMsgContent.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.core.common.bean.msg.MsgContent;

/**
 * The member's VIP level went up.
 */
public class EventVipLevelUpgrade extends BaseEvent {
    private final MsgContent msgContent;

    public EventVipLevelUpgrade(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }
}
