package com.garsavo.event;

import com.core.common.bean.live.VideoRoom;
import com.core.common.event.BaseEvent;

/**
 * A 1v1 video room was entered (the call was answered or a match found): the room, when, and the
 * entry the call came from (0 when not told).
 */
public class EventEnterRoom extends BaseEvent {
    private final VideoRoom room;
    private final long timestamp;
    private final int comFrom;

    public EventEnterRoom(VideoRoom room, long timestamp) {
        this(room, timestamp, 0);
    }

    public EventEnterRoom(VideoRoom room, long timestamp, int comFrom) {
        this.room = room;
        this.timestamp = timestamp;
        this.comFrom = comFrom;
    }

    public VideoRoom getRoom() {
        return room;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getComFrom() {
        return comFrom;
    }
}
