/*
 * Collects drawable resource ids in a Kotlin object whose @JvmField properties become static
 * fields, so Java reads BubbleDrawables.sendIcon directly with no getter; each value is copied
 * from the generated R when the object is first initialised, and it is only an id, to be resolved
 * to a drawable through Android Resources.
 */
package res

/**
 * Drawable ids of the chat screens (bubbles, status badges, avatars, icons), each from the generated R.
 */
object BubbleDrawables {
    /**
     * Declared as val, not const val, so the value is set when the object is initialised rather
     * than copied into callers when they compile.
     */
    @JvmField
    val bg_tab_bubble = com.zaldanor.R.drawable.bg_tab_bubble

    @JvmField
    val indicatorBackground = com.zaldanor.R.drawable.indicatorBackground

    /**
     * The twenty avatar_female fields are separate ids, not a list, so code choosing one by number
     * has to map that number to a field itself.
     */
    @JvmField
    val avatar_female_1 = com.zaldanor.R.drawable.avatar_female_1

    @JvmField
    val avatar_female_2 = com.zaldanor.R.drawable.avatar_female_2

    @JvmField
    val avatar_female_3 = com.zaldanor.R.drawable.avatar_female_3

    @JvmField
    val avatar_female_4 = com.zaldanor.R.drawable.avatar_female_4

    @JvmField
    val avatar_female_5 = com.zaldanor.R.drawable.avatar_female_5

    @JvmField
    val avatar_female_6 = com.zaldanor.R.drawable.avatar_female_6

    @JvmField
    val avatar_female_7 = com.zaldanor.R.drawable.avatar_female_7

    @JvmField
    val avatar_female_8 = com.zaldanor.R.drawable.avatar_female_8

    @JvmField
    val avatar_female_9 = com.zaldanor.R.drawable.avatar_female_9

    @JvmField
    val avatar_female_10 = com.zaldanor.R.drawable.avatar_female_10

    @JvmField
    val avatar_female_11 = com.zaldanor.R.drawable.avatar_female_11

    @JvmField
    val avatar_female_12 = com.zaldanor.R.drawable.avatar_female_12

    @JvmField
    val avatar_female_13 = com.zaldanor.R.drawable.avatar_female_13

    @JvmField
    val avatar_female_14 = com.zaldanor.R.drawable.avatar_female_14

    @JvmField
    val avatar_female_15 = com.zaldanor.R.drawable.avatar_female_15

    @JvmField
    val avatar_female_16 = com.zaldanor.R.drawable.avatar_female_16

    @JvmField
    val avatar_female_17 = com.zaldanor.R.drawable.avatar_female_17

    @JvmField
    val avatar_female_18 = com.zaldanor.R.drawable.avatar_female_18

    @JvmField
    val avatar_female_19 = com.zaldanor.R.drawable.avatar_female_19

    @JvmField
    val avatar_female_20 = com.zaldanor.R.drawable.avatar_female_20

    @JvmField
    val COMMON_HORIZONTAL = com.zaldanor.R.drawable.COMMON_HORIZONTAL

    @JvmField
    val callStatusIcon = com.zaldanor.R.drawable.callStatusIcon

    @JvmField
    val callStatusIconAlt = com.zaldanor.R.drawable.callStatusIconAlt

    /**
     * These four point at R entries separate from the bubble_status_ ones further down and from
     * the iconStatus ones in DrawableRes, so changing one set of images leaves the others as they
     * were.
     */
    @JvmField
    val statusActive = com.zaldanor.R.drawable.statusActive

    @JvmField
    val statusBusy = com.zaldanor.R.drawable.statusBusy

    @JvmField
    val statusOnline = com.zaldanor.R.drawable.statusOnline

    @JvmField
    val statusOffline = com.zaldanor.R.drawable.statusOffline

    @JvmField
    val callButtonFree = com.zaldanor.R.drawable.callButtonFree

    @JvmField
    val callButtonNormal = com.zaldanor.R.drawable.callButtonNormal

    /**
     * Reads the same R entry as DrawableRes.avatarPlaceholder, so both fields always hold the same
     * id.
     */
    @JvmField
    val avatarPlaceholder = com.zaldanor.R.drawable.avatarPlaceholder

    @JvmField
    val avatarCustomerService = com.zaldanor.R.drawable.avatarCustomerService

    @JvmField
    val avatarSystem = com.zaldanor.R.drawable.avatarSystem

    @JvmField
    val bgCoinNormal = com.zaldanor.R.drawable.bgCoinNormal

    @JvmField
    val bgCoinFailed = com.zaldanor.R.drawable.bgCoinFailed

    @JvmField
    val CHAT_LEFT = com.zaldanor.R.drawable.CHAT_LEFT

    @JvmField
    val CHAT_LEFT_DISABLED = com.zaldanor.R.drawable.CHAT_LEFT_DISABLED

    @JvmField
    val BUBBLE_TEXT = com.zaldanor.R.drawable.BUBBLE_TEXT

    @JvmField
    val qaBubbleIcon = com.zaldanor.R.drawable.qaBubbleIcon

    @JvmField
    val BUBBLE_RECEIVER = com.zaldanor.R.drawable.BUBBLE_RECEIVER

    @JvmField
    val bubble_status_active = com.zaldanor.R.drawable.bubble_status_active

    @JvmField
    val bubble_status_online = com.zaldanor.R.drawable.bubble_status_online

    @JvmField
    val bubble_status_busy = com.zaldanor.R.drawable.bubble_status_busy

    @JvmField
    val bubble_status_offline = com.zaldanor.R.drawable.bubble_status_offline

    /**
     * PLACEHOLDER, avatarPlaceholder and video_placeholder are three different R entries, so each
     * of these images is changed on its own.
     */
    @JvmField
    val PLACEHOLDER = com.zaldanor.R.drawable.PLACEHOLDER

    @JvmField
    val text_bubble = com.zaldanor.R.drawable.text_bubble

    @JvmField
    val video_placeholder = com.zaldanor.R.drawable.video_placeholder

    /**
     * The twelve sign-named ic fields use camel-case R entries; DrawableRes holds a second set
     * under snake-case names such as ic_aries, which are different resources with different ids.
     */
    @JvmField
    val icCapricorn = com.zaldanor.R.drawable.icCapricorn

    @JvmField
    val icAquarius = com.zaldanor.R.drawable.icAquarius

    @JvmField
    val icPisces = com.zaldanor.R.drawable.icPisces

    @JvmField
    val icAries = com.zaldanor.R.drawable.icAries

    @JvmField
    val icTaurus = com.zaldanor.R.drawable.icTaurus

    @JvmField
    val icGemini = com.zaldanor.R.drawable.icGemini

    @JvmField
    val icCancer = com.zaldanor.R.drawable.icCancer

    @JvmField
    val icLeo = com.zaldanor.R.drawable.icLeo

    @JvmField
    val icVirgo = com.zaldanor.R.drawable.icVirgo

    @JvmField
    val icLibra = com.zaldanor.R.drawable.icLibra

    @JvmField
    val icScorpio = com.zaldanor.R.drawable.icScorpio

    @JvmField
    val icSagittarius = com.zaldanor.R.drawable.icSagittarius

    @JvmField
    val icMale = com.zaldanor.R.drawable.icMale

    @JvmField
    val icFemale = com.zaldanor.R.drawable.icFemale

    @JvmField
    val icRegistered = com.zaldanor.R.drawable.icRegistered

    @JvmField
    val icSign = com.zaldanor.R.drawable.icSign

    @JvmField
    val icProfession = com.zaldanor.R.drawable.icProfession

    @JvmField
    val addModeIcon = com.zaldanor.R.drawable.addModeIcon

    @JvmField
    val sendIcon = com.zaldanor.R.drawable.sendIcon

    @JvmField
    val emptyIcon = com.zaldanor.R.drawable.emptyIcon

    /**
     * CUSTOMER_SERVICE_ICON and SYSTEM_ICON are separate entries from avatarCustomerService and
     * avatarSystem above, so the images can differ.
     */
    @JvmField
    val CUSTOMER_SERVICE_ICON = com.zaldanor.R.drawable.CUSTOMER_SERVICE_ICON

    @JvmField
    val SYSTEM_ICON = com.zaldanor.R.drawable.SYSTEM_ICON

    @JvmField
    val TEAM_ICON = com.zaldanor.R.drawable.TEAM_ICON

    /**
     * DEFAULT_AVATAR is the one field here whose name differs from its R entry, default_avatar, so
     * a search for the R name finds it only through this line.
     */
    @JvmField
    val DEFAULT_AVATAR = com.zaldanor.R.drawable.default_avatar

    @JvmField
    val NORMAL_BG = com.zaldanor.R.drawable.NORMAL_BG

    /**
     * Like every field here this is an int id; reading it costs nothing, and the drawable itself
     * is loaded only when a caller resolves the id.
     */
    @JvmField
    val FRIEND_ONLINE_BG = com.zaldanor.R.drawable.FRIEND_ONLINE_BG
}
