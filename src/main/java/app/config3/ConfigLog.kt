/*
 * Creates the one logger that ConfigManager writes its log lines through.
 */
package app.config3

import app.log2.LogFacade
import app.log2.Logger

val LOGGER: Logger = LogFacade.createLogger("feature:config")
