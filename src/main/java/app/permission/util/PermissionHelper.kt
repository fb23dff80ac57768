package app.permission.util

import android.Manifest
import android.os.Build
import app.permission2.PermissionConfig
import permissionapi.PermissionStrategy

/**
 * Support for PermissionActivity and its presenter: the description config of a permission and
 * the strategy that picks what to ask.
 */
object PermissionHelper {

    fun getConfig(permission: String?): PermissionConfig? = PermissionConfig.fromPermission(permission)

    /**
     * A permission is asked for only where the running platform asks for it at run time (storage
     * permissions before scoped storage, notifications from Android 13); a description is shown
     * only for permissions that have a config.
     */
    fun getPermissionGroupInfo(): PermissionStrategy = object : PermissionStrategy {
        override fun isNeeded(permission: String): Boolean {
            return when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                Manifest.permission.READ_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                else -> true
            }
        }

        override fun isAllowed(permission: String): Boolean = getConfig(permission) != null
    }
}
