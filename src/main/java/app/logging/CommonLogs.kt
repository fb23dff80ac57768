/*
 * Holds one shared logger created under the "common" name, exposed to Java callers as loggerOf.
 */
package app.logging

import app.log2.Logger
import logging.LoggerFactory

object CommonLogs {
    val logger: Logger = LoggerFactory.create("common")

    @JvmName("loggerOf")
    fun getLogger(): Logger = logger
}
