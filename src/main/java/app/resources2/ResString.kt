package app.resources2

/**
 * String ids of the amigo video tab, each initialised from the generated R.
 */
object ResString {
    @JvmField val amigoTabTitle = com.zaldanor.R.string.amigoTabTitle
}
