/*
 * Mutable logging settings: the mode, a debug flag, the minimum level, enabled module names, and
 * optional database writing capped by a line count that defaults to 5000.
 */
package app.log.config

import app.log.LogDefaults
import app.logging2.LogLevel

data class LogConfig(
    var mode: Int = LogDefaults.defaultMode(),
    /**
     * 是否调试模式
     */
    var debug: Boolean = false,
    /**
     * 打印日志的最小日志级别(缺省 VERBOSE)
     */
    var minLevel: LogLevel = LogLevel.VERBOSE,
    /**
     * 模块
     */
    var enabledModules: HashSet<String> = hashSetOf(),
    var writeToDb: Boolean = false,
    var maxDbLineCount: Long = 5 * 1000,
    var enableDbForMultiProcess: Boolean = false
)
