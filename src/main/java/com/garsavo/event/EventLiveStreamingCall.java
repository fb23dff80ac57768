/*
 * Wraps one IM custom message for a live-streaming call, kept in a final field and returned
 * unchanged.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * A live-streaming call message.
 */
public class EventLiveStreamingCall extends BaseEvent {
    private final IMCustomMsg msg;

    public EventLiveStreamingCall(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
