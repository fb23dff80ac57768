/*
 * Describes how a runtime permission is presented (icon, title, description, priority) and which
 * permissions it requests alongside it, with three predefined configs looked up by permission
 * name. The companion builds these configs when it is first initialized, reading their strings
 * through AppContext, so the app context must be ready before the first access.
 */
package app.permission2

import android.Manifest
import app.base.AppContext
import app.base.R

/**
 * 权限配置类，用于定义权限的相关信息
 * @param icon 权限图标资源ID
 * @param title 权限标题
 * @param desc 权限描述
 * @param priority 权限优先级
 * @param behaviorNeedPmsList 需要关联申请的权限列表
 */
data class PermissionConfig(
    val icon: Int? = null,  // 权限图标
    val title: String? = null,  // 权限标题
    val desc: String? = null,  // 权限描述
    val priority: Int = 0,  // 优先级
    val behaviorNeedPmsList: List<String>? = null  // 需要关联申请的权限列表
) {
    companion object {
        // 音频录制权限配置
        val recordAudioConfig = PermissionConfig(
            icon = R.drawable.grqx_bm_mk,
            title = getString(R.string.yyqx),
            desc = getString(R.string.qqkql_yyqx),
            priority = 2,
            behaviorNeedPmsList = listOf(Manifest.permission.RECORD_AUDIO)
        )

        // 相机权限配置
        val cameraConfig = PermissionConfig(
            icon = R.drawable.grqx_xz_mk,
            title = getString(R.string.app_camera2),
            desc = getString(R.string.qqkql_sxtqx),
            priority = 1,
            behaviorNeedPmsList = listOf(Manifest.permission.CAMERA)
        )

        // 位置权限配置
        val locationConfig = PermissionConfig(
            icon = R.drawable.grqx_dw_mk,
            title = getString(R.string.location),
            desc = getString(R.string.qqkql_dwqx),
            priority = 4,
            behaviorNeedPmsList = listOf()
        )

        /**
         * 根据权限名称获取对应的PermissionConfig
         * @param permission 权限名称（如Manifest.permission.RECORD_AUDIO）
         * @return 返回对应的PermissionConfig实例，如果找不到匹配项则返回null
         */
        fun fromPermission(permission: String?): PermissionConfig? {
            // Only these three names match; any other name, including null or
            // ACCESS_FINE_LOCATION, returns null. The location config carries an empty
            // behaviorNeedPmsList, unlike the other two.
            return when (permission) {
                Manifest.permission.RECORD_AUDIO -> recordAudioConfig
                Manifest.permission.CAMERA -> cameraConfig
                Manifest.permission.ACCESS_COARSE_LOCATION -> locationConfig
                else -> null
            }
        }

        /**
         * Resolves text in the app context's current locale at initialization time.
         */
        private fun getString(resId: Int): String {
            return AppContext.get().getString(resId)
        }
    }
}
