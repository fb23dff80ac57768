/*
 * Supplies the permission name arrays requested together; arrayOf builds a fresh array on each
 * call, so a caller changing one doesn't affect others.
 */
package app.permission

object PermissionGroups {
    /**
     * Camera requests include audio recording as well.
     */
    fun getCameraPermissions(): Array<String> {
        return arrayOf(
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
        )
    }

    fun getAudioPermissions(): Array<String> {
        return arrayOf("android.permission.RECORD_AUDIO")
    }

    // The same groups read as properties.
    val cameraPermissions: Array<String>
        @JvmName("cameraPermissions") get() = getCameraPermissions()

    val audioPermissions: Array<String>
        @JvmName("audioPermissions") get() = getAudioPermissions()
}
