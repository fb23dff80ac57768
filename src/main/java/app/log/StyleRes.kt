package app.log

/**
 * Holds style resource ids, each initialised from the generated R.
 */
object StyleRes {
    @JvmField
    val dialogTheme = com.zaldanor.R.style.dialogTheme
}
