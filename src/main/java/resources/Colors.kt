package resources

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object Colors {
    @JvmField
    val selected = com.zaldanor.R.color.selected

    @JvmField
    val normal = com.zaldanor.R.color.normal
}
