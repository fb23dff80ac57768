package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * The other side refused a love-room (1v1) invite: the tip to show, the inviting member's id and
 * the room's live id.
 */
public class EventLoveRoomRefuse extends BaseEvent {
    private final String content;
    private final String id;
    private final String liveId;

    public EventLoveRoomRefuse(String content, String id, String liveId) {
        this.content = content;
        this.id = id;
        this.liveId = liveId;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }
}
