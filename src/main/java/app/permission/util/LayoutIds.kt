package app.permission.util

/**
 * Layouts of the permission screen, from the generated R.
 */
object LayoutIds {
    @JvmField
    val permissionActivity = com.zaldanor.R.layout.activity_permission

    @JvmField
    val permissionItem = com.zaldanor.R.layout.permission_item
}
