/*
 * Builds per-service locations under the app's internal filesDir; logFile is the "log" entry
 * inside serviceDir, for example filesDir/service/<service>/log.
 */
package app.log5

import android.content.Context
import java.io.File

/**
 * 服务目录布局：filesDir/service/<service>/log。
 */
object LogPaths {

    @JvmStatic
    fun logFile(context: Context, service: String): File =
        File(serviceDir(context, service), "log")

    @JvmStatic
    fun serviceDir(context: Context, service: String): File =
        File(context.filesDir, "service/$service")
}
