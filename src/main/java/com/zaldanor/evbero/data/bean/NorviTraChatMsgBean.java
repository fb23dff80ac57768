/*
 * Holds one room-screen message as a mutable bean: every field is nullable and has a plain getter
 * and setter, and the nested Airplane holder is one of those fields. Nothing in the class checks
 * meta_type against the other fields, so a reader picks the fields to use by the type itself. Two
 * transient fields hold client-side state beside the message data. Every accessor hands out the
 * stored reference itself, so a list, map or deque taken from the bean is the bean's own object,
 * and changing it changes the message.
 */
package com.zaldanor.evbero.data.bean;

import com.core.common.bean.BaseBean;
import com.core.common.bean.commom.OperationPositionBean;
import com.core.common.bean.gift.Gift;
import com.core.common.bean.member.Member;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedDeque;

import kotlin.Pair;

/**
 * A message of a party room's public screen or barrage: meta_type says which (chat text, gift,
 * enter_room, tips, barrage_*), small_mete_type the barrage's kind. Each type fills only the fields
 * it uses. giftCountDeque is the client's queue of combo counts still to show, not server data.
 */
public class NorviTraChatMsgBean extends BaseBean {
    private String meta_type;
    private String small_mete_type;
    private String msg_id;
    private String text;
    private String icon_url;
    private String bg_url;
    /**
     * All numbers and flags here are boxed, so an absent value reads as null. Unboxing one
     * straight into int, long or boolean, as in if (getNeed_vibrate()), throws a
     * NullPointerException.
     */
    private Integer show_num;
    private Member sendMember;
    private Member acceptMember;
    /**
     * Null when the message carries no member list, and possibly empty when it carries one, so
     * readers must handle both before indexing.
     */
    private ArrayList<Member> live_members;
    private NorviTraRoomInfoBean live_room;
    private Gift gift;
    private Airplane airplane;
    private Integer award_count;
    private Integer award_times;
    private Integer reward_level;
    private Integer times;
    private Boolean need_vibrate;
    /**
     * ConcurrentLinkedDeque lets several threads add and poll without locking. The field has no
     * initializer, so it stays null until setGiftCountDeque is called. Because it is transient,
     * Java serialization leaves it out, and a bean rebuilt that way has it null again.
     */
    private transient ConcurrentLinkedDeque<Pair<Integer, Integer>> giftCountDeque;
    /** A follow prompt's state: true once the owner is followed. */
    private Boolean status;
    /** The game of a game reward / barrage (fish_icon, icon_url). */
    private NorviTraGame game;
    /** The banner's jump, when a floating banner opens a link. */
    private OperationPositionBean.OperationBean banner;
    /** Localised icon urls of a ranking banner, by language. */
    private java.util.HashMap<String, String> show_icon;
    /** Server time (ms) until which a week-box banner counts down. */
    private Long show_time;
    /** Client side: gift flights still due for this message. */
    private transient Integer giftCount;

    /**
     * Static, so an Airplane keeps no link to a message and can be built and filled on its own
     * before it is set on one.
     */
    public static class Airplane extends BaseBean {
        private Integer airplane_num;
        private String airplane_type;

        public Integer getAirplane_num() { return airplane_num; }
        public void setAirplane_num(Integer airplane_num) { this.airplane_num = airplane_num; }
        public String getAirplane_type() { return airplane_type; }
        public void setAirplane_type(String airplane_type) { this.airplane_type = airplane_type; }
    }

    public String getMeta_type() { return meta_type; }
    public void setMeta_type(String meta_type) { this.meta_type = meta_type; }
    public String getSmall_mete_type() { return small_mete_type; }
    public void setSmall_mete_type(String small_mete_type) { this.small_mete_type = small_mete_type; }
    public String getMsg_id() { return msg_id; }
    public void setMsg_id(String msg_id) { this.msg_id = msg_id; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String getIcon_url() { return icon_url; }
    public void setIcon_url(String icon_url) { this.icon_url = icon_url; }
    public String getBg_url() { return bg_url; }
    public void setBg_url(String bg_url) { this.bg_url = bg_url; }
    public Integer getShow_num() { return show_num; }
    public void setShow_num(Integer show_num) { this.show_num = show_num; }
    public Member getSendMember() { return sendMember; }
    public void setSendMember(Member sendMember) { this.sendMember = sendMember; }
    public Member getAcceptMember() { return acceptMember; }
    public void setAcceptMember(Member acceptMember) { this.acceptMember = acceptMember; }
    /**
     * Returns the stored list, not a copy, so adding to or clearing it changes this message for
     * every holder of the bean.
     */
    public ArrayList<Member> getLive_members() { return live_members; }
    public void setLive_members(ArrayList<Member> live_members) { this.live_members = live_members; }
    public NorviTraRoomInfoBean getLive_room() { return live_room; }
    public void setLive_room(NorviTraRoomInfoBean live_room) { this.live_room = live_room; }
    public Gift getGift() { return gift; }
    public void setGift(Gift gift) { this.gift = gift; }
    public Airplane getAirplane() { return airplane; }
    public void setAirplane(Airplane airplane) { this.airplane = airplane; }
    public Integer getAward_count() { return award_count; }
    public void setAward_count(Integer award_count) { this.award_count = award_count; }
    public Integer getAward_times() { return award_times; }
    public void setAward_times(Integer award_times) { this.award_times = award_times; }
    public Integer getReward_level() { return reward_level; }
    public void setReward_level(Integer reward_level) { this.reward_level = reward_level; }
    public Integer getTimes() { return times; }
    public void setTimes(Integer times) { this.times = times; }
    public Boolean getNeed_vibrate() { return need_vibrate; }
    public void setNeed_vibrate(Boolean need_vibrate) { this.need_vibrate = need_vibrate; }
    /**
     * Returns the live deque, or null before one is set. Code that may run before the deque is
     * created has to set one first, or it will dereference null.
     */
    public ConcurrentLinkedDeque<Pair<Integer, Integer>> getGiftCountDeque() { return giftCountDeque; }
    public void setGiftCountDeque(ConcurrentLinkedDeque<Pair<Integer, Integer>> giftCountDeque) { this.giftCountDeque = giftCountDeque; }
    public Boolean getStatus() { return status; }
    public void setStatus(Boolean status) { this.status = status; }
    public NorviTraGame getGame() { return game; }
    public void setGame(NorviTraGame game) { this.game = game; }
    public OperationPositionBean.OperationBean getBanner() { return banner; }
    public void setBanner(OperationPositionBean.OperationBean banner) { this.banner = banner; }
    /**
     * get() for a language missing from the map returns null, and so does this getter when the
     * message has no map at all.
     */
    public java.util.HashMap<String, String> getShow_icon() { return show_icon; }
    public void setShow_icon(java.util.HashMap<String, String> show_icon) { this.show_icon = show_icon; }
    public Long getShow_time() { return show_time; }
    public void setShow_time(Long show_time) { this.show_time = show_time; }
    /**
     * Null until set. Like the deque, this field is transient, so a bean rebuilt by Java
     * serialization comes back with no count.
     */
    public Integer getGiftCount() { return giftCount; }
    public void setGiftCount(Integer giftCount) { this.giftCount = giftCount; }
}
