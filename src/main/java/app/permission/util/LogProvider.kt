package app.permission.util

import app.log2.LogFacade
import app.log2.Logger

/**
 * Logger of the permission screens, under the "permission" module name.
 */
object LogProvider {
    private val logger: Logger = LogFacade.createLogger("permission")

    fun logger(): Logger = logger

    fun getLogger(): Logger = logger
}
