package app.resources2

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableIds {
    @JvmField
    val work_invite_price_icon = com.zaldanor.R.drawable.work_invite_price_icon
}
