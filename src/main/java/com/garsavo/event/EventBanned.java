/*
 * An immutable event wrapping the custom IM message that reported the ban. The message is fixed at
 * construction and is not checked for null.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;
import com.garsavo.bean.IMCustomMsg;

/**
 * The video room was banned.
 */
public class EventBanned extends BaseEvent {
    private final IMCustomMsg msg;

    public EventBanned(IMCustomMsg msg) {
        this.msg = msg;
    }

    public IMCustomMsg getMsg() {
        return msg;
    }
}
