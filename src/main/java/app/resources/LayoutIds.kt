package app.resources

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutIds {
    @JvmField
    val dialogTextCommon = com.zaldanor.R.layout.dialog_text_common

    @JvmField
    val dialogTextCommonAdapter = com.zaldanor.R.layout.dialog_text_common_adapter

    @JvmField
    val dialogTextCommonSingleButton = com.zaldanor.R.layout.dialog_text_common_single_button

    @JvmField
    val textTopDialog = com.zaldanor.R.layout.text_top_dialog
}
