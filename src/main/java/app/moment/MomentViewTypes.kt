package app.moment

/**
 * Row layouts of the moment feed, each initialised from the generated R.
 */
object MomentViewTypes {
    @JvmField
    val MOMENT = com.zaldanor.R.layout.moment_list_item
}
