/*
 * Wraps the IM custom message of a hang-up in a final field that the getter returns unchanged.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * The video room was hung up.
 */
public class EventRoomHangUp extends BaseEvent {
    private final IMCustomMsg msg;

    public EventRoomHangUp(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
