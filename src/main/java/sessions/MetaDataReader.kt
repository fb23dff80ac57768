/*
 * Reads sessions settings from the application's manifest meta-data as SessionConfig values. The
 * bundle is fetched once, at construction. Each property returns null when its key is absent, so
 * callers can tell an unset value from a set one.
 */
package sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Sessions config values from the app's manifest metadata.
 */
class MetaDataReader(context: Context) : SessionConfig {

    /**
     * An app with no meta-data gets an empty bundle, so all three properties then return null.
     */
    val metaData = context.packageManager.getApplicationInfo(
        context.packageName,
        PackageManager.GET_META_DATA
    ).metaData ?: Bundle.EMPTY

    override val samplingRate: Double?
        get() =
            if (metaData.containsKey(SESSIONS_SAMPLING_RATE_KEY)) {
                metaData.getDouble(SESSIONS_SAMPLING_RATE_KEY)
            } else {
                null
            }

    override val sessionsEnabled: Boolean?
        get() =
            if (metaData.containsKey(SESSIONS_ENABLED_KEY)) {
                metaData.getBoolean(SESSIONS_ENABLED_KEY)
            } else {
                null
            }

    override val restartTimeout: Duration?
        get() =
            if (metaData.containsKey(SESSIONS_RESTART_TIMEOUT_KEY)) {
                // The meta-data value is a whole number of seconds, so for example 1800 becomes a
                // 30-minute Duration.
                metaData.getInt(SESSIONS_RESTART_TIMEOUT_KEY).toDuration(DurationUnit.SECONDS)
            } else {
                null
            }

    companion object {

        /**
         * These are the names the manifest meta-data entries must use for the properties above.
         */
        const val SESSIONS_SAMPLING_RATE_KEY = "firebase_sessions_sampling_rate"
        const val SESSIONS_ENABLED_KEY = "firebase_sessions_enabled"
        const val SESSIONS_RESTART_TIMEOUT_KEY =
            "firebase_sessions_sessions_restart_timeout"
    }
}
