package app.permission.callback

/**
 * Outcome of one permission request made through PermissionActivity.
 */
interface PermissionCallback {
    fun onGranted(permissions: List<String>)

    fun onDenied(permissions: List<String>)
}
