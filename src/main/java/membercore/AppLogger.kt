package membercore

/**
 * Holds the language array resource ids, each initialised from the generated R.
 */
object AppLogger {
    @JvmField
    val languageKeys = com.zaldanor.R.array.languageKeys

    @JvmField
    val languageNames = com.zaldanor.R.array.languageNames
}
