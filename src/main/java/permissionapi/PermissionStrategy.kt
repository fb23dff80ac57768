package permissionapi

/**
 * Decides which permissions a request asks for and which get a description.
 */
interface PermissionStrategy {
    /** Whether the permission has to be asked for at all on this device. */
    fun isNeeded(permission: String): Boolean

    /** Whether a description is shown for the permission while it is asked for. */
    fun isAllowed(permission: String): Boolean
}
