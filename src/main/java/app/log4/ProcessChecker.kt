/*
 * Works out whether the code runs in the app's main process by comparing the current process name
 * with the package name. The check runs when the object loads and its result is cached. It only
 * counts as done once a non-blank name and an app context are both available. Until then, every
 * isMainProcess call runs the check again and returns false meanwhile.
 */
package app.log4

import android.app.Application
import android.os.Build
import android.os.Process
import app.log2.LogManager
import app.log2.LoggerHolder.logger
import java.io.BufferedReader
import java.io.FileReader

object ProcessChecker {

    private val tag = ProcessChecker::class.java.simpleName

    @Volatile
    private var initialized = false

    private var processName = ""

    private var mainProcess = false

    init {
        initialize()
    }

    fun readProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()

        // Older devices: read the name from /proc/<pid>/cmdline
        var procName = ""
        try {
            val pid = Process.myPid()
            val reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            reader.use { bufferedReader ->
                procName = bufferedReader.readLine()
                if (procName.isNotBlank()) {
                    // cmdline pads the name with NUL bytes, which sort below ' ' and so are
                    // trimmed off here.
                    procName = procName.trim { it <= ' ' }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // Stays an empty string when the file can't be read, which leaves initialize unfinished.
        return procName
    }

    @Synchronized
    private fun initialize() {
        logger.i(tag, "initialized()")

        if (initialized) {
            logger.d(tag, "initialize :: already initialized, skipped")
            return
        }

        processName = readProcessName() ?: ""
        logger.d(tag, "initialize :: processName = $processName")

        if (processName.isNotBlank()) {
            val app = LogManager.getAppContext()
            if (app != null) {
                mainProcess = app.packageName == processName
                logger.d(tag, "initialize :: isMainProcess = $mainProcess")
            } else return

            // Reached only with a non-blank name and a context, so a blank name or missing context
            // leaves the object uninitialized for a later retry.
            initialized = true
        }
    }

    fun isMainProcess(): Boolean {
        if (!initialized) initialize()
        return mainProcess
    }
}
