/*
 * One shared logger under the "base:push:firebase" name for push code.
 */
package push.fcm

import app.log2.Logger
import logging.LoggerFactory

object PushLogs {
    private val logger = LoggerFactory.create("base:push:firebase")

    fun getLogger(): Logger = logger
}
