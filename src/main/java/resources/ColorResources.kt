package resources

/**
 * Holds colour resource ids, each initialised from the generated R.
 */
object ColorResources {
    @JvmField
    val colorFont = com.zaldanor.R.color.colorFont
}
