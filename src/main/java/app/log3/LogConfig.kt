/*
 * Holds logging settings with defaults: the level and module filters, optional database logging
 * with a line cap, and xlog file options.
 */
package app.log3

import app.logging2.LogLevel

data class LogConfig(
    var mode: Int = 0,
    val debug: Boolean = false,
    val minLevel: LogLevel = LogLevel.VERBOSE,
    val enabledModules: HashSet<String> = hashSetOf(),
    var writeToDb: Boolean = false,
    var maxDbLineCount: Long = 5000L,
    val enableDbForMultiProcess: Boolean = false,

    val enableXlog: Boolean = true,
    val xlogKey: String? = null,
    val xlogUid: String? = null,
    val xlogCacheDays: Int = 7,
    val xlogLogPrefix: String = "sample_mars"
)
