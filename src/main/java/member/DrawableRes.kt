package member

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableRes {
    @JvmField
    val gender_option_normal = com.zaldanor.R.drawable.gender_option_normal

    @JvmField
    val gender_option_selected = com.zaldanor.R.drawable.gender_option_selected
}
