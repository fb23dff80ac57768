/*
 * Carries one call's timing record as plain fields with getters and setters. Nothing here computes
 * from the stamps; any duration comes from the code that reads them.
 */
package com.core.common.bean.live;

import com.core.common.bean.BaseBean;

/**
 * Timing of a live (video) call: who started it ("sender" or "receiver"), the live id, when it began and when it was accepted (milliseconds).
 */
public class LiveDurationBean extends BaseBean {
    private String userType;
    private String liveId;
    /**
     * startTime and acceptTime are boxed Longs that start at 0L, so their getters return 0 rather
     * than null until a setter runs, though the setters accept null.
     */
    private Long startTime = 0L;
    private Long acceptTime = 0L;
    /**
     * These four stamps are primitive longs: they default to 0 and have no null state.
     */
    private long joinAgoraTime;
    private long joinTime;
    private long userJoinTime;
    private long remoteFrameTime;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(Long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long getJoinAgoraTime() {
        return joinAgoraTime;
    }

    public void setJoinAgoraTime(long joinAgoraTime) {
        this.joinAgoraTime = joinAgoraTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public long getUserJoinTime() {
        return userJoinTime;
    }

    public void setUserJoinTime(long userJoinTime) {
        this.userJoinTime = userJoinTime;
    }

    public long getRemoteFrameTime() {
        return remoteFrameTime;
    }

    public void setRemoteFrameTime(long remoteFrameTime) {
        this.remoteFrameTime = remoteFrameTime;
    }
}
