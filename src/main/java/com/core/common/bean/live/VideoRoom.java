/*
 * Holds one video room's fields privately, each with a getter that returns the stored value and a
 * setter that replaces it; there is no other logic and no validation. The numbers are boxed
 * Integer or Long and start out null, so an unset field reads as null rather than 0. The Member,
 * the live_members map and the BusyNoticeBean are held by reference, so whoever set or read them
 * shares the same objects with this room.
 */
package com.core.common.bean.live;

import com.core.common.bean.BaseBean;
import com.core.common.bean.member.Member;
import java.util.Map;

/**
 * One video (1v1) room as the server describes it; null fields were not sent.
 */
public class VideoRoom extends BaseBean {
    /**
     * The four ids are Strings: compare them with equals, not ==, and expect null when one is
     * absent.
     */
    private String live_id;
    private String room_id;
    private String channel_id;
    private String member_uid;
    /**
     * Integer codes are stored as given: no range or null check is done here, so 0, negatives and
     * null all pass through unchanged.
     */
    private Integer come_from;
    private Integer video_type;
    private Integer status;
    private Integer mode;
    private Integer price;
    private Integer free_duration;
    private Integer turn_to_private_sec;
    private Integer delay_cost_remind;
    private Integer download_video_duration;
    private Integer video_income;
    private Integer original_video_cost;
    /**
     * Boxed Integer rather than boolean, so null, 0 and any other number are distinct values a
     * caller has to handle.
     */
    private Integer join_directly;
    private Integer forbid_anchor_hang_up_switch;
    private String error;
    private Member member;
    /**
     * The map object is kept as passed in and handed out by its getter, so edits made through
     * either side change this room.
     */
    private Map<String, Member> live_members;
    private BusyNoticeBean busy_notice;
    /** When the server made the room (the match result), to drop a result seen before. */
    private Long timestamp;
    private Integer abnormal_exit;
    private Integer go_live_alert_sound;

    /**
     * Returns a boxed Long: two equal timestamps such as 1000 and 1000 can be different objects,
     * so compare them with equals, or unbox after a null check, never with ==.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getMember_uid() {
        return member_uid;
    }

    public void setMember_uid(String member_uid) {
        this.member_uid = member_uid;
    }

    public Integer getCome_from() {
        return come_from;
    }

    public void setCome_from(Integer come_from) {
        this.come_from = come_from;
    }

    public Integer getVideo_type() {
        return video_type;
    }

    public void setVideo_type(Integer video_type) {
        this.video_type = video_type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    /**
     * Null when unset; int p = getPrice() then throws NullPointerException, so check before
     * unboxing.
     */
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getFree_duration() {
        return free_duration;
    }

    public void setFree_duration(Integer free_duration) {
        this.free_duration = free_duration;
    }

    public Integer getTurn_to_private_sec() {
        return turn_to_private_sec;
    }

    public void setTurn_to_private_sec(Integer turn_to_private_sec) {
        this.turn_to_private_sec = turn_to_private_sec;
    }

    public Integer getDelay_cost_remind() {
        return delay_cost_remind;
    }

    public void setDelay_cost_remind(Integer delay_cost_remind) {
        this.delay_cost_remind = delay_cost_remind;
    }

    public Integer getDownload_video_duration() {
        return download_video_duration;
    }

    public void setDownload_video_duration(Integer download_video_duration) {
        this.download_video_duration = download_video_duration;
    }

    public Integer getVideo_income() {
        return video_income;
    }

    public void setVideo_income(Integer video_income) {
        this.video_income = video_income;
    }

    public Integer getOriginal_video_cost() {
        return original_video_cost;
    }

    public void setOriginal_video_cost(Integer original_video_cost) {
        this.original_video_cost = original_video_cost;
    }

    public Integer getJoin_directly() {
        return join_directly;
    }

    public void setJoin_directly(Integer join_directly) {
        this.join_directly = join_directly;
    }

    public Integer getForbid_anchor_hang_up_switch() {
        return forbid_anchor_hang_up_switch;
    }

    public void setForbid_anchor_hang_up_switch(Integer forbid_anchor_hang_up_switch) {
        this.forbid_anchor_hang_up_switch = forbid_anchor_hang_up_switch;
    }

    /**
     * Null unless setError ran; an empty String is a separate value from null.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Member getMember() {
        return member;
    }

    /**
     * Keeps the Member passed in, not a copy.
     */
    public void setMember(Member member) {
        this.member = member;
    }

    public Map<String, Member> getLive_members() {
        return live_members;
    }

    public void setLive_members(Map<String, Member> live_members) {
        this.live_members = live_members;
    }

    /**
     * Returns the nested notice as stored; null unless setBusy_notice was called.
     */
    public BusyNoticeBean getBusy_notice() {
        return busy_notice;
    }

    public void setBusy_notice(BusyNoticeBean busy_notice) {
        this.busy_notice = busy_notice;
    }

    /**
     * Another Integer flag: null means unset, which is not the same as 0.
     */
    public Integer getAbnormal_exit() {
        return abnormal_exit;
    }

    public void setAbnormal_exit(Integer abnormal_exit) {
        this.abnormal_exit = abnormal_exit;
    }

    public Integer getGo_live_alert_sound() {
        return go_live_alert_sound;
    }

    public void setGo_live_alert_sound(Integer go_live_alert_sound) {
        this.go_live_alert_sound = go_live_alert_sound;
    }
}
