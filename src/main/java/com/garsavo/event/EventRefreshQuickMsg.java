/*
 * Requests a quick-message reload with a refresh type; the no-argument constructor passes 0, so 0
 * is the default, and the value never changes afterwards.
 */
package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * Reloads the quick messages; refreshType 1 after an edit.
 */
public class EventRefreshQuickMsg extends BaseEvent {
    private final int refreshType;

    public EventRefreshQuickMsg() {
        this(0);
    }

    public EventRefreshQuickMsg(int refreshType) {
        this.refreshType = refreshType;
    }

    public int getRefreshType() {
        return refreshType;
    }
}
