/*
 * Small environment helpers: a network-availability check, the process name read once from
 * /proc/self/cmdline and then cached, and a heap snapshot in megabytes taken from the Java
 * runtime. The cached name is a plain field with no locking, so two threads calling for the first
 * time may both read the file.
 */
package com.ralnevan.core.reporter.utils

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import java.io.FileInputStream

internal object EnvironmentUtils {

    /**
     * A null or empty value means the name is read again on the next call.
     */
    private var sProcessName: String? = null

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false, as does a null context.
        return connectivityManager.activeNetworkInfo?.isAvailable ?: false
    }

    private fun getCurrentProcessNameInternal(): String? {
        var fileInputStream: FileInputStream? = null
        return try {
            fileInputStream = FileInputStream("/proc/self/cmdline")
            val buffer = ByteArray(256)
            var len = 0
            var b: Int
            // Reading stops at the first zero byte, which ends the first argument in cmdline, or
            // after 256 bytes, so longer names are cut short.
            while (fileInputStream.read().also { b = it } > 0 && len < buffer.size) {
                buffer[len++] = b.toByte()
            }
            if (len > 0) {
                // An empty read gives null, not an empty string.
                String(buffer, 0, len, Charsets.UTF_8)
            } else null
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } finally {
            try {
                fileInputStream?.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getCurrentProcessName(): String? {
        // isEmpty covers both an unset value and an earlier null result, so a failed read is tried
        // again on later calls.
        if (TextUtils.isEmpty(sProcessName)) {
            sProcessName = getCurrentProcessNameInternal()
        }
        return sProcessName
    }

    class MemoryInfo(
        // 总内存
        var totalSize: Long,
        var useSize: Long,
        var freeSize: Long,
        var useRate: Float,
    ) {
        override fun toString(): String {
            return """
                total:$totalSize,
                use:$useSize,
                free:$freeSize,
                rate:$useRate
            """.trimIndent()
        }
    }

    /**
     * total is the most heap the VM may grow to, and used is the allocated heap minus its free
     * part. For example, a limit of 256, 64 allocated and 16 free gives used 48 and rate 0.1875.
     * Integer division rounds each value down to whole megabytes.
     */
    fun getMemoryInfo(): MemoryInfo {
        val runtime = Runtime.getRuntime()
        val total = runtime.maxMemory() / 1024 / 1024
        val free = runtime.freeMemory() / 1024 / 1024
        val used = (runtime.totalMemory() / 1024 / 1024) - free
        return MemoryInfo(total, used, free, used.toFloat() / total)
    }
}
