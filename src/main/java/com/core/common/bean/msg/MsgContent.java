/*
 * Holds every field any custom IM message body can carry, as private fields with accessors; this
 * class never reads type itself, so picking the fields to read is the caller's job. Almost every
 * field has a getter and a setter that store and return the value as given; icon_url, target_url,
 * next_tip, the two change counts beside it and both rights lists have getters only, so they can't
 * be changed through this class's methods. The one method with logic, toCpIntimacyBean, copies the
 * seven intimacy-activity fields into a new CpIntimacyBean. Lists, maps and nested beans are
 * returned and stored by reference, never copied.
 */
package com.core.common.bean.msg;

import com.core.common.bean.BaseBean;
import com.core.common.bean.gift.Gift;
import com.core.common.bean.live.VideoRoom;
import com.core.common.bean.member.Member;
import com.core.common.bean.member.MomentDetailBean;
import com.core.common.bean.member.NewUserExposure;
import com.core.common.bean.member.PartyInfo;
import com.core.common.bean.member.VipInfo;
import com.core.common.bean.member.response.MemberPropsBean;
import com.core.common.bean.msg.response.CpIntimacyBean;

import java.util.List;
import java.util.Map;

/**
 * Body of a custom IM message (the msg_content object of the server's JSON). Each message type
 * fills only the fields it uses; the rest stay null.
 */
public class MsgContent extends BaseBean {
    private String title;
    private String content;
    /**
     * The message kind as free text; nothing in this class reads it, so a caller must branch on it
     * before trusting any other field to be set.
     */
    private String type;
    private String show_msg;
    private String icon_url;
    private String target_url;
    private String live_id;
    private String reason;
    private String pop_id;
    private String pop_type;
    /**
     * Identifiers kept as Strings, so compare them with equals rather than ==.
     */
    private String msg_id;
    private String conversation_id;
    private String avatar_url;
    private String notice_description;
    private String notice_btn;
    private String scene;
    /**
     * A String, not a boolean, so callers test it by text comparison; null means it was not set.
     */
    private String should_pop;
    private String recommended_tag;
    private String pay_func;
    private String result_msg;
    /**
     * Numeric result code next to its text in result_msg; as a boxed Integer it is null when
     * absent, and unboxing that null throws NullPointerException.
     */
    private Integer result_code;
    private Integer change_num;
    /**
     * The three card totals are Strings while change_num and the change counts below are Integer,
     * so numeric use needs Integer.parseInt, which throws NumberFormatException on null, "" or
     * non-digits: "12" gives 12, "12a" throws.
     */
    private String card_count;
    private String match_card_count;
    private String video_card_count;
    // A free-card change: the tip for the next card and how many experience and match cards came or went.
    private String next_tip;
    /**
     * These two have getters but no setters, like next_tip, so they can be read but not changed
     * through this class.
     */
    private Integer exp_card_change_num;
    private Integer match_card_change_num;
    private Long file_size;
    /**
     * Levels are Strings, so compareTo orders them by text and puts "10" before "9"; parse them
     * first for a numeric comparison.
     */
    private String new_level;
    private String old_level;
    /**
     * Boxed Long; subtracting old_intimacy from new_intimacy unboxes both, so check each for null
     * first, e.g. 120 and 100 give a difference of 20.
     */
    private Long new_intimacy;
    private Long old_intimacy;
    /**
     * Stored and returned as the same list object, so changing it through a getter changes this
     * message too.
     */
    private List<String> member_ids;
    private String source;
    private String couple_type;
    private String couple_id;
    private String couple_name;
    /**
     * cp_price is the only number among the couple fields; the couple id is a String here.
     */
    private Integer cp_price;
    private String apply_id;
    private String content_id;
    private String content_tips;
    /**
     * Boxed Long values with no unit fixed here; this class does not check that they are positive.
     */
    private Long countdown;
    private Long show_time;
    /**
     * Two separate Integers: nothing here requires current <= total or a non-zero total, so a
     * ratio of them must guard against total being null or 0.
     */
    private Integer current;
    private Integer total;
    private String task_name;
    private String task_type;
    private String award_icon;
    private String award_name;
    private Integer award_count;
    private String button_text;
    private String vip_desc;
    /**
     * The four income fields are boxed Integers; null, not 0, marks one that was not sent, so
     * display code must pick its own fallback.
     */
    private Integer video_income;
    private Integer original_video_cost;
    private Integer current_income;
    private Integer next_income;
    /**
     * The seven fields from status to h5_url are what toCpIntimacyBean passes on, in declaration
     * order; renaming or retyping one means updating that call.
     */
    private Integer status;
    private Integer intimacy_val;
    private Integer current_msg_num;
    private Integer limit_msg_num;
    private String action_type;
    private Integer activity_id;
    private String h5_url;
    /**
     * Free-form string pairs; null unless set, and shared by reference with the setter's caller.
     */
    private Map<String, String> params;
    /**
     * Six Member slots for different roles in a message; this class never fills one from another,
     * so each may be null on its own.
     */
    private Member member;
    private Member target;
    private Gift gift;
    private Member apply_member;
    private Member target_member;
    private Member sender_member;
    private Member receiver_member;
    private PartyInfo live_room;
    /**
     * A full VideoRoom, so its own timestamp and fields come with it; it is the same object the
     * setter received.
     */
    private VideoRoom love_room;
    private VipInfo vip_info;
    /**
     * Both decorations use MemberPropsBean, the same type as the elements of new_vip_rights.
     */
    private MemberPropsBean avatar_frame;
    private MemberPropsBean enter_bar;
    private MomentDetailBean moment_detail;
    // A moment notification for a new comment: the comment with its first reply.
    private com.core.common.bean.commom.CommentListItem comment_detail;
    /**
     * Its counts are Integer, unlike the String card counts of this class, so the two need
     * different handling.
     */
    private NewUserExposure register_reward;
    // A VIP or premium purchase notice: the rights the member now holds.
    private List<MemberPropsBean> new_vip_rights;
    /**
     * Unlike new_vip_rights, this list holds VipRightBean items; neither list has a setter.
     */
    private List<com.core.common.bean.commom.VipRightBean> premium_rights;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public void setShow_msg(String show_msg) {
        this.show_msg = show_msg;
    }

    /**
     * There are no setIcon_url or setTarget_url methods, so these two can't be changed through
     * this class.
     */
    public String getIcon_url() {
        return icon_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getLive_id() {
        return live_id;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNotice_description() {
        return notice_description;
    }

    public void setNotice_description(String notice_description) {
        this.notice_description = notice_description;
    }

    public String getNotice_btn() {
        return notice_btn;
    }

    public void setNotice_btn(String notice_btn) {
        this.notice_btn = notice_btn;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getShould_pop() {
        return should_pop;
    }

    public void setShould_pop(String should_pop) {
        this.should_pop = should_pop;
    }

    public String getPay_func() {
        return pay_func;
    }

    public void setPay_func(String pay_func) {
        this.pay_func = pay_func;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public Integer getResult_code() {
        return result_code;
    }

    public void setResult_code(Integer result_code) {
        this.result_code = result_code;
    }

    public Integer getChange_num() {
        return change_num;
    }

    public void setChange_num(Integer change_num) {
        this.change_num = change_num;
    }

    public String getCard_count() {
        return card_count;
    }

    public void setCard_count(String card_count) {
        this.card_count = card_count;
    }

    public String getMatch_card_count() {
        return match_card_count;
    }

    public void setMatch_card_count(String match_card_count) {
        this.match_card_count = match_card_count;
    }

    public String getVideo_card_count() {
        return video_card_count;
    }

    public void setVideo_card_count(String video_card_count) {
        this.video_card_count = video_card_count;
    }

    public String getNext_tip() {
        return next_tip;
    }

    public Integer getExp_card_change_num() {
        return exp_card_change_num;
    }

    public Integer getMatch_card_change_num() {
        return match_card_change_num;
    }

    public Long getFile_size() {
        return file_size;
    }

    public void setFile_size(Long file_size) {
        this.file_size = file_size;
    }

    public String getNew_level() {
        return new_level;
    }

    public void setNew_level(String new_level) {
        this.new_level = new_level;
    }

    public String getOld_level() {
        return old_level;
    }

    public void setOld_level(String old_level) {
        this.old_level = old_level;
    }

    public Long getNew_intimacy() {
        return new_intimacy;
    }

    public void setNew_intimacy(Long new_intimacy) {
        this.new_intimacy = new_intimacy;
    }

    public Long getOld_intimacy() {
        return old_intimacy;
    }

    public void setOld_intimacy(Long old_intimacy) {
        this.old_intimacy = old_intimacy;
    }

    /**
     * Hands back the stored list itself, not a copy; null when never set.
     */
    public List<String> getMember_ids() {
        return member_ids;
    }

    public void setMember_ids(List<String> member_ids) {
        this.member_ids = member_ids;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCouple_type() {
        return couple_type;
    }

    public void setCouple_type(String couple_type) {
        this.couple_type = couple_type;
    }

    public String getCouple_id() {
        return couple_id;
    }

    public void setCouple_id(String couple_id) {
        this.couple_id = couple_id;
    }

    public String getCouple_name() {
        return couple_name;
    }

    public void setCouple_name(String couple_name) {
        this.couple_name = couple_name;
    }

    /**
     * Null when the message carries no couple price; unbox only after a check.
     */
    public Integer getCp_price() {
        return cp_price;
    }

    public void setCp_price(Integer cp_price) {
        this.cp_price = cp_price;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getContent_tips() {
        return content_tips;
    }

    public void setContent_tips(String content_tips) {
        this.content_tips = content_tips;
    }

    /**
     * Returns a boxed Long; assigning it to a long throws NullPointerException when it was never
     * set.
     */
    public Long getCountdown() {
        return countdown;
    }

    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public Long getShow_time() {
        return show_time;
    }

    public void setShow_time(Long show_time) {
        this.show_time = show_time;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getAward_icon() {
        return award_icon;
    }

    public void setAward_icon(String award_icon) {
        this.award_icon = award_icon;
    }

    public String getAward_name() {
        return award_name;
    }

    public void setAward_name(String award_name) {
        this.award_name = award_name;
    }

    public Integer getAward_count() {
        return award_count;
    }

    public void setAward_count(Integer award_count) {
        this.award_count = award_count;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getVip_desc() {
        return vip_desc;
    }

    public void setVip_desc(String vip_desc) {
        this.vip_desc = vip_desc;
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

    public Integer getCurrent_income() {
        return current_income;
    }

    public void setCurrent_income(Integer current_income) {
        this.current_income = current_income;
    }

    public Integer getNext_income() {
        return next_income;
    }

    public void setNext_income(Integer next_income) {
        this.next_income = next_income;
    }

    /**
     * This status is the first value toCpIntimacyBean passes, so a setStatus call made before it
     * changes the built bean's status.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIntimacy_val() {
        return intimacy_val;
    }

    public void setIntimacy_val(Integer intimacy_val) {
        this.intimacy_val = intimacy_val;
    }

    /**
     * Read by toCpIntimacyBean as its third argument, after status and intimacy_val.
     */
    public Integer getCurrent_msg_num() {
        return current_msg_num;
    }

    public void setCurrent_msg_num(Integer current_msg_num) {
        this.current_msg_num = current_msg_num;
    }

    public Integer getLimit_msg_num() {
        return limit_msg_num;
    }

    public void setLimit_msg_num(Integer limit_msg_num) {
        this.limit_msg_num = limit_msg_num;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public Integer getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    /**
     * Returns the map itself; adding to it changes what later callers of getParams see.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Member getTarget() {
        return target;
    }

    public void setTarget(Member target) {
        this.target = target;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public Member getApply_member() {
        return apply_member;
    }

    public void setApply_member(Member apply_member) {
        this.apply_member = apply_member;
    }

    public Member getTarget_member() {
        return target_member;
    }

    public void setTarget_member(Member target_member) {
        this.target_member = target_member;
    }

    public Member getSender_member() {
        return sender_member;
    }

    public void setSender_member(Member sender_member) {
        this.sender_member = sender_member;
    }

    public Member getReceiver_member() {
        return receiver_member;
    }

    public void setReceiver_member(Member receiver_member) {
        this.receiver_member = receiver_member;
    }

    public PartyInfo getLive_room() {
        return live_room;
    }

    public void setLive_room(PartyInfo live_room) {
        this.live_room = live_room;
    }

    /**
     * Returns the nested room as stored; its fields can still be changed through its own setters.
     */
    public VideoRoom getLove_room() {
        return love_room;
    }

    public void setLove_room(VideoRoom love_room) {
        this.love_room = love_room;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public void setVip_info(VipInfo vip_info) {
        this.vip_info = vip_info;
    }

    public MemberPropsBean getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(MemberPropsBean avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public MemberPropsBean getEnter_bar() {
        return enter_bar;
    }

    public void setEnter_bar(MemberPropsBean enter_bar) {
        this.enter_bar = enter_bar;
    }

    public MomentDetailBean getMoment_detail() {
        return moment_detail;
    }

    /**
     * Stores the given moment object itself; later changes to it are visible here.
     */
    public void setMoment_detail(MomentDetailBean moment_detail) {
        this.moment_detail = moment_detail;
    }

    public com.core.common.bean.commom.CommentListItem getComment_detail() {
        return comment_detail;
    }

    public void setComment_detail(com.core.common.bean.commom.CommentListItem comment_detail) {
        this.comment_detail = comment_detail;
    }

    public NewUserExposure getRegister_reward() {
        return register_reward;
    }

    public void setRegister_reward(NewUserExposure register_reward) {
        this.register_reward = register_reward;
    }

    /**
     * The intimacy-activity fields of this message as the bean the intimacy view shows.
     */
    public CpIntimacyBean toCpIntimacyBean() {
        // Builds a new bean on every call from the seven fields in declaration order, passing each
        // as it stands: a message with current_msg_num 3, limit_msg_num 10 and no status passes 3,
        // 10 and null. The Integers and Strings are immutable, so later setter calls here don't
        // change a bean already built.
        return new CpIntimacyBean(status, intimacy_val, current_msg_num, limit_msg_num, action_type, activity_id, h5_url);
    }

    /**
     * Returns the list itself; null unless the field was filled, since no setter exists.
     */
    public List<MemberPropsBean> getNew_vip_rights() {
        return new_vip_rights;
    }

    public List<com.core.common.bean.commom.VipRightBean> getPremium_rights() {
        return premium_rights;
    }

    public String getRecommended_tag() {
        return recommended_tag;
    }

    public void setRecommended_tag(String recommended_tag) {
        this.recommended_tag = recommended_tag;
    }
}
