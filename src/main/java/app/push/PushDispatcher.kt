/*
 * Singleton that routes push client ids and received push messages to PushManager observers and to
 * the registration API. initialize binds an IPC service, and serviceConnection stores its proxy in
 * ipcService. In a non-main process with multi-process enabled, dispatchClientId forwards over
 * that proxy, so initialize must have been called and the bind completed first. In the main
 * process, guest mode notifies and reports on every call. Logged-in mode keeps one id per service
 * type in reportedClientIds; dispatchLogout clears that map, and getClientId reads it.
 */
package app.push

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.obrovan.base.push.aidl.MlPushIpcService
import com.obrovan.base.push.bean.PushData
import com.obrovan.base.push.constant.PushServiceType
import http.HttpClient
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import manager.IpcService
import push.manager.PushLoggerHolder
import push.manager.PushManager
import app.util.NetworkUtils

object PushDispatcher : PushCallback {

    private val TAG = PushDispatcher::class.java.simpleName
    /**
     * Stays null until onServiceConnected runs, because binding is asynchronous; until then IPC
     * forwarding sends nothing.
     */
    private var ipcService: IpcService? = null
    /**
     * Keyed by PushServiceType name and filled only on the logged-in path. The concurrent map
     * allows the unlocked first read, and lock guards the check-then-store.
     */
    private val reportedClientIds = ConcurrentHashMap<String, String>()
    private val lock: Any = Any()

    /**
     * ipc
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // asInterface returns a local object when the binder lives in the same process, and a
        // proxy otherwise.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            ipcService = IpcService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }


    /**
     * SupervisorJob keeps one failed report coroutine from cancelling the others. No dispatcher is
     * given, so launches run on Dispatchers.Default.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + CoroutineName("mlPush")) }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. A failed bind is only
     * logged and leaves ipcService null.
     */
    fun initialize(context: Context) {
        try {
            context.bindService(
                Intent(context, MlPushIpcService::class.java),
                serviceConnection,
                Context.BIND_AUTO_CREATE
            )
            PushLoggerHolder.logger.i(
                TAG,
                "initialize :: ipc service bind"
            )
        } catch (e: Exception) {
            PushLoggerHolder.logger.exception(TAG, e, "initialize :: exp")
        }
    }

    override fun dispatchClientId(type: PushServiceType, clientId: String?, source: String) {
        // Used only in log text; it is null when no app context is set.
        val processName = PushManager.appContext?.let { NetworkUtils.getProcessName(it) }
        val context = PushManager.appContext
        // With no context the process and config cannot be checked, so the id is dropped.
        if (context == null) {
            PushLoggerHolder.logger.e(
                TAG,
                "dispatchReceiveClientId :: [$processName] IPC-CALL send from other process, type = $type, clientId = $clientId, context is null"
            )
            return
        } else if (PushManager.config.isMultiProcessEnabled() && !NetworkUtils.isMainProcess(context)) {
            // Outside the main process the client id is forwarded over IPC
            try {
                // The type is sent by enum name. If the bind has not completed, the safe call
                // skips sending, and the log shows success = false.
                ipcService?.sendClientId(clientId, type.name)
                PushLoggerHolder.logger.w(
                    TAG,
                    "dispatchReceiveClientId :: [$processName] IPC-CALL send from other process, type = $type, clientId = $clientId, success = ${ipcService != null}"
                )
            } catch (e: Exception) {
                PushLoggerHolder.logger.exception(TAG, e, "dispatchReceiveClientId :: [$processName] IPC-CALL exp, type = $type, clientId = $clientId")
            }
            return
        } else {
            // Guest mode has no de-duplication, so every call notifies observers and may report.
            // The return keeps it out of the logged-in path.
            if (PushManager.config.isGuestModeEnabled()) {
                PushLoggerHolder.logger.infoWithPersist(
                    TAG,
                    "dispatchClientId :: [$processName] serviceType = $type, clientId = $clientId, source = $source",
                    true
                )
                PushManager.observers.onEach {
                    it.onReceiveClientId(type, clientId)
                }
                if (PushManager.config.isReportEnabled()) {
                    // Blank ids still reach observers but are never reported.
                    if (!clientId.isNullOrBlank()) {
                        if (HttpClient.isInitialized()) {
                            scope.launch {
                                HttpClient
                                    .create(PushApi::class.java)
                                    ?.registerGuestDevice(clientId, type.v2)
                                    ?.request()
                            }
                        }
                    }
                }
                return
            }

            // A not-logged-in call stores nothing, so the id must be dispatched again after login.
            if (PushManager.isLoggedIn) {
                // The unlocked read skips the lock for repeats. The re-check under lock stops two
                // concurrent callers for one type from both notifying and reporting.
                val reportedClientId = reportedClientIds[type.name]
                if (reportedClientId.isNullOrBlank()) {
                    synchronized(lock) {
                        val reported = reportedClientIds[type.name]
                        if (reported.isNullOrBlank()) {
                            // Null or blank is stored as "", which still passes the isNullOrBlank
                            // check later. Example: null stores "", then "abc" is accepted and
                            // stored, and a later "abc" or "xyz" is ignored until logout clears
                            // the map.
                            reportedClientIds[type.name] = clientId ?: ""
                            PushLoggerHolder.logger.infoWithPersist(
                                TAG,
                                "dispatchClientId :: [$processName] serviceType = $type, clientId = $clientId, source = $source",
                                true
                            )
                            PushManager.observers.onEach {
                                it.onReceiveClientId(type, clientId)
                            }
                            if (PushManager.config.isReportEnabled()) {
                                if (HttpClient.isInitialized() && !clientId.isNullOrBlank()) {
                                    scope.launch {
                                        HttpClient
                                            .create(PushApi::class.java)
                                            ?.registerGuestDevice(clientId, type.v2)
                                            ?.request()
                                    }
                                }
                            }
                            clientId.isNullOrBlank()
                        } else {
                            // Another caller stored an id for this type between the unlocked read
                            // and taking the lock.
                            PushLoggerHolder.logger.debugWithPersist(
                                TAG,
                                "dispatchClientId :: [$processName] serviceType = $type, source = $source, ignored repeat, reported = $reported",
                                true
                            )
                        }
                    }
                } else {
                    PushLoggerHolder.logger.debugWithPersist(
                        TAG,
                        "dispatchClientId :: [$processName] serviceType = $type, source = $source, ignored repeat, reported = $reportedClientId",
                        true
                    )
                }
            } else {
                PushLoggerHolder.logger.errorWithPersist(
                    TAG,
                    "dispatchClientId :: [$processName] serviceType = $type, source = $source, not login",
                    true
                )
            }
        }
    }

    fun dispatchLogin(pushServices: List<PushService>) {
        PushLoggerHolder.logger.i(TAG, "dispatchLogin ::")

        val context = PushManager.appContext
        if (!NetworkUtils.isMainProcess(context)) return
    }

    /**
     * 退出方法，取消注册所有的push
     */
    fun dispatchLogout(pushServices: List<PushService>, token: String) {
        // Cleared before the process check, so the map resets in every process, and the next
        // logged-in dispatch is treated as new.
        reportedClientIds.clear()
        PushLoggerHolder.logger.i(TAG, "dispatchLogout ::")

        val context = PushManager.appContext
        // Only the main process sends the unregister requests.
        if (!NetworkUtils.isMainProcess(context)) return

        // 调用接口后台删除
        if (PushManager.config.isReportEnabled() && token.isNotEmpty() && HttpClient.isInitialized()) {
            scope.launch {
                // Each service is re-registered under the user's token with an empty device token.
                // The requests are issued in list order from one coroutine.
                pushServices.map { item ->
                    HttpClient
                        .create(PushApi::class.java)
                        ?.registerDevice(token, item.getServiceType().v2, "")
                        ?.request()
                }
            }
        }
    }

    /**
     * Observers receive defaultType pushes always and other types only when vendor push is
     * enabled. Example: a vendor type with vendor push disabled is logged but delivered to no
     * observer.
     */
    fun dispatchReceivedPush(serviceType: PushServiceType, pushData: PushData) {
        val time: Long = System.currentTimeMillis()
        PushLoggerHolder.logger.infoWithPersist(
            TAG,
            "dispatchReceivedPush :: serviceType = $serviceType, pushData = ${pushData.content}",
            true
        )
        PushManager.observers.onEach {
            if (serviceType == PushServiceType.defaultType || PushManager.config.isVendorPushEnabled()) {
                it.onReceivePush(serviceType, pushData)
            }
        }
        // Logs the elapsed milliseconds and the content length, which is null when content is
        // null.
        PushLoggerHolder.logger.v(
            TAG,
            "dispatchReceivedPush :: cost ${System.currentTimeMillis() - time}ms for String(${pushData.content?.length})"
        )
    }

    /**
     * Returns "" when nothing is stored, which includes every guest-mode dispatch, since that path
     * never writes the map.
     */
    fun getClientId(type: PushServiceType): String {
        return reportedClientIds[type.name] ?: ""
    }

}
