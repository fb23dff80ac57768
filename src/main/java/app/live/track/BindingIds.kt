/*
 * Exposes layout resource ids from the generated R class as static fields. With @JvmField, Java
 * reads them as plain statics instead of going through INSTANCE and getters. No field name matches
 * the layout it holds: itemMenu, for example, holds dialog_romantic_couple. Pick a field by the
 * layout on its right-hand side.
 */
package app.live.track

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object BindingIds {
    @JvmField
    val banner = com.zaldanor.R.layout.member_view_product_banner

    @JvmField
    val itemMenu = com.zaldanor.R.layout.dialog_romantic_couple

    @JvmField
    val loadingPanel = com.zaldanor.R.layout.live_task_done_dialog

    @JvmField
    val simpleItem = com.zaldanor.R.layout.live_card_introduce_dialog

    @JvmField
    val stateCard = com.zaldanor.R.layout.dialog_appointment_call

    @JvmField
    val stateText = com.zaldanor.R.layout.dialog_give_free_card

    @JvmField
    val svgCard = com.zaldanor.R.layout.dialog_match_invite

    @JvmField
    val SIGN_ITEM = com.zaldanor.R.layout.live_sign_dialog_item

    @JvmField
    val SIGN_ITEM_OTHER = com.zaldanor.R.layout.live_sign_dialog_item_other

    @JvmField
    val liveSmallPreview = com.zaldanor.R.layout.live_small_preview_view
}
