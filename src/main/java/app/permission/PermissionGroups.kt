package app.permission

object PermissionGroups {
    /**
     * Camera use also requests RECORD_AUDIO. A new array is built per call.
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
}
