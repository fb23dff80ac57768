/*
 * Exposes layout resource ids from the generated R class as @JvmField statics, read once when the
 * object initialises. Each upper-case field is named after its layout. Most lower-case fields
 * below are second names for layouts already listed, so the two fields hold the same int and
 * either can be passed to an inflater.
 */
package app.log

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutRes {
    @JvmField
    val DIALOG_BANNED_LAYOUT = com.zaldanor.R.layout.dialog_banned_layout

    @JvmField
    val DIALOG_COLLECT_EMAIL = com.zaldanor.R.layout.dialog_collect_email

    @JvmField
    val DIALOG_EVALUATION_GUIDE = com.zaldanor.R.layout.dialog_evaluation_guide

    @JvmField
    val DIALOG_LEVEL_LIST_ITEM = com.zaldanor.R.layout.dialog_level_list_item

    @JvmField
    val DIALOG_OPERATION_POP = com.zaldanor.R.layout.dialog_operation_pop

    @JvmField
    val DIALOG_UPGRADE_LEVEL = com.zaldanor.R.layout.dialog_upgrade_level

    @JvmField
    val DIALOG_VIDEO_FULL_SCREEN = com.zaldanor.R.layout.dialog_video_full_screen

    @JvmField
    val DIALOG_VIDEO_POP_TOP = com.zaldanor.R.layout.dialog_video_pop_top

    @JvmField
    val MEMBER_FRAGMENT_DETAIL2 = com.zaldanor.R.layout.member_fragment_detail2

    @JvmField
    val MEMBER_FRAGMENT_DETAIL_BOTTOM = com.zaldanor.R.layout.member_fragment_detail_bottom

    @JvmField
    val MEMBER_FRAGMENT_SETTING = com.zaldanor.R.layout.member_fragment_setting

    @JvmField
    val MEMBER_FRAGMENT_SETTING_MORE = com.zaldanor.R.layout.member_fragment_setting_more

    @JvmField
    val MEMBER_FRAGMENT_SET_PASSWORD = com.zaldanor.R.layout.member_fragment_set_password

    @JvmField
    val MEMBER_FRAGMENT_TAB_FOLLOW_LIST = com.zaldanor.R.layout.member_fragment_tab_follow_list

    @JvmField
    val MEMBER_FRAGMENT_TAB_MEMBER = com.zaldanor.R.layout.member_fragment_tab_member

    @JvmField
    val MEMBER_GAME_LIST_ITEM = com.zaldanor.R.layout.member_game_list_item

    @JvmField
    val MEMBER_ITEM_CHUM_IMAGE = com.zaldanor.R.layout.member_item_chum_image

    @JvmField
    val MEMBER_ITEM_SMALL_IMAGE = com.zaldanor.R.layout.member_item_small_image

    /**
     * Same layout as DIALOG_COLLECT_EMAIL, so action_row == DIALOG_COLLECT_EMAIL.
     */
    @JvmField
    val action_row = com.zaldanor.R.layout.dialog_collect_email

    /**
     * Same layout and int as DIALOG_OPERATION_POP.
     */
    @JvmField
    val avatar_card = com.zaldanor.R.layout.dialog_operation_pop

    /**
     * captcha_input, radio_item, searchInput and text_item read layouts that have no upper-case
     * field here.
     */
    @JvmField
    val captcha_input = com.zaldanor.R.layout.captcha_input

    /**
     * Same layout and int as MEMBER_FRAGMENT_TAB_MEMBER.
     */
    @JvmField
    val frame = com.zaldanor.R.layout.member_fragment_tab_member

    /**
     * Same layout and int as DIALOG_EVALUATION_GUIDE.
     */
    @JvmField
    val image_grid = com.zaldanor.R.layout.dialog_evaluation_guide

    /**
     * Same layout and int as MEMBER_GAME_LIST_ITEM.
     */
    @JvmField
    val image_label = com.zaldanor.R.layout.member_game_list_item

    /**
     * Same layout and int as MEMBER_FRAGMENT_SETTING.
     */
    @JvmField
    val item_list_page = com.zaldanor.R.layout.member_fragment_setting

    /**
     * Same layout and int as DIALOG_VIDEO_FULL_SCREEN.
     */
    @JvmField
    val live_room = com.zaldanor.R.layout.dialog_video_full_screen

    /**
     * Same layout and int as MEMBER_FRAGMENT_TAB_FOLLOW_LIST.
     */
    @JvmField
    val magic_tab = com.zaldanor.R.layout.member_fragment_tab_follow_list

    /**
     * Same layout and int as MEMBER_FRAGMENT_DETAIL_BOTTOM.
     */
    @JvmField
    val memberDetail = com.zaldanor.R.layout.member_fragment_detail_bottom

    /**
     * Same layout and int as MEMBER_FRAGMENT_DETAIL2.
     */
    @JvmField
    val previewPage = com.zaldanor.R.layout.member_fragment_detail2

    /**
     * Same layout and int as DIALOG_UPGRADE_LEVEL.
     */
    @JvmField
    val profile = com.zaldanor.R.layout.dialog_upgrade_level

    @JvmField
    val radio_item = com.zaldanor.R.layout.radio_item

    @JvmField
    val searchInput = com.zaldanor.R.layout.search_input

    @JvmField
    val text_item = com.zaldanor.R.layout.text_item

    /**
     * Same layout and int as MEMBER_FRAGMENT_SETTING_MORE. IdRes.title_bar shares this name but is
     * a view id, not a layout.
     */
    @JvmField
    val title_bar = com.zaldanor.R.layout.member_fragment_setting_more

    /**
     * From here on, the upper-case fields name layouts that have no lower-case alias in this
     * object.
     */
    @JvmField
    val DIALOG_AUTH_FAILURE_LAYOUT = com.zaldanor.R.layout.dialog_auth_failure_layout

    @JvmField
    val MEMBER_BACKPACK_NEW_FRAGMENT = com.zaldanor.R.layout.member_backpack_new_fragment

    @JvmField
    val MEMBER_BLACK_LIST_FRAGMENT = com.zaldanor.R.layout.member_black_list_fragment

    @JvmField
    val MEMBER_BLACK_LIST_ITEM = com.zaldanor.R.layout.member_black_list_item

    /**
     * The GALLARY spelling is taken from the layout name member_edit_info_item_gallary_layout.
     * Renaming this field does not rename the layout.
     */
    @JvmField
    val MEMBER_EDIT_INFO_ITEM_GALLARY_LAYOUT = com.zaldanor.R.layout.member_edit_info_item_gallary_layout

    @JvmField
    val MEMBER_EMPTY_DATA = com.zaldanor.R.layout.member_empty_data

    @JvmField
    val MEMBER_FEEDBACK_FRAGMENT = com.zaldanor.R.layout.member_feedback_fragment

    @JvmField
    val MEMBER_FOLLOW_LIST_FRAGMENT = com.zaldanor.R.layout.member_follow_list_fragment

    @JvmField
    val MEMBER_FRAGMENT_BASEINFO = com.zaldanor.R.layout.member_fragment_baseinfo

    @JvmField
    val MEMBER_FRAGMENT_DELETE_ACCOUNT = com.zaldanor.R.layout.member_fragment_delete_account

    @JvmField
    val MEMBER_FRAGMENT_PHONE_INPUT = com.zaldanor.R.layout.member_fragment_phone_input

    /**
     * MEMBER_ITEM_VIDEO and MEMBER_ITEM_VIDEO_LAYOUT are two different layouts, not an alias pair.
     */
    @JvmField
    val MEMBER_ITEM_VIDEO = com.zaldanor.R.layout.member_item_video

    @JvmField
    val MEMBER_ITEM_VIDEO_LAYOUT = com.zaldanor.R.layout.member_item_video_layout

    @JvmField
    val MEMBER_PIC_POS_ITEM = com.zaldanor.R.layout.member_pic_pos_item

    @JvmField
    val MEMBER_PROPS_NEW_FRAGMENT = com.zaldanor.R.layout.member_props_new_fragment

    @JvmField
    val MEMBER_PROPS_NEW_ITEM = com.zaldanor.R.layout.member_props_new_item

    @JvmField
    val MEMBER_VIDEO_PLAY_LIST_FRAGMENT = com.zaldanor.R.layout.member_video_play_list_fragment

    /**
     * followListItem and item_picture read layouts that no other field here names.
     */
    @JvmField
    val followListItem = com.zaldanor.R.layout.member_follow_list_item

    @JvmField
    val item_picture = com.zaldanor.R.layout.item_picture
}
