package logging

import app.log2.LogFacade
import app.log2.Logger

/**
 * Hands out loggers: create gives a new logger for a module, the others the shared default logger
 * (no module name).
 */
object LoggerFactory {

    private val logger: Logger = LogFacade.createLogger(null)

    @JvmStatic
    fun create(moduleName: String?): Logger = LogFacade.createLogger(moduleName)

    @JvmStatic
    fun getLogger(): Logger = logger

    @JvmStatic
    fun logger(): Logger = logger

    @JvmStatic
    fun get(): Logger = logger
}
