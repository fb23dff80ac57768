package app.resources

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorIds {
    @JvmField
    val textDefault = com.zaldanor.R.color.textDefault
}
