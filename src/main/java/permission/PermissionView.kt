/*
 * Screen contract for PermissionPresenter: close the screen, show denial descriptions, start the
 * system request, and report whether a rationale should be shown.
 */
package permission

import app.permission2.PermissionConfig

interface PermissionView {

    /**
     * 关闭界面
     */
    fun close()

    /**
     * 显示用户拒绝提醒
     */
    fun showDesc(desc: List<PermissionConfig?>?)

    /**
     * 权限申请
     */
    fun requestPermissionsCompat(permissions: Array<String>)

    /**
     * 是否显示权限解释
     */
    fun shouldShowRequestPermissionRationaleCompat(permission: String?): Boolean
}
