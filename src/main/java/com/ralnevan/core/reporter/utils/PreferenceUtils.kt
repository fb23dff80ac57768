/*
 * Lazily opens one private shared-preferences file and offers string reads and writes on it. Until
 * the service has a context, no instance exists: reads return null and writes are dropped.
 */
package com.ralnevan.core.reporter.utils

import android.content.Context
import android.content.SharedPreferences
import com.ralnevan.core.ApmService
import com.ralnevan.core.logger

object PreferenceUtils {
    private var instance: SharedPreferences? = null
    private val TAG = PreferenceUtils::class.java.simpleName
    private const val APM_SPNAME = "remote_preferences"

    /**
     * The lock keeps two threads from both creating the instance. A null context leaves it unset,
     * so a later call tries again.
     */
    fun getSp(): SharedPreferences? {
        if (instance != null) {
            return instance
        }

        if (ApmService.context != null) {
            synchronized(this) {
                if (instance == null) {
                    instance = ApmService.context?.getSharedPreferences(APM_SPNAME, Context.MODE_PRIVATE)
                    logger.info(TAG, "getSp :: create Sp instance")
                }
            }
        }
        return instance
    }

    fun getString(key: String): String? {
        // A missing key returns an empty string, which findTokenFromSP treats like null.
        return getSp()?.getString(key, "")
    }

    fun putString(key: String, value: String?) {
        val editor = getSp()?.edit()
        editor?.putString(key, value);
        // apply makes the value visible in memory at once but writes it to disk later.
        editor?.apply();
    }
}
