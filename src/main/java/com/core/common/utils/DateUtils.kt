/*
 * Date helpers that format epoch times with SimpleDateFormat in the default locale and keep a
 * once-per-day marker per key in the storage cache.
 */
package com.core.common.utils

import android.text.TextUtils
import app.log2.LogFacade
import app.storage.StorageInitializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    fun formatUnixTime(time: Long?, format: String?): String {
        LogFacade.debug("CommonDateUtils", "convertUnix2Local :: utcTimestamp =$time")
        if (time == null) {
            return ""
        }
        // time goes straight to Date, so it is read as milliseconds since the epoch; a null or
        // empty format falls back to day/month/year with 24-hour time.
        val pattern = if (format == null || format == "") {
            "dd/MM/yyyy HH:mm:ss"
        } else {
            format
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }

    /**
     * 判断今天是否是第一次检查
     */
    fun isFirstCheckToday(prefsKey: String): Boolean {
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val lastCheckTime =
                StorageInitializer.cache.getString(prefsKey, "2022-08-08")
            val currentDate = dateFormat.format(Date())

            if (TextUtils.isEmpty(currentDate) || TextUtils.isEmpty(lastCheckTime)) {
                return false
            }

            // The first call of a day stores today's date and returns true, so later calls that
            // day match and return false; an exception returns true without storing anything.
            if (lastCheckTime != currentDate) {
                StorageInitializer.cache.putString(prefsKey, currentDate)
                return true
            }
        } catch (e: Exception) {
            return true
        }

        return false
    }
}
