package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * Offers the member to become an anchor: the notice text and its button.
 */
public class EventBecomeAnchorDialog extends BaseEvent {
    private final String description;
    private final String btn;

    public EventBecomeAnchorDialog(String description, String btn) {
        this.description = description;
        this.btn = btn;
    }

    public String getDescription() {
        return description;
    }

    public String getBtn() {
        return btn;
    }
}
