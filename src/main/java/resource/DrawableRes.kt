package resource

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    @JvmField
    val passwordHiddenIcon = com.zaldanor.R.drawable.passwordHiddenIcon

    @JvmField
    val passwordVisibleIcon = com.zaldanor.R.drawable.passwordVisibleIcon
}
