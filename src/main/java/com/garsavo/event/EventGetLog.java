package com.garsavo.event;

import com.core.common.event.BaseEvent;

/**
 * The server asked for this user's logs (IM GET_USER_LOG): size limit in MB, the live room they
 * concern (may be empty) and the reason.
 */
public class EventGetLog extends BaseEvent {
    private final long fileSize;
    private final String liveId;
    private final String reason;

    public EventGetLog(long fileSize, String liveId, String reason) {
        this.fileSize = fileSize;
        this.liveId = liveId;
        this.reason = reason;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getReason() {
        return reason;
    }
}
