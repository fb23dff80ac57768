package app.resources

/**
 * Holds style resource ids, each initialised from the generated R.
 */
object DialogStyle {
    @JvmField
    val FULL_DIALOG = com.zaldanor.R.style.FULL_DIALOG
}
