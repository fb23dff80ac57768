/*
 * Collects layout resource ids from the R class into one Kotlin object, and @JvmField makes each
 * one a static field so Java callers read LayoutRes.LIVE_FRAGMENT directly instead of through a
 * getter. Every value is an int id read from R when the object is first touched. It is passed to
 * an inflater or a binding and is not itself a view. Several entries hold the same id as another
 * entry, so both names inflate one layout file.
 */
package app.resources2

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutRes {
    @JvmField
    val LIVE_ITEM_MIC_EVALUATE = com.zaldanor.R.layout.live_item_mic_evaluate

    @JvmField
    val LIVE_ITEM_PARTY = com.zaldanor.R.layout.live_item_party

    @JvmField
    val LIVE_ITEM_VIDEO = com.zaldanor.R.layout.live_item_video

    @JvmField
    val LIVE_LAYOUT_ITEM_MSG = com.zaldanor.R.layout.live_layout_item_msg

    @JvmField
    val LIVE_LAYOUT_ROOM_BOTTOM_PANEL = com.zaldanor.R.layout.live_layout_room_bottom_panel

    /**
     * Holds the same id as LIVE_LAYOUT_ITEM_MSG, so an edit to live_layout_item_msg changes what
     * both names inflate.
     */
    @JvmField
    val profile_card = com.zaldanor.R.layout.live_layout_item_msg

    /**
     * Same id as LIVE_ITEM_VIDEO, so both names inflate live_item_video.
     */
    @JvmField
    val shape_image = com.zaldanor.R.layout.live_item_video

    /**
     * Same id as LIVE_ITEM_MIC_EVALUATE, so both resolve to live_item_mic_evaluate.
     */
    @JvmField
    val single_text_data = com.zaldanor.R.layout.live_item_mic_evaluate

    /**
     * Same id as LIVE_ITEM_PARTY, which is the live_item_party layout.
     */
    @JvmField
    val wave_marquee = com.zaldanor.R.layout.live_item_party

    /**
     * The amigo, com and oioi entries below are separate layout files whose names follow the same
     * list-fragment and list-item pattern; of these, only the AMIGO_LIVE_VIDEO_LIST_ITEM and
     * OIOI_LIVE_VIDEO_LIST_ITEM ids are also held under a second name.
     */
    @JvmField
    val AMIGO_LIVE_TAB_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.amigo_live_tab_video_list_fragment

    @JvmField
    val AMIGO_LIVE_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.amigo_live_video_list_fragment

    @JvmField
    val AMIGO_LIVE_VIDEO_LIST_ITEM = com.zaldanor.R.layout.amigo_live_video_list_item

    /**
     * Same id as AMIGO_LIVE_VIDEO_LIST_ITEM, so comparing the two fields gives equal values.
     */
    @JvmField
    val itemAmigoVideo = com.zaldanor.R.layout.amigo_live_video_list_item

    /**
     * Same id as OIOI_LIVE_VIDEO_LIST_ITEM below, so the two names can be used in place of each
     * other.
     */
    @JvmField
    val itemOiOiVideo = com.zaldanor.R.layout.oioi_live_video_list_item

    @JvmField
    val COM_LIVE_VIDEO_ITEM = com.zaldanor.R.layout.com_live_video_item

    @JvmField
    val COM_LIVE_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.com_live_video_list_fragment

    @JvmField
    val COM_LIVE_VIDEO_LIST_ITEM = com.zaldanor.R.layout.com_live_video_list_item

    @JvmField
    val COM_LIVE_VIDEO_LIST_ITEM_SQUARE = com.zaldanor.R.layout.com_live_video_list_item_square

    @JvmField
    val DIALOG_FAKE_VIDEO = com.zaldanor.R.layout.dialog_fake_video

    @JvmField
    val DIALOG_WORKING_INVITE = com.zaldanor.R.layout.dialog_working_invite

    @JvmField
    val EXPLORE_FRAGMENT_TAB_USER_LIST = com.zaldanor.R.layout.explore_fragment_tab_user_list

    @JvmField
    val HOME_ANCHOR_BOX = com.zaldanor.R.layout.home_anchor_box

    @JvmField
    val LIVE_CHANGE_ANCHOR_DIALOG = com.zaldanor.R.layout.live_change_anchor_dialog

    @JvmField
    val LIVE_FRAGMENT = com.zaldanor.R.layout.live_fragment

    @JvmField
    val LIVE_LAYOUT_TARGET_INFO_VIDEO = com.zaldanor.R.layout.live_layout_target_info_video

    @JvmField
    val LIVE_MATCH_FRAGMENT = com.zaldanor.R.layout.live_match_fragment

    @JvmField
    val LIVE_MIC_EVALUATE_DIALOG = com.zaldanor.R.layout.live_mic_evaluate_dialog

    @JvmField
    val LIVE_PREVIEW_FRAGMENT = com.zaldanor.R.layout.live_preview_fragment

    @JvmField
    val LIVE_REQ_FAIL_DIALOG = com.zaldanor.R.layout.live_req_fail_dialog

    @JvmField
    val LIVE_SIGN_ITEM = com.zaldanor.R.layout.live_sign_item

    @JvmField
    val LIVE_SIGN_REWARD_ITEM = com.zaldanor.R.layout.live_sign_reward_item

    @JvmField
    val LIVE_SYSTEM_FLOAT_DIALOG = com.zaldanor.R.layout.live_system_float_dialog

    @JvmField
    val LIVE_TAB_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.live_tab_video_list_fragment

    @JvmField
    val LIVE_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.live_video_list_fragment

    @JvmField
    val LIVE_VIDEO_LIST_ITEM = com.zaldanor.R.layout.live_video_list_item

    @JvmField
    val LIVE_VIDEO_LIST_PARTY_ITEM = com.zaldanor.R.layout.live_video_list_party_item

    @JvmField
    val LIVE_VIEW_LOVE_VIDEO_GUEST = com.zaldanor.R.layout.live_view_love_video_guest

    @JvmField
    val LIVE_WAITING_FRAGMENT = com.zaldanor.R.layout.live_waiting_fragment

    @JvmField
    val LIVE_WORKING_GUIDE_DIALOG = com.zaldanor.R.layout.live_working_guide_dialog

    @JvmField
    val OIOI_LIVE_VIDEO_LIST_FRAGMENT = com.zaldanor.R.layout.oioi_live_video_list_fragment

    @JvmField
    val OIOI_LIVE_VIDEO_LIST_ITEM = com.zaldanor.R.layout.oioi_live_video_list_item

    @JvmField
    val OIOI_LIVE_VIDEO_LIST_NEW_FRAGMENT = com.zaldanor.R.layout.oioi_live_video_list_new_fragment

    /**
     * From here on most field names keep the layout file's own lowercase spelling, but
     * goLiveFloatView and systemGoLiveFloat differ from go_live_float_view and
     * system_go_live_float_view, the files they point at.
     */
    @JvmField
    val live_empty_broadcast_mask_view = com.zaldanor.R.layout.live_empty_broadcast_mask_view

    @JvmField
    val view_live_no_coin = com.zaldanor.R.layout.view_live_no_coin

    @JvmField
    val live_float_view = com.zaldanor.R.layout.live_float_view

    @JvmField
    val party_foot_print_view = com.zaldanor.R.layout.party_foot_print_view

    @JvmField
    val party_foot_print_item = com.zaldanor.R.layout.party_foot_print_item

    @JvmField
    val text = com.zaldanor.R.layout.text

    @JvmField
    val gift = com.zaldanor.R.layout.gift

    @JvmField
    val notice = com.zaldanor.R.layout.notice

    @JvmField
    val live_guide_gift_view = com.zaldanor.R.layout.live_guide_gift_view

    @JvmField
    val goLiveFloatView = com.zaldanor.R.layout.go_live_float_view

    @JvmField
    val systemGoLiveFloat = com.zaldanor.R.layout.system_go_live_float_view
}
