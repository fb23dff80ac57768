/*
 * Each function reads one device value straight from Android or Java APIs on every call, without
 * caching; where the platform value can be null it is turned into an empty string.
 */
package com.obrovan.base.util.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.TimeZone

/** Device facts sent with the IM login: Android id, ABI, country, build version, model, time zone. */
object DeviceUtil {
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /**
     * The first supported ABI is the device's preferred one; an empty list gives an empty string.
     */
    fun getAbi(): String = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()

    /**
     * Uses the configuration's first locale; if that is null, the default locale's country is used
     * instead.
     */
    fun getCountryCode(context: Context): String =
        context.resources.configuration.locales.get(0)?.country ?: Locale.getDefault().country

    fun getBuildVersion(): String = Build.VERSION.RELEASE.orEmpty()

    fun getDeviceModel(): String = Build.MANUFACTURER + " " + Build.MODEL

    fun getTimezone(context: Context): String = TimeZone.getDefault().id
}
