package resources

/**
 * Holds colour resource ids, each initialised from the generated R.
 */
object ColorResIds {
    @JvmField
    val filterSelectedText = com.zaldanor.R.color.filterSelectedText

    @JvmField
    val beautyBoxChecked = com.zaldanor.R.color.beautyBoxChecked
}
