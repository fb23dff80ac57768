/*
 * Prepares WebView for use in several processes of the app. initTbs configures WebRouter with
 * fixed values, and setupWebView delegates to setWebViewSuffix2. On Android P and above,
 * setWebViewSuffix2 first clears stale "webview_data.lock" files. It does this in every directly
 * listed data subdirectory whose path contains "webview", deleting a file only when tryLock
 * succeeds. Then, in a non-main process, it gives WebView a data directory suffix equal to the
 * process name. Android allows that suffix only before WebView is first used in the process, so
 * this must run early.
 */
package app.im

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import app.log2.LogFacade
import app.util.LanguageUtils
import app.util.NetworkUtils
import app.webbridge.JsBridge
import app.webview.WebRouter
import com.core.common.utils.CommonUtils
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.OverlappingFileLockException

object WebViewInitializer {
    private val TAG = WebViewInitializer::class.java.simpleName

    /**
     * apply runs buildConfig with the new Config as receiver before WebRouter.initialize receives
     * it.
     */
    fun initTbs(context: Context) {
        WebRouter.initialize(context, WebRouter.Config().apply {
            buildConfig()
        })
    }

    fun setupWebView(context: Context) {
        setWebViewSuffix2(context)
    }

    /**
     * An extension on WebRouter.Config so the fields can be assigned directly; userAgent takes the
     * app language string.
     */
    private fun WebRouter.Config.buildConfig() {
        debug = false
        channel = "market_guanwang"
        gameUrl = "YOUR_APP_ID"
        baseUrl = "misslive-4.1.9"
        trackerClass = JsBridge::class.java
        userAgent = LanguageUtils.getAppLanguage()
    }

    /**
     * Lock cleanup runs in every process on P+, the main process included, before the process
     * check. A process named "pkg:web" under package "pkg" gets suffix "pkg:web"; the main process
     * keeps the default directory.
     */
    fun setWebViewSuffix2(context: Context) {
        LogFacade.info(TAG, "setWebViewSuffix() start")
        // Android P 及以上，非主进程使用以进程名为后缀的独立 WebView 数据目录
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 首先清理可能的锁文件
            tryCleanupLockFiles(context)

            if (!NetworkUtils.isMainProcess(context)) {
                val processName = NetworkUtils.getProcessName(context)
                if (TextUtils.isEmpty(processName)) {
                    LogFacade.errorWithPersist(TAG, "setWebViewSuffix :: current process name is empty", true)
                    return
                }
                if (!TextUtils.isEmpty(processName) && CommonUtils.getAppContext().packageName != processName) {
                    try {
                        LogFacade.info(TAG, "setWebViewSuffix :: setting data directory suffix for process: $processName")
                        // Throws IllegalStateException if WebView was already used in this process
                        // or the suffix was set before; the catch only logs it.
                        WebView.setDataDirectorySuffix(processName)
                        LogFacade.info(TAG, "setWebViewSuffix :: successfully set data directory suffix")
                    } catch (e: Exception) {
                        LogFacade.errorWithPersist(TAG, "setWebViewSuffix :: failed to set data directory suffix, exp = ${e.message}", true)
                        e.printStackTrace()
                    }
                }
            }
        }
        LogFacade.info(TAG, "setWebViewSuffix() end")
    }

    /**
     * 尝试清理 WebView 数据目录下的锁文件
     */
    fun tryCleanupLockFiles(context: Context) {
        LogFacade.info(TAG, "tryCleanupLockFiles :: start")
        // Checked again here because context.dataDir and the cleanup are meant for P+ even when
        // this is called directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogFacade.info(TAG, "tryCleanupLockFiles :: Android version < P, skip")
            return
        }

        try {
            val dataDir = context.dataDir
            if (dataDir == null || !dataDir.exists()) {
                LogFacade.error(TAG, "tryCleanupLockFiles :: data directory is null or not exists")
                return
            }

            // Only direct children are scanned, and the case-insensitive match is on the whole
            // absolute path; for example "app_webview" matches.
            val webViewDirs = dataDir.listFiles()?.filter { 
                it.isDirectory && it.absolutePath.contains("webview", ignoreCase = true)
            }
            
            // listFiles returns null on an I/O error.
            if (webViewDirs == null) {
                LogFacade.error(TAG, "tryCleanupLockFiles :: failed to list files in data directory")
                return
            }

            // cleanupLockFileInDirectory catches its own exceptions, so one failing directory does
            // not stop the rest.
            webViewDirs.forEach { dir ->
                LogFacade.info(TAG, "tryCleanupLockFiles :: checking webview dir = ${dir.absolutePath}")
                cleanupLockFileInDirectory(dir)
            }
        } catch (e: Exception) {
            LogFacade.error(TAG, "tryCleanupLockFiles :: unexpected error: ${e.message}")
            e.printStackTrace()
        }
        LogFacade.info(TAG, "tryCleanupLockFiles :: end")
    }

    /**
     * 尝试清理指定目录下的锁文件，并创建新的锁文件
     */
    fun cleanupLockFileInDirectory(directory: java.io.File) {
        // Only this one file name is handled; without it the directory is left untouched.
        val lockFile = File(directory, "webview_data.lock")
        if (!lockFile.exists()) {
            LogFacade.info(TAG, "cleanupLockFileInDirectory :: lock file not exists in ${directory.name}")
            return
        }

        LogFacade.info(TAG, "cleanupLockFileInDirectory :: found lock file: ${lockFile.absolutePath}")
        
        try {
            // use closes the channel and file even on the early return below.
            RandomAccessFile(lockFile, "rw").use { raf ->
                raf.channel.use { channel ->
                    // 尝试获取锁来验证文件是否被占用
                    val lock = channel.tryLock()
                    // tryLock gives null when another process holds the lock; if this process
                    // already holds one, it throws OverlappingFileLockException, which is caught
                    // below. The return leaves the whole function.
                    if (lock == null) {
                        LogFacade.warn(TAG, "cleanupLockFileInDirectory :: lock is held by another process, skip")
                        return
                    } else {
                        // The lock is released at once. Only a free lock falls through
                        // to the deletion below.
                        lock.use {
                            LogFacade.info(TAG, "cleanupLockFileInDirectory :: successfully acquired and released lock")
                        }
                    }
                }
            }
            
            // 删除并重新创建锁文件
            if (lockFile.exists()) {
                // Deletion happens after the file is closed; createNewFile leaves a new empty lock
                // file.
                if (lockFile.delete()) {
                    LogFacade.info(TAG, "cleanupLockFileInDirectory :: deleted stale lock file")
                    if (lockFile.createNewFile()) {
                        LogFacade.info(TAG, "cleanupLockFileInDirectory :: recreated lock file")
                    }
                } else {
                    LogFacade.warn(TAG, "cleanupLockFileInDirectory :: failed to delete lock file, it may still be in use")
                }
            }
        } catch (e: OverlappingFileLockException) {
            // Nothing is deleted when the lock is held within this process.
            LogFacade.warn(TAG, "cleanupLockFileInDirectory :: lock already held in current process: ${e.message}")
        } catch (e: Exception) {
            // Any other error falls back to deleting and recreating the file without the lock
            // check.
            LogFacade.error(TAG, "cleanupLockFileInDirectory :: error processing lock file: ${e.message}")
            e.printStackTrace()
            
            // 发生错误时尝试强制删除并重新创建
            try {
                if (lockFile.exists() && lockFile.delete()) {
                    lockFile.createNewFile()
                    LogFacade.info(TAG, "cleanupLockFileInDirectory :: recreated lock file after error")
                }
            } catch (e2: Exception) {
                LogFacade.error(TAG, "cleanupLockFileInDirectory :: failed to recreate lock file: ${e2.message}")
            }
        }
    }
}
