/*
 * Builds ProcessInfo protos that describe this app's processes. findSameUidProcesses asks
 * ActivityManager for running processes that share the app's uid. getCurrentProcess picks the
 * entry with this process's pid, and if there is none it builds one from the process name lookup.
 */
package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.ProcessProto

object ProcessHelper {
    fun createProcessInfo(processName: String, pid: Int, importance: Int): ProcessProto.ProcessInfo {
        return buildProcessInfo(processName, pid, importance, isDefaultProcess = false)
    }

    /**
     * The defaults give pid and importance 0 and mark the process as not the default one.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isDefaultProcess: Boolean = false,
    ): ProcessProto.ProcessInfo {
        return ProcessProto.ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setIsDefaultProcess(isDefaultProcess)
            .build()
    }

    fun findSameUidProcesses(context: Context): List<ProcessProto.ProcessInfo> {
        val applicationInfo = context.getApplicationInfo()

        // A missing ActivityManager or a null process list gives an empty list instead of an
        // error, and null entries are dropped.
        return ((context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses ?: emptyList())
            .filterNotNull()
            .filter { it.uid == applicationInfo.uid }
            .map {
                ProcessProto.ProcessInfo.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setIsDefaultProcess(it.processName == applicationInfo.processName)
                    .build()
            }
    }

    fun getCurrentProcess(context: Context): ProcessProto.ProcessInfo {
        val myPid = Process.myPid()
        return findSameUidProcesses(context).find { it.pid == myPid }
            ?: buildProcessInfo(getProcessName(), myPid)
    }

    fun getProcessName(): String {
        // API 33 and up use Process.myProcessName, API 28 to 32 use Application.getProcessName,
        // and older levels get an empty string.
        return when {
            Build.VERSION.SDK_INT >= 33 -> Process.myProcessName()
            Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ""
            else -> ""
        }
    }
}
