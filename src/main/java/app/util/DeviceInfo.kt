package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Identifiers of this device.
 */
object DeviceInfo {
    /** Settings.Secure.ANDROID_ID, or "" when the system has none. */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The device id sent to the backend: the ANDROID_ID. */
    fun getDeviceId(context: Context?): String = context?.let { getAndroidId(it) } ?: ""

    /** The device id that request signatures carry: the same ANDROID_ID. */
    fun getDeviceIdForSign(context: Context?): String = context?.let { getAndroidId(it) } ?: ""

    /** The device's preferred ABI. */
    val abi: String
        get() = Build.SUPPORTED_ABIS.firstOrNull() ?: ""

    fun getBrand(): String = Build.BRAND

    fun getModel(): String = Build.MODEL

    fun getManufacturer(): String = Build.MANUFACTURER

    fun getOsVersion(): String = Build.VERSION.RELEASE
}
