/*
 * Wraps the Play Core in-app update API for one activity. Each check method builds a new
 * AppUpdateManager from the activity's base context, fetches AppUpdateInfo asynchronously, and
 * logs and tracks it before acting in the success listener. checkUpdate only reports availability;
 * the other two start a flexible or immediate flow. A flexible flow registers one install-state
 * listener, which opens the install dialog when the download finishes; that dialog calls
 * completeUpdate. The host must forward onActivityResult, which calls onDestroy to unregister the
 * listener after a cancel or failure.
 */
package app.update

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.ralnevan.core.ApmService
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils
import com.core.update.R
import com.core.update.ui.UpdateImmediateDialog
import com.core.update.ui.UpdateInstallDialog
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dialog.NavigationDelegate
import dialog.presentDialog
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import app.appupdate.UpdateManagerFactory

/**
 * Google 应用更新工具封装,支持应用内更新
 */
class AppUpdateChecker(private val activity: Activity?) : UpdateController {

    /**
     * Replaced on every check call, so completeUpdate in the install dialog runs on the manager
     * from the latest check, not necessarily the one that started the download.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Built at most once until onDestroy clears it; while it is non-null, later flexible starts
     * reuse it and do not register again.
     */
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * The manager the listener was registered on, kept so it can be unregistered from the same one.
     */
    private var listenerManager: AppUpdateManager? = null

    companion object {

        private val TAG = AppUpdateChecker::class.java.simpleName
        /**
         * Request code passed to startUpdateFlowForResult; onActivityResult ignores any other
         * code.
         */
        private const val UPDATE_REQUEST_CODE = 9001
    }

    override fun checkUpdate(callback: ((Boolean) -> Unit)) {
        // Only a success listener is attached, so with a null activity or a failed lookup the
        // callback is never called.
        val context = activity?.baseContext
        // 获取应用更新管理器的实例。
        appUpdateManager = if (context != null) UpdateManagerFactory.create(context) else null

        // 返回值是一个由 AppUpdateInfo 实例封装在一个 Task 对象中。
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { updateInfo ->
            UpdateLogHolder.getLogger().debug(
                TAG,
                "checkUpdate :: availableVersionCode = ${updateInfo.availableVersionCode()} " +
                        "updateAvailability = ${updateInfo.updateAvailability()} " +
                        "clientVersionStalenessDays = ${updateInfo.clientVersionStalenessDays()} " +
                        "updatePriority = ${updateInfo.updatePriority()}",
            )
            trackUpdateEvent(
                "checkHasUpdate",
                updateInfo.availableVersionCode().toString(),
                updateInfo.updateAvailability().toString(),
                updateInfo.clientVersionStalenessDays().toString(),
                updateInfo.updatePriority().toString(),
            )
            // Both a plain available update and a developer-triggered update already in progress
            // count as true; every other availability state gives false.
            when (updateInfo.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE, UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> callback.invoke(
                    true,
                )
                else -> callback.invoke(false)
            }
        }
    }

    /**
     * day is compared with 5 to choose between immediate and flexible; the callback runs only
     * after a flow or dialog has been started.
     */
    override fun checkAndStartUpdate(updateType: Int, day: Int?, callback: (() -> Unit)?) {
        val context = activity?.baseContext
        // 获取应用更新管理器的实例。
        appUpdateManager = if (context != null) UpdateManagerFactory.create(context) else null

        // 返回值是一个由 AppUpdateInfo 实例封装在一个 Task 对象中。
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { updateInfo ->

            UpdateLogHolder.getLogger().debug(
                TAG,
                "checkAndStartUpdate :: availableVersionCode = ${updateInfo.availableVersionCode()} " +
                        "updateAvailability = ${updateInfo.updateAvailability()} " +
                        "clientVersionStalenessDays = ${updateInfo.clientVersionStalenessDays()} " +
                        "updatePriority = ${updateInfo.updatePriority()}",
            )

            trackUpdateEvent(
                "checkAndStartUpdate",
                updateInfo.availableVersionCode().toString(),
                updateInfo.updateAvailability().toString(),
                updateInfo.clientVersionStalenessDays().toString(),
                updateInfo.updatePriority().toString(),
            )

            // Only these two availability states do anything; not-available and unknown states do
            // nothing and skip the callback.
            when {
                // 假如有新版本可用。
                updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    // Example: day = 7 with IMMEDIATE allowed starts an immediate update. day = 3,
                    // or null, falls to the flexible branch if FLEXIBLE is allowed. If neither
                    // branch matches, nothing starts and the callback is not called.
                    when {
                        // day >= 5 且允许立即更新
                        day != null && day >= 5 && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                            // 弹出立即更新的弹窗 来激活更新流程。
                            UpdateLogHolder.getLogger().debug(TAG, "允许立即更新")
                            startImmediateUpdate(updateInfo, updateType)
                            callback?.invoke()
                        }
                        // 允许灵活更新
                        updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                            // 执行应用内更新
                            UpdateLogHolder.getLogger().debug(TAG, "允许灵活更新")
                            startFlexibleUpdate(updateInfo)
                            callback?.invoke()
                        }
                    }
                }
                // Here the callback fires only when the download has finished; any other install
                // status does nothing.
                updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // 如果更新正处于进行阶段。
                    // 检查应用内更新是否已下载，将用户提示安装。
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        UpdateLogHolder.getLogger().debug(TAG, "checkAndStartUpdate :: DOWNLOADED")
                        // 弹出安装提示
                        showInstallDialog()
                        callback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Unlike checkAndStartUpdate, this path never tries IMMEDIATE and shows a toast to the user
     * when no flow can start.
     */
    override fun checkAndStartUpdateFlexible(callback: (() -> Unit)?) {
        val context = activity?.baseContext
        // 获取应用更新管理器的实例。
        appUpdateManager = if (context != null) UpdateManagerFactory.create(context) else null

        // 返回值是一个由 AppUpdateInfo 实例封装在一个 Task 对象中。
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener { updateInfo ->

            UpdateLogHolder.getLogger().debug(
                TAG,
                "checkAndStartUpdateFlexible :: availableVersionCode = ${updateInfo.availableVersionCode()} " +
                        "updateAvailability = ${updateInfo.updateAvailability()} " +
                        "clientVersionStalenessDays = ${updateInfo.clientVersionStalenessDays()} " +
                        "updatePriority = ${updateInfo.updatePriority()}",
            )

            trackUpdateEvent(
                "checkAndStartUpdateFlexible",
                updateInfo.availableVersionCode().toString(),
                updateInfo.updateAvailability().toString(),
                updateInfo.clientVersionStalenessDays().toString(),
                updateInfo.updatePriority().toString(),
            )

            when {
                // 假如有新版本可用。
                updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
                    // If FLEXIBLE is not allowed, no flow starts, no toast appears and the
                    // callback is not invoked.
                    if (updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // 执行应用内更新
                        UpdateLogHolder.getLogger().debug(TAG, "允许灵活更新")
                        startFlexibleUpdate(updateInfo)
                        callback?.invoke()
                    }
                }
                updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // 如果更新正处于进行阶段。
                    // 检查应用内更新是否已下载，将用户提示安装。
                    if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        // This branch does not invoke the callback, even when the install dialog
                        // is shown.
                        UpdateLogHolder.getLogger()
                            .debug(TAG, "checkAndStartUpdateFlexible :: DOWNLOADED")
                        // 弹出安装提示
                        showInstallDialog()
                    } else {
                        // 尚未下载完成，提示正在更新
                        ToastUtils.showToast(
                            CommonUtils.getAppContext().getString(R.string.common_version_upgrading),
                        )
                    }
                }
                else -> {
                    // Reached for not-available, unknown and any other availability state.
                    ToastUtils.showToast(CommonUtils.getAppContext().getString(R.string.common_version_no_upgradable))
                }
            }
        }
    }

    /**
     * 需要在activity的onActivityResult回调中调用
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK only logs; for a flexible flow, the registered install listener handles the
        // rest of the download.
        if (requestCode == UPDATE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    UpdateLogHolder.getLogger().debug(TAG, "onActivityResult :: 开始应用内更新")
                }
                // A cancel and any other non-OK result both call onDestroy, which unregisters the
                // install listener if one was registered, so no install dialog follows for that
                // flow.
                Activity.RESULT_CANCELED -> {
                    UpdateLogHolder.getLogger().error(TAG, "onActivityResult :: 应用内更新, 用户取消")
                    onDestroy()
                }
                else -> {
                    UpdateLogHolder.getLogger()
                        .error(TAG, "onActivityResult :: Update flow failed! Result code: $resultCode")
                    onDestroy()
                }
            }
        }
    }

    /**
     * Takes values that are already strings; funName records which check method produced the
     * event.
     */
    private fun trackUpdateEvent(
        funName: String,
        availableVersionCode: String,
        updateAvailability: String,
        clientVersionStalenessDays: String,
        updatePriority: String,
    ) {
        ApmService.getEventService()
            .track("google_update_info") {
                this["funName"] = funName
                this["availableVersionCode"] = availableVersionCode
                this["updateAvailability"] = updateAvailability
                this["clientVersionStalenessDays"] = clientVersionStalenessDays
                this["updatePriority"] = updatePriority
            }
    }

    /**
     * A second call does nothing more, because both fields are nulled. appUpdateManager stays set,
     * so an install dialog already on screen can still call completeUpdate.
     */
    override fun onDestroy() {
        UpdateLogHolder.getLogger().debug(TAG, "onDestroy ::")
        // 取消更新监听程序。
        installStateListener?.let {
            listenerManager?.unregisterListener(it)
        }
        installStateListener = null
        listenerManager = null
    }

    /**
     * The dialog's callback gets the user's choice: true calls completeUpdate, and false leaves
     * the downloaded update waiting to be installed.
     */
    private fun showInstallDialog() {
        NavigationDelegate.instance.presentDialog(
            UpdateInstallDialog.newInstance {
                // 在显示弹窗后请求确认应用内更新安装。用户可以选择“否”
                // 或者选择“是”。
                if (it) {
                    // 当提示确认安装更新时，调用此函数。
                    appUpdateManager?.completeUpdate()
                }
            },
        )
    }

    private fun startFlexibleUpdate(info: AppUpdateInfo) {
        // Without an activity, no listener is registered and no flow starts.
        val hostActivity = activity ?: return
        // 添加更新监听程序
        if (installStateListener == null) {
            // DOWNLOADING states only log progress, DOWNLOADED opens the install dialog, and all
            // other statuses are ignored.
            installStateListener = InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADING) {
                    val bytesDownloaded = state.bytesDownloaded()
                    val totalBytesToDownload = state.totalBytesToDownload()
                    // 展示开始下载的进度。
                    UpdateLogHolder.getLogger()
                        .debug(TAG, "startUpdateFlexible :: bytesDownloaded = $bytesDownloaded")
                    UpdateLogHolder.getLogger().debug(
                        TAG,
                        "startUpdateFlexible :: totalBytesToDownload = $totalBytesToDownload",
                    )
                } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    // 下载完成后展示一个弹窗提示用户完成更新
                    UpdateLogHolder.getLogger().debug(TAG, "startUpdateFlexible :: DOWNLOADED")
                    showInstallDialog()
                }
            }
            // Recorded at the moment of registration, so onDestroy unregisters from this manager
            // even after a later check replaces appUpdateManager.
            listenerManager = appUpdateManager
            // The non-null assertion holds because the listener was assigned just above.
            listenerManager?.registerListener(installStateListener!!)
        }

        // 开始应用内更新流程
        try {
            appUpdateManager?.startUpdateFlowForResult(
                // 待更新 info 对象
                info,
                // 设置更新类型
                AppUpdateType.FLEXIBLE,
                // 当前活动
                hostActivity,
                UPDATE_REQUEST_CODE,
            )
        } catch (e: IntentSender.SendIntentException) {
            // The failure is only printed; callers still invoke their own callback after this
            // method returns.
            e.printStackTrace()
            // 处理一个失败的调用。
        }
    }

    /**
     * updateType 1 shows the app's own non-cancelable UpdateImmediateDialog instead of the Play
     * flow; any other value starts the Play IMMEDIATE flow on the host activity.
     */
    private fun startImmediateUpdate(info: AppUpdateInfo, updateType: Int) {
        if (updateType == 1) {
            NavigationDelegate.instance.presentDialog(
                UpdateImmediateDialog.newInstance(),
                cancelable = false,
            )
        } else {
            val hostActivity = activity ?: return
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    // 待更新信息对象
                    info,
                    // 设置更新类型
                    AppUpdateType.IMMEDIATE,
                    // 当前活动
                    hostActivity,
                    UPDATE_REQUEST_CODE,
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
                // 处理一个失败的调用。
            }
        }
    }
}
