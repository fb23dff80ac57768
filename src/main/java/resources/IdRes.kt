/*
 * Exposes view ids from the generated R as static fields, read once at object initialisation. The
 * ids carry the prefixes banner_, live_, message_, profile_, shape_/shapeable_ and wave_.
 */
package resources

/**
 * Holds view id resource ids, each initialised from the generated R.
 */
object IdRes {
    @JvmField
    val banner_flipper = com.zaldanor.R.id.banner_flipper

    @JvmField
    val banner_marquee = com.zaldanor.R.id.banner_marquee

    @JvmField
    val banner_svga = com.zaldanor.R.id.banner_svga

    @JvmField
    val live_avatar = com.zaldanor.R.id.live_avatar

    @JvmField
    val live_back_button = com.zaldanor.R.id.live_back_button

    @JvmField
    val live_badge_text = com.zaldanor.R.id.live_badge_text

    @JvmField
    val live_beauty_control = com.zaldanor.R.id.live_beauty_control

    @JvmField
    val live_bottom_panel = com.zaldanor.R.id.live_bottom_panel

    @JvmField
    val live_camera_button = com.zaldanor.R.id.live_camera_button

    @JvmField
    val live_close_button = com.zaldanor.R.id.live_close_button

    @JvmField
    val live_coin_text = com.zaldanor.R.id.live_coin_text

    @JvmField
    val live_count_text = com.zaldanor.R.id.live_count_text

    @JvmField
    val live_desc_text = com.zaldanor.R.id.live_desc_text

    @JvmField
    val live_divider_bottom = com.zaldanor.R.id.live_divider_bottom

    @JvmField
    val live_divider_middle = com.zaldanor.R.id.live_divider_middle

    @JvmField
    val live_divider_top = com.zaldanor.R.id.live_divider_top

    @JvmField
    val live_emoji_button = com.zaldanor.R.id.live_emoji_button

    @JvmField
    val live_empty_panel = com.zaldanor.R.id.live_empty_panel

    /**
     * An id names no view by itself. findViewById searches only under the view it is called on and
     * returns the first descendant with that id, so the root chosen decides which view comes back.
     */
    @JvmField
    val live_frame_container = com.zaldanor.R.id.live_frame_container

    @JvmField
    val live_gift_button = com.zaldanor.R.id.live_gift_button

    @JvmField
    val live_guide_gift = com.zaldanor.R.id.live_guide_gift

    @JvmField
    val live_help_button = com.zaldanor.R.id.live_help_button

    @JvmField
    val live_hint_text = com.zaldanor.R.id.live_hint_text

    @JvmField
    val live_input = com.zaldanor.R.id.live_input

    @JvmField
    val live_left_panel = com.zaldanor.R.id.live_left_panel

    @JvmField
    val live_loading_bar = com.zaldanor.R.id.live_loading_bar

    @JvmField
    val live_logo = com.zaldanor.R.id.live_logo

    @JvmField
    val live_marquee = com.zaldanor.R.id.live_marquee

    @JvmField
    val live_message_list = com.zaldanor.R.id.live_message_list

    @JvmField
    val live_mic_button = com.zaldanor.R.id.live_mic_button

    @JvmField
    val live_more_button = com.zaldanor.R.id.live_more_button

    @JvmField
    val live_name_text = com.zaldanor.R.id.live_name_text

    /**
     * Field names match the R entries. Renaming a field here does not rename the resource, and
     * renaming the resource breaks this initialiser at build time.
     */
    @JvmField
    val live_no_coin = com.zaldanor.R.id.live_no_coin

    @JvmField
    val live_overlay = com.zaldanor.R.id.live_overlay

    @JvmField
    val live_price_text = com.zaldanor.R.id.live_price_text

    @JvmField
    val live_rank_text = com.zaldanor.R.id.live_rank_text

    @JvmField
    val live_right_panel = com.zaldanor.R.id.live_right_panel

    @JvmField
    val live_share_button = com.zaldanor.R.id.live_share_button

    @JvmField
    val live_spacer = com.zaldanor.R.id.live_spacer

    @JvmField
    val live_state_layout = com.zaldanor.R.id.live_state_layout

    @JvmField
    val live_state_text = com.zaldanor.R.id.live_state_text

    @JvmField
    val live_status_text = com.zaldanor.R.id.live_status_text

    @JvmField
    val live_svga = com.zaldanor.R.id.live_svga

    @JvmField
    val live_target_info = com.zaldanor.R.id.live_target_info

    @JvmField
    val live_time_text = com.zaldanor.R.id.live_time_text

    @JvmField
    val live_tip_text = com.zaldanor.R.id.live_tip_text

    @JvmField
    val live_title_text = com.zaldanor.R.id.live_title_text

    @JvmField
    val live_top_panel = com.zaldanor.R.id.live_top_panel

    /**
     * The message_ and profile_ groups each have their own divider, name and time ids, and they
     * are separate R entries with their own values.
     */
    @JvmField
    val message_avatar = com.zaldanor.R.id.message_avatar

    @JvmField
    val message_divider = com.zaldanor.R.id.message_divider

    @JvmField
    val message_name = com.zaldanor.R.id.message_name

    @JvmField
    val message_time = com.zaldanor.R.id.message_time

    @JvmField
    val profile_divider = com.zaldanor.R.id.profile_divider

    @JvmField
    val profile_name = com.zaldanor.R.id.profile_name

    @JvmField
    val profile_time = com.zaldanor.R.id.profile_time

    @JvmField
    val shape_badge = com.zaldanor.R.id.shape_badge

    @JvmField
    val shape_image_view = com.zaldanor.R.id.shape_image_view

    @JvmField
    val shapeable_avatar = com.zaldanor.R.id.shapeable_avatar

    /**
     * Nothing in this object ties an id to a particular layout, so the same id can appear in any
     * layout that declares it.
     */
    @JvmField
    val wave_avatar = com.zaldanor.R.id.wave_avatar

    @JvmField
    val wave_marquee_view = com.zaldanor.R.id.wave_marquee_view

    @JvmField
    val wave_state_text = com.zaldanor.R.id.wave_state_text

    @JvmField
    val wave_view = com.zaldanor.R.id.wave_view

    /**
     * Field order carries no meaning. These last four fall outside the alphabetical order of the
     * fields above, with no effect on their values.
     */
    @JvmField
    val live_report_button = com.zaldanor.R.id.live_report_button

    @JvmField
    val live_time_layout = com.zaldanor.R.id.live_time_layout

    @JvmField
    val live_reward_box_image = com.zaldanor.R.id.live_reward_box_image

    /**
     * Like every field here, this is read when IdRes is first touched. A missing R entry is a
     * build error, not a runtime null.
     */
    @JvmField
    val live_income_layout = com.zaldanor.R.id.live_income_layout
}
