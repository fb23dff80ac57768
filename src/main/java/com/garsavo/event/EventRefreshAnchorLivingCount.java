package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * Reloads the count of live anchors; type names the list.
 */
public class EventRefreshAnchorLivingCount extends BaseEvent {
    private final int type;

    public EventRefreshAnchorLivingCount(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
