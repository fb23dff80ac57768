/*
 * Creates the push logger once and exposes it through an object.
 */
package push.manager

import app.log2.Logger
import logging.LoggerFactory

internal val logger: Logger = LoggerFactory.create("base:push")

object PushLoggerHolder {
    val logger: Logger
        get() = push.manager.logger
}
