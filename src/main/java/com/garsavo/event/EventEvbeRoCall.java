/*
 * Wraps one IM custom message for a party-room call; the reference is stored as given and is not
 * checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * A party-room call message.
 */
public class EventEvbeRoCall extends BaseEvent {
    private final IMCustomMsg msg;

    public EventEvbeRoCall(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
