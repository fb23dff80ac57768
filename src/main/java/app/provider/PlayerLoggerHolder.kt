/*
 * Holds a single "base:player" logger that provider code fetches through getLogger.
 */
package app.provider

import app.log2.Logger
import logging.LoggerFactory

internal object PlayerLoggerHolder {

    private val logger = LoggerFactory.create("base:player")

    fun getLogger(): Logger {
        return this.logger
    }
}
