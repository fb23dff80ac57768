/*
 * Holds the LogConfig that every logger reads and runs setup. initialize applies the caller's
 * configure block and starts Mars xlog when enabled. It marks itself initialized only when
 * database logging is on and this is the main process or multi-process database use is allowed,
 * then trims the database. Trimming runs on a new background thread, while cleanXLogFiles deletes
 * old files on the calling thread. Its own progress messages go through LoggerHolder.logger and so
 * pass the same config checks.
 */
package app.log2

import android.content.Context
import app.log3.LogConfig
import app.log4.ProcessChecker
import com.base.log.db.LogDb
import com.tencent.mars.Mars
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import java.io.File
import java.lang.ref.WeakReference

object LogManager {

    private val TAG: String = LogManager::class.java.getSimpleName()

    /**
     * Shared mutable config; reads before initialize see its defaults, and the configure block
     * edits this same instance.
     */
    @JvmField
	val config: LogConfig = LogConfig()

    /**
     * Weak, so getAppContext returns null once the context is collected; passing a null context to
     * initialize keeps the earlier reference.
     */
    private var contextRef: WeakReference<Context?>? = null

    /**
     * Volatile so that other threads calling isInitialized see the value set in initialize.
     */
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context?, configure: ((LogConfig) -> Unit)?) {
        if (context != null) {
            // 使用弱引用防止内存泄漏
            this.contextRef = WeakReference<Context?>(context)
        }

        // 应用配置
        if (configure != null) {
            // Runs before enableXlog and writeToDb are read, so any settings it changes decide the
            // rest of initialize.
            configure.invoke(this.config)
        }

        if (config.enableXlog) {
            this.initMarsXlog(context)
        }


        // 检查数据库是否被禁用
        if (!config.writeToDb) {
            // Returns before initialized is set; nothing ever resets it, so a true value from an
            // earlier call stays.
            LoggerHolder.logger.info(TAG, ("initialize"
                    + " :: database is disabled, skipped"))
            return
        }

        // 检查多进程限制
        if (!ProcessChecker.isMainProcess() && !config.enableDbForMultiProcess) {
            LoggerHolder.logger.info(TAG, ("initialize"
                    + " :: multi-process database is disabled, skipped"))
            return
        }

        initialized = true

        LoggerHolder.logger.info(TAG, "initialize()")

        // 启动清理任务
        stripDatabase()

        LoggerHolder.logger.info(TAG, ("initialize :: finished"))
    }


    @JvmStatic
    fun stripDatabase() {
        LoggerHolder.logger.info(TAG, "stripDatabase()")
        // Checks again on its own, so even with enableDbForMultiProcess set, trimming happens only
        // in the main process.
        if (!ProcessChecker.isMainProcess() || !config.writeToDb) {
            LoggerHolder.logger.info(TAG, ("stripDatabase"
                    + " :: database is disabled or not in Main-Process"))
            return
        }

        // A new thread is started on each call and never joined, so initialize returns before the
        // trim finishes.
        Thread(Runnable {
            try {
                LogDb.inTransaction(object : Function1<LogDb, Unit> {
                    override fun invoke(logDb: LogDb) {
                        val newest = logDb.logDao.getNewest()
                        val newestId = newest?.id
                            ?: 0L
                        LoggerHolder.logger.info(TAG, ("stripDatabase"
                                + " :: first id = "
                                + newestId))

                        // Ids above newestId - maxDbLineCount are kept. For example, newestId 12000
                        // and a max of 10000 delete ids <= 2000. A null row gives 0, so nothing is
                        // deleted.
                        val deleteUpTo = newestId - config.maxDbLineCount
                        if (deleteUpTo > 0) {
                            LoggerHolder.logger.info(TAG, ("stripDatabase"
                                    + " :: deleting id <= "
                                    + deleteUpTo))
                            logDb.logDao.deleteUpTo(deleteUpTo)
                        }
                        LoggerHolder.logger.info(TAG, ("stripDatabase"
                                + " :: finished"))
                    }
                })
            } catch (e: Exception) {
                // Exceptions from the transaction are caught here rather than left to the thread's
                // uncaught handler; the log line omits the cause, which printStackTrace writes to
                // stderr.
                LoggerHolder.logger.error(TAG, ("stripDatabase"
                        + " :: failed with exception"))
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * 清理指定路径和天数的 Xlog 日志文件
     */
    fun cleanXLogFiles(logDirPath: String?, daysToKeep: Int) {
        try {
            // A null path makes File throw, and the catch below turns that into an error log.
            val logDir = File(logDirPath)
            if (!logDir.exists() || !logDir.isDirectory()) {
                LoggerHolder.logger.info(TAG, ("cleanXLogFiles"
                        + " :: log directory not exists"))
                return
            }

            val currentTime = System.currentTimeMillis()
            // Converted to Long before multiplying, so large day counts don't overflow Int; 7 days
            // give 604,800,000 ms. Only plain files strictly older than that are deleted, and
            // subdirectories are not entered.
            val millis = daysToKeep.toLong() * 24 * 60 * 60 * 1000L

            val files = logDir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.isFile()) {
                        if ((currentTime - file.lastModified()) > millis) {
                            val deleted = file.delete()
                            if (deleted) {
                                LoggerHolder.logger.info(TAG, ("cleanXLogFiles"
                                        + " :: deleted old log file: "
                                        + file.getName()))
                            } else {
                                LoggerHolder.logger
                                    .w(
                                        TAG,
                                        "cleanXLogFiles :: failed to delete: " + file.getName()
                                    )
                            }
                        }
                    }
                }
            }
            LoggerHolder.logger.info(TAG, ("cleanXLogFiles"
                    + " :: cleanup completed"))
        } catch (e: Exception) {
            LoggerHolder.logger.error(
                TAG,
                "cleanXLogFiles :: failed with exception: " + e.message
            )
            e.printStackTrace()
        }
    }

    /**
     * 日志事件回调
     */
    fun onLogEvent(level: String, tag: String, log: String) {
        // 这里可以添加自定义的日志事件处理逻辑
    }

    // ===== 状态查询方法 =====

    /**
     * 获取应用Context
     */
    fun getAppContext(): Context? {
        return if (contextRef != null) contextRef!!.get() else null
    }

    /**
     * 检查是否已初始化
     */
    val isInitialized: Boolean
        get() = initialized

    /**
     * 初始化Mars日志库
     */
    fun initMarsXlog(context: Context?) {
        // Without a context, or outside the main process, it skips all xlog setup and file cleanup
        // without logging anything.
        if (context == null) return
        // 只在主进程初始化Mars日志
        if (!ProcessChecker.isMainProcess()) return

        try {
            Mars.loadDefaultMarsLibrary()
            val logPath = context
                .getFilesDir()?.getCanonicalPath() + File.separator + "iweeLog"
            Log.setLogImp(Xlog())

            // 配置Mars日志
            val uid = if (config.xlogUid != null) config.xlogUid else "unknown"
            val name = if (config.debug)
                config.xlogLogPrefix + "_test_" + uid
            else
                config.xlogLogPrefix + "_" + uid

            // Debug opens console output and passes an empty key; the other branch closes the
            // console and passes xlogKey, or an empty string when xlogKey is null.
            if (config.debug) {
                Log.setConsoleLogOpen(true)
                Log.appenderOpen(
                    1,
                    0,
                    "",
                    logPath,
                    name,
                    config.xlogCacheDays,
                    ""
                )
            } else {
                Log.setConsoleLogOpen(false)
                Log.appenderOpen(
                    2,
                    0,
                    "",
                    logPath,
                    name,
                    config.xlogCacheDays,
                    config.xlogKey ?: ""
                )
            }

            // 清理过期的日志文件
            cleanXLogFiles(logPath, config.xlogCacheDays)
            // A second fixed directory beside the xlog one is pruned with its own 7-day limit.
            cleanXLogFiles(
                context.getFilesDir()
                    ?.getCanonicalPath() + File.separator + "zylog",
                7
            )

            LoggerHolder.logger.info(TAG, "Mars xlog initialized successfully")
        } catch (e: Exception) {
            // Failures are only logged; steps already taken, such as setLogImp, stay in effect,
            // and initialize goes on.
            LoggerHolder.logger.error(TAG, "Mars xlog init failed: " + e.message)
        }
    }
}
