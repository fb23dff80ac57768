package app.resources

/**
 * Holds id resource ids, each initialised from the generated R.
 */
object ViewIds {
    @JvmField
    val bottomButton = com.zaldanor.R.id.bottomButton

    @JvmField
    val topButton = com.zaldanor.R.id.topButton
}
