package app.config3

import app.log2.Logger

/**
 * The config package's logger (LOGGER) for callers that reach it through ConfigLog.
 */
object ConfigLog {
    val logger: Logger
        @JvmName("loggerField") get() = LOGGER

    fun logger(): Logger = LOGGER

    fun getLogger(): Logger = LOGGER
}
