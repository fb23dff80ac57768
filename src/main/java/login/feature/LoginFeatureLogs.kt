package login.feature

import app.log2.LogFacade
import app.log2.Logger

/**
 * A single logger is created when this file loads and is shared by every caller of getLoginLogger.
 */
private val loginLogger = LogFacade.createLogger("feature:login:login-register")

fun getLoginLogger(): Logger {
    return loginLogger
}
