package im.tools

import android.os.SystemClock

/**
 * Keeps the IM clock: wall time taken at startSync, advanced by the monotonic clock, and corrected
 * when a pushed message carries a send time more than a minute ahead of it.
 */
object MsgTimeSync {
    private const val MAX_SKEW = 60_000L
    @Volatile private var baseWall = System.currentTimeMillis()
    @Volatile private var baseElapsed = SystemClock.elapsedRealtime()

    fun startSync() {
        baseWall = System.currentTimeMillis()
        baseElapsed = SystemClock.elapsedRealtime()
    }

    fun serverTimeMillis(): Long = baseWall + (SystemClock.elapsedRealtime() - baseElapsed)

    fun checkTime(sendTime: Long, report: (Map<String, String>) -> Unit) {
        val now = serverTimeMillis()
        if (sendTime - now > MAX_SKEW) {
            report(mapOf("sendTime" to sendTime.toString(), "localTime" to now.toString(), "diff" to (sendTime - now).toString()))
            baseWall += sendTime - now
        }
    }
}
