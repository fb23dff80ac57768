package res

/**
 * Holds color resource ids, each initialised from the generated R.
 */
object AppColors {
    @JvmField
    val underlineError = com.zaldanor.R.color.underlineError

    @JvmField
    val underlineNormal = com.zaldanor.R.color.underlineNormal
}
