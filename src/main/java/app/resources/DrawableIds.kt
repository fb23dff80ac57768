package app.resources

/**
 * Holds drawable resource ids, each initialised from the generated R.
 */
object DrawableIds {
    @JvmField
    val matchCard = com.zaldanor.R.drawable.matchCard
}
