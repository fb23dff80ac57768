/*
 * Reports whether more than two days have passed since the last location permission request. On
 * first read, it moves that timestamp from the clearable cache to the persistent store.
 */
package location.permission

import logging.LogHolder
import app.storage.StorageInitializer
import java.util.concurrent.TimeUnit

object LocationPermissionChecker {

    private val TAG = LocationPermissionChecker::class.java.simpleName

    fun isLocationPermissionLimited(): Boolean {
        var lastRequestTime =
            StorageInitializer.cache.getLong("perf_permission_location_last_request_time", 0L)
        // A positive value in cache is copied to notClearCache and then zeroed in cache, so the
        // move happens only once.
        if (lastRequestTime > 0) {
            LogHolder.getLogger().verbose(TAG,"isLocationPermissionLimited :: migrate pref from user to app : last timestamp = $lastRequestTime")
            StorageInitializer.notClearCache.putLong(
                "perf_permission_location_last_request_time",
                lastRequestTime
            )
            StorageInitializer.cache.putLong("perf_permission_location_last_request_time", 0L)
        } else {
            lastRequestTime =
                StorageInitializer.notClearCache.getLong("perf_permission_location_last_request_time", 0L)
            LogHolder.getLogger().verbose(TAG,"isLocationPermissionLimited :: no old data found : last timestamp = $lastRequestTime")
        }
        // Example: a request three days ago gives about 259,200,000 ms, which is above
        // 172,800,000, so the result is true. A missing timestamp (0) also returns true.
        return System.currentTimeMillis() - lastRequestTime > TimeUnit.DAYS.toMillis(2)
    }
}
