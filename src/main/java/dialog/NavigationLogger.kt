/*
 * Creates one shared logger tagged "core:navigation" and exposes it package-wide.
 */
package dialog

import app.log2.LogFacade

object NavigationLogger {
    val logger = LogFacade.createLogger("core:navigation")
}

val logger get() = NavigationLogger.logger
