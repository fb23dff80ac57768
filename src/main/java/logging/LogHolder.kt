package logging

import app.log2.LogFacade
import app.log2.Logger

/**
 * The shared default logger (no module name), read as a property or through a getter.
 */
object LogHolder {

    @get:JvmName("loggerValue")
    val logger: Logger = LogFacade.createLogger(null)

    val log: Logger
        get() = logger

    @JvmStatic
    fun getLogger(): Logger = logger

    @JvmStatic
    fun logger(): Logger = logger
}
