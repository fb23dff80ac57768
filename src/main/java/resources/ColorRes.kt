package resources

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object ColorRes {
    @JvmField
    val tipError = com.zaldanor.R.color.tipError

    @JvmField
    val tipNormal = com.zaldanor.R.color.tipNormal
}
