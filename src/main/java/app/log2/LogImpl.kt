/*
 * Prefixes each message with the module name and writes it to the Mars xlog Log only when
 * Logger.LoggerHelper.isLoggable passes for that level. It then hands the message to
 * LogManager.onLogEvent whether or not it was written; among the level methods, only trace skips
 * onLogEvent. The WithPersist methods first call their plain counterpart. Then, when persist is
 * true and the config has writeToDb set, they queue a LogEntity to LogWriter. Both checks read
 * LogManager.config on every call, so config changes apply at once.
 */
package app.log2

import android.os.Process
import com.tencent.mars.xlog.Log
import com.base.log.db.LogEntity
import app.logging2.LogLevel
import app.log4.LogWriter
import java.util.Date

/**
 * Open, so a subclass may override single levels; moduleName is read on every call, so changing it
 * changes the prefix of later messages.
 */
open class LogImpl : Logger {

    override var moduleName: String? = null

    override fun isLoggable(level: LogLevel): Boolean {
        return Logger.LoggerHelper.isLoggable(this, level)
    }

    override fun isDatabaseEnabled(): Boolean {
        return Logger.LoggerHelper.isDatabaseEnabled(this)
    }

    /**
     * 记录详细日志
     */
    override fun verbose(tag: String, msg: String?) {
        // A null msg is interpolated as the text null; moduleName "net" and msg "up" give "[:net]
        // up".
        val finalMessage = "${modulePrefix()}$msg"

        if (isLoggable(LogLevel.VERBOSE)) {
            Log.v(tag, finalMessage)
        }
        // Runs after the level check, so onLogEvent also sees messages that the check filtered
        // out.
        LogManager.onLogEvent("verbose", tag, finalMessage)
    }

    /**
     * 记录调试日志
     */
    override fun debug(tag: String, msg: String?) {
        val finalMessage = "${modulePrefix()}$msg"
        if (isLoggable(LogLevel.DEBUG)) {
            Log.d(tag, finalMessage)
        }
        LogManager.onLogEvent("debug", tag, finalMessage)
    }

    /**
     * 记录信息日志
     */
    override fun info(tag: String, msg: String?) {
        val finalMessage = "${modulePrefix()}$msg"
        if (isLoggable(LogLevel.INFO)) {
            Log.i(tag, finalMessage)
        }
        LogManager.onLogEvent("info", tag, finalMessage)
    }

    /**
     * 记录警告日志
     */
    override fun w(tag: String, msg: String?) {
        val finalMessage = "${modulePrefix()}$msg"
        if (isLoggable(LogLevel.WARN)) {
            Log.w(tag, finalMessage)
        }
        LogManager.onLogEvent("warn", tag, finalMessage)
    }

    /**
     * 记录错误日志
     */
    override fun error(tag: String, msg: String?) {
        val finalMessage = "${modulePrefix()}$msg"
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, finalMessage)
        }
        LogManager.onLogEvent("error", tag, finalMessage)
    }

    /**
     * 记录异常日志
     */
    override fun exception(tag: String, throwable: Throwable?, msg: String?) {
        // A null throwable leaves the trace empty, so the text ends in " :\n" with nothing after
        // it.
        val trace = throwable?.stackTraceToString() ?: ""
        val finalMessage = "${modulePrefix()}$msg :\n$trace"
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, finalMessage)
        }
        LogManager.onLogEvent("exp", tag, finalMessage)
    }

    /**
     * 记录不应该到达的日志
     */
    override fun wtf(tag: String, msg: String?) {
        val finalMessage = "${modulePrefix()}$msg"
        // Shares the ERROR gate with error; only the event name "wtf" tells the two apart.
        if (isLoggable(LogLevel.ERROR)) {
            Log.e(tag, finalMessage)
        }
        LogManager.onLogEvent("wtf", tag, finalMessage)
    }

    /**
     * 记录追踪日志
     */
    override fun trace(tag: String, msg: String?) {
        // The space before TRACE doubles the one modulePrefix ends with, giving "[:net]  TRACE
        // up"; with no module the text starts with a space.
        val finalMessage = "${modulePrefix()} TRACE $msg"
        if (isLoggable(LogLevel.TRACE)) {
            Log.v(tag, finalMessage)
        }
    }

    /**
     * 带持久化的debug日志
     */
    override fun debugWithPersist(tag: String, msg: String?, persist: Boolean) {
        debug(tag, msg)
        // The database entry does not depend on the level check, keeps msg without the module
        // prefix, turns null into an empty string and always uses the tag "app", not the caller's
        // tag.
        if (persist && isDatabaseEnabled()) {
            LogWriter.enqueue(
                LogEntity(
                    time = Date(),
                    level = "d",
                    tag = "app",
                    msg = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    /**
     * 带持久化的info日志
     */
    override fun infoWithPersist(tag: String, msg: String?, persist: Boolean) {
        info(tag, msg)
        if (persist && isDatabaseEnabled()) {
            // Same path as debugWithPersist with level code "i"; the warn, error and verbose
            // variants use "w", "e" and "v".
            LogWriter.enqueue(
                LogEntity(
                    time = Date(),
                    level = "i",
                    tag = "app",
                    msg = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    /**
     * 带持久化的warn日志
     */
    override fun warnWithPersist(tag: String, msg: String?, persist: Boolean) {
        w(tag, msg)
        if (persist && isDatabaseEnabled()) {
            LogWriter
                .enqueue(
                    LogEntity(
                        time = Date(),
                        level = "w",
                        tag = "app",
                        msg = msg ?: "",
                        pid = Process.myPid().toString(),
                        threadId = Thread.currentThread().id.toString()
                    )
                )
        }
    }

    /**
     * 带持久化的error日志
     */
    override fun errorWithPersist(tag: String, msg: String?, persist: Boolean) {
        error(tag, msg)
        if (persist && isDatabaseEnabled()) {
            LogWriter.enqueue(
                LogEntity(
                    time = Date(),
                    level = "e",
                    tag = "app",
                    msg = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    /**
     * 带持久化的verbose日志
     */
    override fun verboseWithPersist(tag: String, msg: String?, persist: Boolean) {
        verbose(tag, msg)
        if (persist && isDatabaseEnabled()) {
            LogWriter.enqueue(
                LogEntity(
                    time = Date(),
                    level = "v",
                    tag = "app",
                    msg = msg ?: "",
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    /**
     * 带持久化的异常日志
     */
    override fun exceptionWithPersist(tag: String, throwable: Throwable?, msg: String?, persist: Boolean) {
        exception(tag, throwable, msg)
        if (persist && isDatabaseEnabled()) {
            // The stored text joins msg and trace with no separator, unlike exception(), which
            // adds the prefix and puts " :\n" between them.
            val fullMsg = buildString {
                append(msg ?: "")
                append(throwable?.stackTraceToString() ?: "")
            }
            LogWriter.enqueue(
                LogEntity(
                    time = Date(),
                    level = "exp",
                    tag = "app",
                    msg = fullMsg,
                    pid = Process.myPid().toString(),
                    threadId = Thread.currentThread().id.toString()
                )
            )
        }
    }

    fun modulePrefix(): String {
        // Blank names count as absent; "net" gives "[:net] ", whose trailing space separates it
        // from the message.
        return if (moduleName.isNullOrBlank()) ""
        else "[:$moduleName] "
    }
}
