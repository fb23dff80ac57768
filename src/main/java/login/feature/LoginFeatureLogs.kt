package login.feature

import app.log2.LogFacade
import app.log2.Logger

object LoginFeatureLogs {
    /**
     * A single logger is created when this object loads and is shared by every caller.
     */
    @get:JvmName("loginLogger")
    val loginLogger: Logger = LogFacade.createLogger("feature:login:login-register")

    fun getLoginLogger(): Logger {
        return loginLogger
    }
}
