/*
 * Gives layout resource ids to Java and Kotlin callers as static fields of a Kotlin object, set
 * from the generated R when the object is first initialised; this object shares its simple name
 * with permissionlayout.LayoutIds, so the import decides which one a file reads.
 */
package res

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutIds {
    /**
     * Field names are camel-case forms of the snake-case R names, avatarItem for avatar_item;
     * badge_view at the end keeps the R spelling.
     */
    @JvmField
    val avatarItem = com.zaldanor.R.layout.avatar_item

    @JvmField
    val baseDialog = com.zaldanor.R.layout.base_dialog

    @JvmField
    val chatFooter = com.zaldanor.R.layout.chat_footer

    @JvmField
    val chatHeader = com.zaldanor.R.layout.chat_header

    @JvmField
    val chatItem = com.zaldanor.R.layout.chat_item

    @JvmField
    val itemBothSideReceiver = com.zaldanor.R.layout.item_both_side_receiver

    /**
     * Left and right forms are separate layouts with separate ids, so code picking a side chooses
     * between two fields rather than passing a flag.
     */
    @JvmField
    val itemHintVideoLeft = com.zaldanor.R.layout.item_hint_video_left

    @JvmField
    val itemHintVideoRight = com.zaldanor.R.layout.item_hint_video_right

    @JvmField
    val itemMoment = com.zaldanor.R.layout.item_moment

    @JvmField
    val itemTeam = com.zaldanor.R.layout.item_team

    @JvmField
    val itemHint = com.zaldanor.R.layout.item_hint

    @JvmField
    val itemImageLeft = com.zaldanor.R.layout.item_image_left

    @JvmField
    val itemImageRight = com.zaldanor.R.layout.item_image_right

    @JvmField
    val itemImageAdditional = com.zaldanor.R.layout.item_image_additional

    @JvmField
    val itemImageMessage = com.zaldanor.R.layout.item_image_message

    @JvmField
    val itemCardAppointmentVideo = com.zaldanor.R.layout.item_card_appointment_video

    @JvmField
    val itemCustomAction = com.zaldanor.R.layout.item_custom_action

    @JvmField
    val itemUserInfo = com.zaldanor.R.layout.item_user_info

    @JvmField
    val itemQaButton = com.zaldanor.R.layout.item_qa_button

    @JvmField
    val itemQaOption = com.zaldanor.R.layout.item_qa_option

    @JvmField
    val itemLiveParty = com.zaldanor.R.layout.item_live_party

    @JvmField
    val itemParty = com.zaldanor.R.layout.item_party

    @JvmField
    val itemEmptyMessage = com.zaldanor.R.layout.item_empty_message

    @JvmField
    val itemSimpleMessage = com.zaldanor.R.layout.item_simple_message

    /**
     * itemEvbeRoRank follows its R entry item_evbe_ro_rank the same way as the other camel-case
     * fields.
     */
    @JvmField
    val itemEvbeRoRank = com.zaldanor.R.layout.item_evbe_ro_rank

    @JvmField
    val itemText = com.zaldanor.R.layout.item_text

    @JvmField
    val itemTextMessage = com.zaldanor.R.layout.item_text_message

    @JvmField
    val itemVideoLeft = com.zaldanor.R.layout.item_video_left

    @JvmField
    val itemCardInfo = com.zaldanor.R.layout.item_card_info

    @JvmField
    val itemBothSideText = com.zaldanor.R.layout.item_both_side_text

    @JvmField
    val itemGiftRight = com.zaldanor.R.layout.item_gift_right

    @JvmField
    val itemGiftLeft = com.zaldanor.R.layout.item_gift_left

    @JvmField
    val guideGiftView = com.zaldanor.R.layout.guide_gift_view

    /**
     * Each value is only a layout id; its views are created when a caller inflates it.
     */
    @JvmField
    val badge_view = com.zaldanor.R.layout.badge_view
}
