package app.logging

import applog.Logger
import applog.LoggerFactory

object CommonLogs {
    /**
     * Created once, on first access of the object, under the "common" name.
     */
    val logger: Logger = LoggerFactory.create("common")
}
