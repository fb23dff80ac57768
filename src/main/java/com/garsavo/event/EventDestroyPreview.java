package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * Closes the camera preview; msg names what closed it.
 */
public class EventDestroyPreview extends BaseEvent {
    private final String msg;

    public EventDestroyPreview() {
        this(null);
    }

    public EventDestroyPreview(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
