/*
 * String ids of the party room, call overlay, CP room and party dialogs, gathered in one holder.
 * The fields are public static but not final, so Java does not inline them as constants: each
 * caller reads the field at run time, and the values are filled in from R when the class is first
 * loaded, in declaration order. Many field names differ from their resource names, and several
 * near-synonyms point at distinct R entries, so check the resource name before reusing a field.
 */
package app.party.room;

/**
 * String ids of the party part, each initialised from the generated R. Holds the fields the
 * overlay views (LiveRoomCallView, LiveEnterRoomView) and EvbeRoViewModel read; the party screens add theirs.
 */
public final class StringRes {
    /**
     * The seven barrage fields read the party_barrage_* strings; the field names drop that prefix,
     * e.g. AWARD_TIMES_UNIT reads party_barrage_times_unit.
     */
    public static int WEEK_BOX_PREFIX = com.zaldanor.R.string.party_barrage_week_box_prefix;
    public static int SEND_GIFT_TEXT = com.zaldanor.R.string.party_barrage_send_gift;
    public static int GIFT_PREFIX = com.zaldanor.R.string.party_barrage_gift_prefix;
    public static int GIFT_COUNT_UNIT = com.zaldanor.R.string.party_barrage_gift_count_unit;
    public static int GAME_AWARD_TEXT = com.zaldanor.R.string.party_barrage_game_award;
    public static int AWARD_TIMES_UNIT = com.zaldanor.R.string.party_barrage_times_unit;
    public static int ACTION_TEXT = com.zaldanor.R.string.party_barrage_action;
    /**
     * call_confirm through call_income_unit keep their resource names; liveEnterRoomTitle reads
     * live_enter_room_title.
     */
    public static int call_confirm = com.zaldanor.R.string.call_confirm;
    public static int call_cancel = com.zaldanor.R.string.call_cancel;
    public static int call_income_label = com.zaldanor.R.string.call_income_label;
    public static int call_income_unit = com.zaldanor.R.string.call_income_unit;
    public static int liveEnterRoomTitle = com.zaldanor.R.string.live_enter_room_title;
    public static int operate_success = com.zaldanor.R.string.operate_success;

    public static int game_item_title = com.zaldanor.R.string.game_item_title;
    public static int admin_title = com.zaldanor.R.string.admin_title;
    public static int remove_admin_confirm = com.zaldanor.R.string.remove_admin_confirm;
    /**
     * confirm, tips_confirm and dialog_confirm are three different ids (confirm, tips_confirm,
     * dialogs_dialog_confirm), not one shared button text.
     */
    public static int confirm = com.zaldanor.R.string.confirm;
    /**
     * joinCountdown reads party_guide_join_countdown; THANK_CONSUME and NO_VOICE_PERMISSION
     * likewise drop the party_ prefix of their resources.
     */
    public static int joinCountdown = com.zaldanor.R.string.party_guide_join_countdown;
    public static int THANK_CONSUME = com.zaldanor.R.string.party_thank_consume;
    public static int NO_VOICE_PERMISSION = com.zaldanor.R.string.party_no_voice_permission;
    public static int party_room_name = com.zaldanor.R.string.party_room_name;
    public static int cp_room_name = com.zaldanor.R.string.cp_room_name;
    public static int live_room_name = com.zaldanor.R.string.live_room_name;
    public static int party_list_empty = com.zaldanor.R.string.party_list_empty;
    /**
     * evbeRoLabel reads party_label_party and voiceRoomLabel reads party_label_voice.
     */
    public static int evbeRoLabel = com.zaldanor.R.string.party_label_party;
    public static int voiceRoomLabel = com.zaldanor.R.string.party_label_voice;
    // room overlay views (roomviews)
    public static int enterRoomTip = com.zaldanor.R.string.party_enter_room_tip;
    public static int WAIT_PREFIX = com.zaldanor.R.string.party_week_box_wait_prefix;
    public static int party_new_message_tip = com.zaldanor.R.string.party_new_message_tip;
    /**
     * welcome, sent, gift and suffix read the party_chat_* strings; the short names give no hint
     * of that, so search by resource name when editing chat text.
     */
    public static int welcome = com.zaldanor.R.string.party_chat_welcome;
    public static int sent = com.zaldanor.R.string.party_chat_sent;
    public static int gift = com.zaldanor.R.string.party_chat_gift;
    public static int suffix = com.zaldanor.R.string.party_chat_suffix;
    /**
     * updateSuccess reads update_success, a string without the party_ prefix, distinct from
     * operate_success above.
     */
    public static int updateSuccess = com.zaldanor.R.string.update_success;

    // dialogs
    public static int CAMERA_TIP_TITLE = com.zaldanor.R.string.dialogs_camera_tip_title;
    /**
     * CAMERA_TIP_MESSAGE and CLOSE_ROOM_MESSAGE read dialogs_camera_tip_message and
     * dialogs_close_room_message.
     */
    public static int CAMERA_TIP_MESSAGE = com.zaldanor.R.string.dialogs_camera_tip_message;
    public static int CLOSE_ROOM_MESSAGE = com.zaldanor.R.string.dialogs_close_room_message;
    // CP room (cp.CpLiveFragment, CpLiveTipsCollector, cp.view)
    public static int party_room_seat_gender_limit = com.zaldanor.R.string.party_room_seat_gender_limit;
    /**
     * party_room_close_owner_tips is a different resource from ownerCloseRoomConfirm further down
     * (party_owner_close_room_confirm); the same holds for party_room_quit_tips versus
     * audienceLeaveRoomConfirm and party_room_game_fused versus gameFused.
     */
    public static int party_room_close_owner_tips = com.zaldanor.R.string.party_room_close_owner_tips;
    public static int party_room_quit_tips = com.zaldanor.R.string.party_room_quit_tips;
    public static int party_room_go_other_room_tips = com.zaldanor.R.string.party_room_go_other_room_tips;
    public static int party_room_game_fused = com.zaldanor.R.string.party_room_game_fused;
    public static int party_room_jump_other_room_tips = com.zaldanor.R.string.party_room_jump_other_room_tips;
    public static int cp_applied = com.zaldanor.R.string.cp_applied;
    public static int seat_empty_text = com.zaldanor.R.string.seat_empty_text;
    public static int tips_title = com.zaldanor.R.string.tips_title;
    public static int tips_confirm = com.zaldanor.R.string.tips_confirm;
    public static int cp_box_count_suffix = com.zaldanor.R.string.cp_box_count_suffix;
    // room creation (cp.CpCreatePagerFragment tabs, cp.CPCreateFragment)
    public static int c1 = com.zaldanor.R.string.c1;
    /**
     * c1 and Y0 through b1 carry the same names as their R.string entries.
     */
    public static int Y0 = com.zaldanor.R.string.Y0;
    public static int Z0 = com.zaldanor.R.string.Z0;
    public static int a1 = com.zaldanor.R.string.a1;
    public static int b1 = com.zaldanor.R.string.b1;


    /**
     * relation_follow, relation_recommend and footprint_title read dialogs_relation_follow,
     * dialogs_relation_recommend and dialogs_footprint_title.
     */
    public static int relation_follow = com.zaldanor.R.string.dialogs_relation_follow;
    public static int relation_recommend = com.zaldanor.R.string.dialogs_relation_recommend;
    public static int footprint_title = com.zaldanor.R.string.dialogs_footprint_title;
    public static int ownerCloseRoomConfirm = com.zaldanor.R.string.party_owner_close_room_confirm;
    public static int audienceLeaveRoomConfirm = com.zaldanor.R.string.party_audience_leave_room_confirm;
    public static int leaveForOtherRoom = com.zaldanor.R.string.party_leave_for_other_room;
    /**
     * halfMsgJumpRoom reads party_half_msg_jump_room, a separate id from
     * party_room_jump_other_room_tips above.
     */
    public static int halfMsgJumpRoom = com.zaldanor.R.string.party_half_msg_jump_room;
    public static int liveToPrivateCall = com.zaldanor.R.string.party_live_to_private_call;
    public static int gameFused = com.zaldanor.R.string.party_game_fused;
    public static int owner_leave_message = com.zaldanor.R.string.party_owner_leave_message;
    public static int dialog_button_text = com.zaldanor.R.string.party_dialog_button_text;
    /**
     * titleRes and buttonRes read party_remind_title and party_remind_button despite their generic
     * names.
     */
    public static int titleRes = com.zaldanor.R.string.party_remind_title;
    public static int buttonRes = com.zaldanor.R.string.party_remind_button;
    /**
     * The seven rank_tab_* fields read party_rank_tab_* resources, separate texts from the
     * party_rank_tab_* fields lower down.
     */
    public static int rank_tab_today = com.zaldanor.R.string.party_rank_tab_today;
    public static int rank_tab_yesterday = com.zaldanor.R.string.party_rank_tab_yesterday;
    public static int rank_tab_this_week = com.zaldanor.R.string.party_rank_tab_this_week;
    public static int rank_tab_last_week = com.zaldanor.R.string.party_rank_tab_last_week;
    public static int rank_tab_this_month = com.zaldanor.R.string.party_rank_tab_this_month;
    public static int rank_tab_last_month = com.zaldanor.R.string.party_rank_tab_last_month;
    public static int rank_tab_personal_today = com.zaldanor.R.string.party_rank_tab_personal_today;
    public static int invite_on_mic_success = com.zaldanor.R.string.party_invite_on_mic_success;
    public static int partyNameHint = com.zaldanor.R.string.party_name_hint;

    /**
     * From here each field reads a dialogs_* resource, with names shortened or changed, e.g.
     * takePhotoFailed reads dialogs_take_photo_failed and cancelButtonText reads
     * dialogs_cancel_button.
     */
    public static int COUPLE_HINT_FEMALE = com.zaldanor.R.string.dialogs_couple_hint_female;
    public static int COUPLE_HINT_MALE = com.zaldanor.R.string.dialogs_couple_hint_male;
    public static int today_wish_done_label = com.zaldanor.R.string.dialogs_today_wish_done_label;
    public static int cancel_apply_mic = com.zaldanor.R.string.dialogs_cancel_apply_mic;
    public static int apply_mic = com.zaldanor.R.string.dialogs_apply_mic;
    public static int mic_up_success = com.zaldanor.R.string.dialogs_mic_up_success;
    public static int apply_mic_sent = com.zaldanor.R.string.dialogs_apply_mic_sent;
    public static int mic_up_error_title = com.zaldanor.R.string.dialogs_mic_up_error_title;
    public static int dialog_confirm = com.zaldanor.R.string.dialogs_dialog_confirm;
    public static int limit_mic_confirm = com.zaldanor.R.string.dialogs_limit_mic_confirm;
    public static int takePhotoFailed = com.zaldanor.R.string.dialogs_take_photo_failed;
    public static int cancelButtonText = com.zaldanor.R.string.dialogs_cancel_button;
    public static int inviteTitle = com.zaldanor.R.string.dialogs_invite_title;
    public static int inviteConfirm = com.zaldanor.R.string.dialogs_invite_confirm;
    public static int applyTitle = com.zaldanor.R.string.dialogs_apply_title;
    public static int applyConfirm = com.zaldanor.R.string.dialogs_apply_confirm;
    /**
     * The party_award_gift_* fields keep a party_ prefix but read dialogs_award_gift_desc and the
     * two dialogs_award_gift_btn_* strings.
     */
    public static int party_award_gift_desc = com.zaldanor.R.string.dialogs_award_gift_desc;
    public static int party_award_gift_btn_alt = com.zaldanor.R.string.dialogs_award_gift_btn_alt;
    public static int party_award_gift_btn_default = com.zaldanor.R.string.dialogs_award_gift_btn_default;
    /**
     * These four tab fields are named party_rank_tab_* yet read dialogs_rank_tab_online, daily,
     * weekly and monthly.
     */
    public static int party_rank_tab_online = com.zaldanor.R.string.dialogs_rank_tab_online;
    public static int party_rank_tab_daily = com.zaldanor.R.string.dialogs_rank_tab_daily;
    public static int party_rank_tab_weekly = com.zaldanor.R.string.dialogs_rank_tab_weekly;
    public static int party_rank_tab_monthly = com.zaldanor.R.string.dialogs_rank_tab_monthly;
    /**
     * inviteSentToast reads dialogs_invite_sent; inviteButtonMode2 and inviteButtonMode3 read the
     * two dialogs_invite_button_mode* strings.
     */
    public static int inviteSentToast = com.zaldanor.R.string.dialogs_invite_sent;
    public static int inviteButtonMode2 = com.zaldanor.R.string.dialogs_invite_button_mode2;
    public static int inviteButtonMode3 = com.zaldanor.R.string.dialogs_invite_button_mode3;
    /**
     * A private constructor blocks instances; every member is static and read through the class
     * name.
     */
    private StringRes() {
    }

    /**
     * noTargetMember sits after the constructor but is still a static field, set from
     * gift_no_target in the same class initialisation as the rest.
     */
    public static int noTargetMember = com.zaldanor.R.string.gift_no_target;
}
