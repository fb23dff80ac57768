/*
 * Collects drawable resource ids as @JvmField properties of a Kotlin object, which Java sees as
 * static fields; each value is read from the generated R when the object is first initialised, and
 * each field name equals its R entry.
 */
package res

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    /**
     * Same R entry as BubbleDrawables.avatarPlaceholder, so both hold one id and changing that
     * drawable changes both.
     */
    @JvmField
    val avatarPlaceholder = com.zaldanor.R.drawable.avatarPlaceholder

    @JvmField
    val bgLiveTag = com.zaldanor.R.drawable.bgLiveTag

    @JvmField
    val bgPartyTag = com.zaldanor.R.drawable.bgPartyTag

    @JvmField
    val bg_badge_free = com.zaldanor.R.drawable.bg_badge_free

    @JvmField
    val bg_badge_private = com.zaldanor.R.drawable.bg_badge_private

    @JvmField
    val bg_camera_close = com.zaldanor.R.drawable.bg_camera_close

    @JvmField
    val bg_camera_open = com.zaldanor.R.drawable.bg_camera_open

    @JvmField
    val bg_match_times = com.zaldanor.R.drawable.bg_match_times

    @JvmField
    val bg_match_times_sec = com.zaldanor.R.drawable.bg_match_times_sec

    /**
     * The bg_tag_ fields are numbered 0 to 3 and the videoListIcon fields 1 to 5; they are
     * separate ids, not arrays, so code picking one by number maps that number to a field itself.
     */
    @JvmField
    val bg_tag_0 = com.zaldanor.R.drawable.bg_tag_0

    @JvmField
    val bg_tag_1 = com.zaldanor.R.drawable.bg_tag_1

    @JvmField
    val bg_tag_2 = com.zaldanor.R.drawable.bg_tag_2

    @JvmField
    val bg_tag_3 = com.zaldanor.R.drawable.bg_tag_3

    @JvmField
    val bg_time_free = com.zaldanor.R.drawable.bg_time_free

    @JvmField
    val bg_time_private = com.zaldanor.R.drawable.bg_time_private

    @JvmField
    val boxIcon = com.zaldanor.R.drawable.boxIcon

    @JvmField
    val coinIcon = com.zaldanor.R.drawable.coinIcon

    @JvmField
    val emptyStateIcon = com.zaldanor.R.drawable.emptyStateIcon

    @JvmField
    val float_mic_bg = com.zaldanor.R.drawable.float_mic_bg

    /**
     * These snake-case sign icons are separate R entries from the camel-case ic fields in
     * BubbleDrawables, so the two sets can show different images.
     */
    @JvmField
    val ic_aquarius = com.zaldanor.R.drawable.ic_aquarius

    @JvmField
    val ic_aries = com.zaldanor.R.drawable.ic_aries

    @JvmField
    val ic_bean = com.zaldanor.R.drawable.ic_bean

    @JvmField
    val ic_camera_close = com.zaldanor.R.drawable.ic_camera_close

    @JvmField
    val ic_camera_open = com.zaldanor.R.drawable.ic_camera_open

    @JvmField
    val ic_cancer = com.zaldanor.R.drawable.ic_cancer

    @JvmField
    val ic_capricorn = com.zaldanor.R.drawable.ic_capricorn

    @JvmField
    val ic_empty = com.zaldanor.R.drawable.ic_empty

    @JvmField
    val ic_empty_tip = com.zaldanor.R.drawable.ic_empty_tip

    @JvmField
    val ic_gemini = com.zaldanor.R.drawable.ic_gemini

    @JvmField
    val ic_gender_default = com.zaldanor.R.drawable.ic_gender_default

    @JvmField
    val ic_gender_other = com.zaldanor.R.drawable.ic_gender_other

    /**
     * The ic_info_type_ fields cover only the numbers 4, 5 and 6.
     */
    @JvmField
    val ic_info_type_4 = com.zaldanor.R.drawable.ic_info_type_4

    @JvmField
    val ic_info_type_5 = com.zaldanor.R.drawable.ic_info_type_5

    @JvmField
    val ic_info_type_6 = com.zaldanor.R.drawable.ic_info_type_6

    @JvmField
    val ic_leo = com.zaldanor.R.drawable.ic_leo

    @JvmField
    val ic_libra = com.zaldanor.R.drawable.ic_libra

    @JvmField
    val ic_pisces = com.zaldanor.R.drawable.ic_pisces

    /**
     * Two separate ids; nothing in this object ties either to a state, so the caller chooses
     * between them.
     */
    @JvmField
    val ic_reward_box_counting = com.zaldanor.R.drawable.ic_reward_box_counting

    @JvmField
    val ic_reward_box_ready = com.zaldanor.R.drawable.ic_reward_box_ready

    @JvmField
    val ic_sagittarius = com.zaldanor.R.drawable.ic_sagittarius

    @JvmField
    val ic_scorpio = com.zaldanor.R.drawable.ic_scorpio

    @JvmField
    val ic_taurus = com.zaldanor.R.drawable.ic_taurus

    @JvmField
    val ic_thumb_up = com.zaldanor.R.drawable.ic_thumb_up

    @JvmField
    val ic_thumb_up_done = com.zaldanor.R.drawable.ic_thumb_up_done

    @JvmField
    val ic_virgo = com.zaldanor.R.drawable.ic_virgo

    /**
     * The iconStatus set here has Active, Busy, Default and Online, while BubbleDrawables has
     * Active, Busy, Online and Offline under other R entries, so the two sets do not line up one
     * to one.
     */
    @JvmField
    val iconStatusActive = com.zaldanor.R.drawable.iconStatusActive

    @JvmField
    val iconStatusBusy = com.zaldanor.R.drawable.iconStatusBusy

    @JvmField
    val iconStatusDefault = com.zaldanor.R.drawable.iconStatusDefault

    @JvmField
    val iconStatusOnline = com.zaldanor.R.drawable.iconStatusOnline

    @JvmField
    val member_buy_vip = com.zaldanor.R.drawable.member_buy_vip

    @JvmField
    val member_buy_vip_disenable = com.zaldanor.R.drawable.member_buy_vip_disenable

    @JvmField
    val member_edit_icon = com.zaldanor.R.drawable.member_edit_icon

    @JvmField
    val member_item_down_icon = com.zaldanor.R.drawable.member_item_down_icon

    @JvmField
    val member_item_up_icon = com.zaldanor.R.drawable.member_item_up_icon

    /**
     * member_men_icon and member_women_icon are separate entries from the icMale and icFemale
     * drawables in BubbleDrawables.
     */
    @JvmField
    val member_men_icon = com.zaldanor.R.drawable.member_men_icon

    @JvmField
    val member_women_icon = com.zaldanor.R.drawable.member_women_icon

    @JvmField
    val picture_placeholder = com.zaldanor.R.drawable.picture_placeholder

    @JvmField
    val starChecked = com.zaldanor.R.drawable.starChecked

    @JvmField
    val starUnchecked = com.zaldanor.R.drawable.starUnchecked

    @JvmField
    val videoListIcon1 = com.zaldanor.R.drawable.videoListIcon1

    @JvmField
    val videoListIcon2 = com.zaldanor.R.drawable.videoListIcon2

    @JvmField
    val videoListIcon3 = com.zaldanor.R.drawable.videoListIcon3

    @JvmField
    val videoListIcon4 = com.zaldanor.R.drawable.videoListIcon4

    /**
     * Every value here is only an id; the drawable is loaded when a caller resolves it through
     * Resources.
     */
    @JvmField
    val videoListIcon5 = com.zaldanor.R.drawable.videoListIcon5
}
