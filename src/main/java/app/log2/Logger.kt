/*
 * Declares the logging contract that LogImpl fulfils: level methods, variants that can also
 * persist to the database, and short aliases whose default bodies forward to the level methods.
 * The companion supplies the shared level and database checks, which read LogManager.config on
 * each call.
 */
package app.log2

import app.logging2.LogLevel

interface Logger {
    /** 模块名称，为null或空字符串时表示默认模块 */
    val moduleName: String?

    /**
     * 判断指定日志级别是否应该输出
     */
    fun isLoggable(level: LogLevel): Boolean

    /**
     * 判断是否应该写入数据库
     */
    fun isDatabaseEnabled(): Boolean

    /**
     * 记录详细日志
     */
    fun verbose(tag: String, msg: String?)

    /**
     * 记录调试日志
     */
    fun debug(tag: String, msg: String?)

    /**
     * 记录信息日志
     */
    fun info(tag: String, msg: String?)

    /**
     * 记录警告日志
     */
    fun w(tag: String, msg: String?)

    /**
     * 记录错误日志
     */
    fun error(tag: String, msg: String?)

    /**
     * 记录异常日志
     */
    fun exception(tag: String, throwable: Throwable?, msg: String?)

    /**
     * 记录不应该到达的日志
     */
    fun wtf(tag: String, msg: String?)

    /**
     * 记录追踪日志
     */
    fun trace(tag: String, msg: String?)

    /**
     * 记录详细日志
     */
    fun verboseWithPersist(tag: String, msg: String?, persist: Boolean)

    /**
     * 记录调试日志
     */
    fun debugWithPersist(tag: String, msg: String?, persist: Boolean)

    /**
     * 记录信息日志
     */
    fun infoWithPersist(tag: String, msg: String?, persist: Boolean)

    /**
     * 记录警告日志
     */
    fun warnWithPersist(tag: String, msg: String?, persist: Boolean)

    /**
     * 记录错误日志
     */
    fun errorWithPersist(tag: String, msg: String?, persist: Boolean)

    /**
     * 记录异常日志
     */
    fun exceptionWithPersist(tag: String, throwable: Throwable?, msg: String?, persist: Boolean)

    /** Short forms of the level methods, as the callers write them. */
    fun v(tag: String, msg: String?) = verbose(tag, msg)

    fun d(tag: String, msg: String?) = debug(tag, msg)

    fun i(tag: String, msg: String?) = info(tag, msg)

    /**
     * Note the swap: here warn forwards to w, while the other aliases are short names for long
     * ones.
     */
    fun warn(tag: String, msg: String?) = w(tag, msg)

    fun e(tag: String, msg: String?) = error(tag, msg)

    /**
     * Named LoggerHelper, so Kotlin callers write Logger.LoggerHelper; its checks use no state of
     * the logger except moduleName.
     */
    companion object LoggerHelper{

        /**
         * 提取的 isLoggable 默认实现，供具体类复用
         */
        fun isLoggable(logger: Logger, level: LogLevel): Boolean {
            val config = LogManager.config

            // 0：关闭；1：所有模块；2：仅 enabledModules 中的模块
            return when (config.mode) {
                // Mode 0, like any value other than 1 or 2, blocks every level.
                0 -> false
                1 -> level >= config.minLevel
                2 -> {
                    val moduleName = logger.moduleName
                    // Needs an exact match on moduleName, so a logger whose name is not listed
                    // logs nothing in this mode.
                    config.enabledModules.contains(moduleName) &&
                            level >= config.minLevel
                }
                else -> false
            }
        }

        // Depends only on writeToDb, not on the process check or on whether initialize has run.
        fun isDatabaseEnabled(logger: Logger): Boolean {
            return LogManager.config.writeToDb
        }
    }
}
