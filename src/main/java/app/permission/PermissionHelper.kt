/*
 * Requests runtime permissions through PermissionHelperByDialog and handles denial. Denied audio
 * or camera permissions are reported to EventTracker, the caller's callback gets false, and a hint
 * dialog may follow that lists the still-missing permissions and opens the matching settings
 * screen. requestPermissions leads into showPermissionDialog, which builds that dialog with
 * createPermissionDialog and keeps the one currently shown so a second is not opened over it. The
 * granted flag and that dialog reference are shared by every caller of this object.
 */
package app.permission

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.log2.LogFacade
import app.notification.NotificationUtils
import app.permissiondialog.PermissionHelperByDialog
import app.resources.R
import app.util.NetworkUtils
import com.core.common.utils.CommonUtils
import com.core.uikit.component.UiKitTextHintDialog
import java.util.Locale

object PermissionHelper {

    /**
     * Result of the latest request: reset to false when one starts and set by its grant or deny
     * callback, so it reads false while a request is pending.
     */
    var granted: Boolean = false

    /**
     * Dialog last created by showPermissionDialog; null before the first one or after creation
     * returned null.
     */
    private var currentDialog: UiKitTextHintDialog? = null

    fun requestPermissions(
        context: Context?,
        permissions: Array<String>,
        callTo: Int? = null,
        showDenyDialog: Boolean = true,
        iResult: ((Boolean,Any?) -> Unit)?
    ) {
        granted = false
        // The request itself always uses the application context; the context argument is only
        // used for the deny dialog.
        PermissionHelperByDialog.getInstance().request(CommonUtils.getAppContext(), permissions) {
          onGranted {
              granted = true
              LogFacade.info("PermissionHelper", "request permission : permission granted")
              if (iResult != null) {
                  iResult(true,null)
              }
          }
          onDenied { deniedList ->
              granted = false
              deniedList.forEach {
                  LogFacade.info("PermissionHelper", "request permission : permission denied $it")
                  // Only audio and camera denials are tracked, each tagged with callTo as the
                  // source; other denied permissions are only logged.
                  if ("android.permission.RECORD_AUDIO" == it) {
                      EventTracker.trackMicError(
                          "",
                          "",
                          "no_voice_permission",
                          "",
                          comeFrom = callTo,
                      )
                  } else if ("android.permission.CAMERA" == it) {
                      EventTracker.trackMicError(
                          "",
                          "",
                          "no_camera_permission",
                          "",
                          comeFrom = callTo,
                      )
                  }
              }
              // The caller learns of the denial before any dialog appears.
              iResult?.invoke(false,null)
              if (showDenyDialog && context != null) {
                  showPermissionDialog(context, permissions)
              }
          }
        }
    }

    /**
     * Returns null, so nothing is shown, when there is no network or no permissions were passed.
     */
    fun createPermissionDialog(context: Context, permissions: Array<String>?): UiKitTextHintDialog? {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return null
        }

        LogFacade.info("PermissionHelper", "createPermissionDialog :: permissions size = ${permissions?.size}")

        if (!permissions.isNullOrEmpty()) {
            val dialogTitle = context.getString(R.string.__tip)
            val notGrantedList = mutableListOf<String>()

            permissions.forEach { permission ->
                LogFacade.info(
                    "PermissionHelper",
                    "createPermissionDialog :: OnShowListener -> onShow :: SDK_INT = ${Build.VERSION.SDK_INT}",
                )
                val checkResult = ContextCompat.checkSelfPermission(context, permission)
                LogFacade.info(
                    "PermissionHelper",
                    "createPermissionDialog :: OnShowListener -> onShow :: checkResult = $checkResult, permission = $permission",
                )
                // Keeps only the permissions the system doesn't report as granted.
                if (PackageManager.PERMISSION_GRANTED != checkResult) {
                    notGrantedList.add(permission)
                }
            }

            val realNotGrantedList = PermissionHelperByDialog.getInstance().filterNotGranted(notGrantedList)
            var perList = ""
            if (realNotGrantedList.isNotEmpty()) {
                val maxIndex = realNotGrantedList.lastIndex
                realNotGrantedList.forEachIndexed { index, value ->
                    LogFacade.info(
                        "PermissionHelper",
                        "createPermissionDialog :: OnShowListener -> onShow :: maxIndex = $maxIndex, index = $index, permissionName = $value",
                    )
                    // Joins the names with '、' between them, e.g. [A, B, C] becomes "A、B、C"; the
                    // first name gets no prefix.
                    val permissionName = if (index != 0) {
                        if (index < maxIndex) {
                            "、$value"
                        } else {
                            "、$value"
                        }
                    } else {
                        value
                    }
                    perList += permissionName
                }
            }
            // If every permission turned out granted, perList stays empty and the dialog is still
            // built.
            val dialogContent = context.getString(R.string.__please_turn_on_the_permission, perList, perList)
            return UiKitTextHintDialog(context).setTitleText(dialogTitle)
                .setContentText(dialogContent)
                .setNegativeText(context.getString(R.string.__cancel))
                .setPositiveText(context.getString(R.string.__go_to_open))
                .setOnClickListener(object : UiKitTextHintDialog.DialogActionListener {
                    override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
                        //开启系统通知
                        if (permissions.contains("android.permission.POST_NOTIFICATIONS")) {
                            NotificationUtils.openNotificationSettings(context)
                        } else if (Build.BRAND.lowercase(Locale.ROOT).contains("vivo")) {
                            val intent = Intent()
                            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even when
                            // context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", context.packageName, null)
                            context.startActivity(intent)
                        } else {
                            PermissionHelperByDialog.getInstance().openAppSettings(context)
                        }
                    }

                    // Cancel takes no further action here.
                    override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
                    }
                }).also {
                    it.setOnShowListener { }
                    it.setOnDismissListener { }
                }

        }

        return null
    }


    fun showPermissionDialog(context: Context, permissions: Array<String>) {

        val currentMills = System.currentTimeMillis()
        //同一时间只弹出一个对话框
        if (currentDialog == null || !currentDialog!!.isShowing) {
            // A null result from createPermissionDialog clears currentDialog, so the next call
            // tries again.
            currentDialog = createPermissionDialog(context, permissions)
            currentDialog?.show()
        }
    }
}
