package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * The video room was taken over (preempted).
 */
public class EventRoomPreempt extends BaseEvent {
    private final IMCustomMsg msg;

    public EventRoomPreempt(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
