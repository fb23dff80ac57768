package app.log

/**
 * Defaults of the log settings.
 */
object LogDefaults {
    /** 0: logging off (1: all modules, 2: enabled modules only), as LogManager's own config starts. */
    @JvmStatic
    fun defaultMode(): Int = 0
}
