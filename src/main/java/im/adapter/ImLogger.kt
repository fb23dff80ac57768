/*
 * Creates one shared logger for IM code, reached through the property or imLogger().
 */
package im.adapter

import app.log2.LogFacade
import app.log2.Logger

/**
 * Logger实例，用于记录IM相关日志
 */
internal object ImLogger {
    private val LOGGER = LogFacade.createLogger("core:im-zytech")
    val logger: Logger
        get() = LOGGER
}

internal fun imLogger(): Logger = ImLogger.logger
