package app.styles

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutRes {
    @JvmField
    val giftListItem = com.zaldanor.R.layout.gift_list_item

    @JvmField
    val gift_msg_panel = com.zaldanor.R.layout.gift_msg_panel
}
