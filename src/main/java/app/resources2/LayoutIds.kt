package app.resources2

/**
 * Holds layout resource ids, each initialised from the generated R.
 */
object LayoutIds {
    @JvmField
    val text_hint_dialog = com.zaldanor.R.layout.text_hint_dialog
}
