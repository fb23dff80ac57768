/*
 * Builds a Request callback from a receiver lambda and passes it, with the permission names, to
 * PermissionActivity.start. The activity reports back through the callback's PermissionCallback
 * overrides, which forward to the blocks stored by the setters of the same names. filterNotGranted
 * and openAppSettings stand alone and share no state with a request.
 */
package app.permissiondialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.permission.callback.PermissionCallback
import com.core.permission.ui.PermissionActivity

/**
 * Asks for runtime permissions through the transparent PermissionActivity, which shows the
 * permission descriptions while the system dialog is up.
 */
class PermissionHelperByDialog private constructor() {

    companion object {
        /**
         * Built once when the companion loads, and the constructor is private, so getInstance
         * always returns this one object.
         */
        private val instance = PermissionHelperByDialog()

        @JvmStatic
        fun getInstance(): PermissionHelperByDialog = instance
    }

    class Request : PermissionCallback {
        private var granted: (() -> Unit)? = null
        private var denied: ((List<String>) -> Unit)? = null

        fun onGranted(block: () -> Unit) {
            granted = block
        }

        fun onDenied(block: (List<String>) -> Unit) {
            denied = block
        }

        /**
         * Only the denied block receives the permission list; a block that was never set is
         * skipped by the safe call.
         */
        override fun onGranted(permissions: List<String>) {
            granted?.invoke()
        }

        override fun onDenied(permissions: List<String>) {
            denied?.invoke(permissions)
        }
    }

    fun request(context: Context, permissions: Array<String>, block: Request.() -> Unit) {
        // The Request stays local to this method, so its handlers can only be set inside block,
        // which apply runs before the hand-off.
        val request = Request().apply(block)
        PermissionActivity.start(context, permissions, request)
    }

    /**
     * The permissions of the list this app does not hold.
     */
    fun filterNotGranted(permissions: List<String>): List<String> {
        return permissions.filter {
            ContextCompat.checkSelfPermission(
                com.core.common.utils.CommonUtils.getAppContext(),
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
