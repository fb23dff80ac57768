package app.permission.util

import android.content.pm.PermissionInfo
import app.permission2.PermissionConfig
import com.core.common.utils.CommonUtils
import permissionapi.PermissionStrategy

/**
 * Support for PermissionActivity and its presenter: the description config of a permission and
 * the strategy that picks what to ask.
 */
object PermissionHelper {

    fun getConfig(permission: String?): PermissionConfig? = PermissionConfig.fromPermission(permission)

    /**
     * A permission is asked for only when this platform knows it as a runtime (dangerous)
     * permission; a description is shown only for permissions that have a config.
     */
    fun getPermissionGroupInfo(): PermissionStrategy = object : PermissionStrategy {
        override fun isNeeded(permission: String): Boolean {
            return try {
                val info = CommonUtils.getAppContext().packageManager.getPermissionInfo(permission, 0)
                info.protection == PermissionInfo.PROTECTION_DANGEROUS
            } catch (e: Exception) {
                false
            }
        }

        override fun isAllowed(permission: String): Boolean = getConfig(permission) != null
    }
}
