/*
 * Pairs an IM custom message with an int pop type, both final. The one-argument constructor
 * delegates with popType 0, so 0 is the default: new EventVideoPop(msg) gives getPopType() equal
 * to 0.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * Shows a video-call pop-up of the given pop type.
 */
public class EventVideoPop extends BaseEvent {
    private final IMCustomMsg msg;
    private final int popType;

    public EventVideoPop(IMCustomMsg msg) {
        this(msg, 0);
    }

    public EventVideoPop(IMCustomMsg msg, int popType) {
        this.msg = msg;
        this.popType = popType;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }

    public int getPopType() {
        return popType;
    }
}
