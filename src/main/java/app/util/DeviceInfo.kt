package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Identifiers of this device.
 */
object DeviceInfo {
    /** Settings.Secure.ANDROID_ID, or null when the system has none. */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
