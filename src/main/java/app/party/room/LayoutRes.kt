/*
 * Layout ids for the party room screens and dialogs, published as static fields through @JvmField
 * so Java views and adapters read them without getters. Many fields are aliases: two or more names
 * read the same R.layout entry, so editing that layout file changes every view inflated through
 * any of its aliases.
 */
package app.party.room

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutRes {
    /**
     * LIVE_ROOM_BG reads party_live_room_bg_view; the field name and the layout name differ.
     */
    @JvmField
    val LIVE_ROOM_BG = com.zaldanor.R.layout.party_live_room_bg_view

    @JvmField
    val item_card = com.zaldanor.R.layout.item_card

    /**
     * item_card, item_request_game and item_party_room_adm keep their layout names unchanged,
     * unlike the renamed fields around them.
     */
    @JvmField
    val item_request_game = com.zaldanor.R.layout.item_request_game

    @JvmField
    val item_party_room_adm = com.zaldanor.R.layout.item_party_room_adm

    /**
     * applyMicItem and requestAudienceItem read party_room_apply_mic_item and
     * party_room_request_audience_item under shorter names.
     */
    @JvmField
    val applyMicItem = com.zaldanor.R.layout.party_room_apply_mic_item

    @JvmField
    val requestAudienceItem = com.zaldanor.R.layout.party_room_request_audience_item

    @JvmField
    val popup_party_rank_item = com.zaldanor.R.layout.popup_party_rank_item

    @JvmField
    val weekly_item = com.zaldanor.R.layout.weekly_item

    /**
     * layoutHeader is the same id as party_cp_apply_playmate_dialog on the next field, not a
     * separate header layout.
     */
    @JvmField
    val layoutHeader = com.zaldanor.R.layout.party_cp_apply_playmate_dialog

    @JvmField
    val party_cp_apply_playmate_dialog = com.zaldanor.R.layout.party_cp_apply_playmate_dialog

    @JvmField
    val party_cp_apply_sweetie_dialog = com.zaldanor.R.layout.party_cp_apply_sweetie_dialog

    @JvmField
    val party_live_room_seat_item = com.zaldanor.R.layout.party_live_room_seat_item

    @JvmField
    val party_live_room_seat_view = com.zaldanor.R.layout.party_live_room_seat_view

    @JvmField
    val party_live_setting_dialog = com.zaldanor.R.layout.party_live_setting_dialog

    /**
     * screenFrame repeats party_cp_apply_sweetie_dialog and settingsScreen repeats
     * party_live_setting_dialog, both declared above.
     */
    @JvmField
    val screenFrame = com.zaldanor.R.layout.party_cp_apply_sweetie_dialog

    @JvmField
    val settingsScreen = com.zaldanor.R.layout.party_live_setting_dialog

    @JvmField
    val party_cp_no_voice_dialog = com.zaldanor.R.layout.party_cp_no_voice_dialog

    @JvmField
    val party_cp_pager_fragment = com.zaldanor.R.layout.party_cp_pager_fragment

    @JvmField
    val party_cp_reward_box = com.zaldanor.R.layout.party_cp_reward_box

    @JvmField
    val party_cp_room_seat_item = com.zaldanor.R.layout.party_cp_room_seat_item

    @JvmField
    val party_cp_room_seat_view = com.zaldanor.R.layout.party_cp_room_seat_view

    /**
     * The field name keeps the layout's own spelling, so a rename of the XML file must be mirrored
     * here.
     */
    @JvmField
    val party_create_live_steaming_fragment = com.zaldanor.R.layout.party_create_live_steaming_fragment

    @JvmField
    val party_list_fragment = com.zaldanor.R.layout.party_list_fragment

    @JvmField
    val party_list_item = com.zaldanor.R.layout.party_list_item

    @JvmField
    val party_list_item_banner = com.zaldanor.R.layout.party_list_item_banner

    @JvmField
    val party_list_item_head = com.zaldanor.R.layout.party_list_item_head

    @JvmField
    val party_live_anchor_mic_limit_dialog = com.zaldanor.R.layout.party_live_anchor_mic_limit_dialog

    @JvmField
    val party_live_apply_mic_dialog = com.zaldanor.R.layout.party_live_apply_mic_dialog

    @JvmField
    val party_live_award_gift_dialog = com.zaldanor.R.layout.party_live_award_gift_dialog

    @JvmField
    val party_live_mic_up_dialog = com.zaldanor.R.layout.party_live_mic_up_dialog

    @JvmField
    val party_live_multiplayer_promotion_dialog = com.zaldanor.R.layout.party_live_multiplayer_promotion_dialog

    @JvmField
    val party_live_no_face_dialog = com.zaldanor.R.layout.party_live_no_face_dialog

    @JvmField
    val party_live_room_adm_dialog = com.zaldanor.R.layout.party_live_room_adm_dialog

    @JvmField
    val party_live_room_call = com.zaldanor.R.layout.party_live_room_call

    @JvmField
    val party_live_room_enter_float = com.zaldanor.R.layout.party_live_room_enter_float

    @JvmField
    val party_live_streaming_view = com.zaldanor.R.layout.party_live_streaming_view

    @JvmField
    val party_live_wish_rules_item = com.zaldanor.R.layout.party_live_wish_rules_item

    @JvmField
    val party_mic_type_dialog = com.zaldanor.R.layout.party_mic_type_dialog

    @JvmField
    val party_room_setting_info_dialog = com.zaldanor.R.layout.party_room_setting_info_dialog

    @JvmField
    val party_search_room_fragment = com.zaldanor.R.layout.party_search_room_fragment

    @JvmField
    val party_seat_count_item = com.zaldanor.R.layout.party_seat_count_item

    /**
     * The video and voice seat items are separate layouts, party_seat_item_video and
     * party_seat_item_voice.
     */
    @JvmField
    val party_seat_item_video = com.zaldanor.R.layout.party_seat_item_video

    @JvmField
    val party_seat_item_voice = com.zaldanor.R.layout.party_seat_item_voice

    @JvmField
    val party_tab_fragment = com.zaldanor.R.layout.party_tab_fragment

    @JvmField
    val party_voice_list_item = com.zaldanor.R.layout.party_voice_list_item

    /**
     * live_room_call_view and liveEnterRoomView alias party_live_room_call and
     * party_live_room_enter_float above; either name inflates the same file.
     */
    @JvmField
    val live_room_call_view = com.zaldanor.R.layout.party_live_room_call

    @JvmField
    val liveEnterRoomView = com.zaldanor.R.layout.party_live_room_enter_float

    @JvmField
    val item_banner_webview = com.zaldanor.R.layout.item_banner_webview

    @JvmField
    val item_banner_image = com.zaldanor.R.layout.item_banner_image

    /**
     * evbeRoSeatItem and norviTraStreamingView are further aliases, of party_live_room_seat_item
     * and party_live_streaming_view.
     */
    @JvmField
    val evbeRoSeatItem = com.zaldanor.R.layout.party_live_room_seat_item

    @JvmField
    val norviTraStreamingView = com.zaldanor.R.layout.party_live_streaming_view

    @JvmField
    val live_room_barrage_view = com.zaldanor.R.layout.live_room_barrage_view

    // CP room (cp.view.CpRoomSeatView, CpRoomSeatItemView, CpLiveTopView)
    @JvmField
    val cp_room_seat_view = com.zaldanor.R.layout.party_cp_room_seat_view

    /**
     * Like cp_room_seat_view above, cp_room_seat_item repeats an id already held under its
     * party_cp_ name (party_cp_room_seat_item).
     */
    @JvmField
    val cp_room_seat_item = com.zaldanor.R.layout.party_cp_room_seat_item

    /**
     * cp_live_top_view is held under this name alone; no other field here reads that layout.
     */
    @JvmField
    val cp_live_top_view = com.zaldanor.R.layout.cp_live_top_view

    // dialogs
    @JvmField
    val evbeRoRequestRankItem = com.zaldanor.R.layout.party_room_request_rank_item

    /**
     * item_foot_print is the last id; fields can be added at any position since each is looked up
     * by name.
     */
    @JvmField
    val item_foot_print = com.zaldanor.R.layout.item_foot_print
}
