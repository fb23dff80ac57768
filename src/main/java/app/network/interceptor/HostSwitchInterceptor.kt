/*
 * Sends requests to a backup host after a DNS failure on a listed host. intercept reads the shared
 * backupHost; when it is set, only the host of each request URL is swapped, otherwise the request
 * goes out unchanged. When the chain throws UnknownHostException and NetworkChecker.shouldSwitch
 * allows it, switchHost stores the first configured host that resolves. The exception is rethrown
 * either way, so the failing call still fails and only later calls use the new host.
 */
package app.network.interceptor

import android.os.SystemClock
import app.config.AppConfig
import logging.LoggerHolder
import app.connectivity.NetworkChecker
import okhttp3.Interceptor
import okhttp3.Response
import java.net.InetAddress
import java.net.UnknownHostException

// 网络异常时自动切换域名
class HostSwitchInterceptor : Interceptor {
    private val tag = HostSwitchInterceptor::class.java.simpleName
    /**
     * Volatile so intercept can read it without locking; it is written only inside the lock in
     * switchHost, and it becomes null when no listed host resolves.
     */
    @Volatile
    private var backupHost: String? = null

    private fun getHostList() = AppConfig.get().networkConfig().hostSwitch().hostList()

    /**
     * Resolves the name with InetAddress.getByName and returns false only on UnknownHostException;
     * any other exception still counts as available.
     */
    private fun isHostAvailable(host: String?): Boolean {
        var available = true
        LoggerHolder.logger().debug(tag, "isHostAvailable( host = $host )")
        try {
            InetAddress.getByName(host)
        } catch (e: Exception) {
            e.printStackTrace()
            available = if (e is UnknownHostException) {
                false
            } else {
                true
            }
        }
        return available
    }

    private fun switchHost(currentHost: String) {
        // 仅仅只对预设地址里面的域名做异常切换处理，其它域名不进行切换
        if (getHostList().contains(currentHost).not()) {
            val message = "switchHost :: un-listed host should not be switched, skipped"
            LoggerHolder.logger().info(tag, message)
            return
        }
        LoggerHolder.logger().debug(tag, "switchHost( currentHost = $currentHost )")
        val switchedHost = backupHost
        if (!switchedHost.isNullOrBlank() && switchedHost != currentHost) {
            LoggerHolder.logger().info(
                tag,
                "switchHost :: some other request already switch host to: $switchedHost, skipped"
            )
            return
        }
        // Checked again under the lock, after the unlocked check above, so requests that fail
        // together pick a host only once.
        synchronized(this) {
            val latestHost = backupHost
            if (!latestHost.isNullOrBlank() && latestHost != currentHost) {
                LoggerHolder.logger().info(
                    tag,
                    "switchHost ::host already switched: $backupHost, skipped"
                )
                return
            }
            // 切换域名
            backupHost = getHostList().firstOrNull { isHostAvailable(it) }
            LoggerHolder.logger().infoWithPersist(
                tag, "switchHost :: switched to: $backupHost",
                true
            )
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = SystemClock.elapsedRealtime()
        val host = backupHost
        // When a backup is in use it is treated as the failing host, so a backup that stops
        // resolving can trigger another switch.
        val currentHost = if (!host.isNullOrBlank()) host else chain.request().url().host()
        try {
            return if (!host.isNullOrBlank()) {
                LoggerHolder.logger().warn(tag, "intercept :: using backup host: $host")
                val req = chain.request().newBuilder()
                val url = chain.request().url().newBuilder().host(host).build()
                req.url(url)
                val newRequest = req.build()
                if (AppConfig.get().isDebug()) {
                    val diff = SystemClock.elapsedRealtime() - startTime
                    LoggerHolder.logger().verbose(
                        tag,
                        "intercept :: process : url = ${url.encodedPath()}, uid = ${newRequest.headers("noncestr")}, cost = $diff"
                    )
                }
                chain.proceed(req.build())
            } else {
                chain.proceed(chain.request())
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            LoggerHolder.logger().errorWithPersist(
                tag, "intercept :: currentHost: $currentHost is unReachable, switching", true
            )
            if (NetworkChecker.shouldSwitch(AppConfig.isHostSwitchAllowed()).not()) {
                throw e
            }
            switchHost(currentHost)
            throw e
        }
    }
}
