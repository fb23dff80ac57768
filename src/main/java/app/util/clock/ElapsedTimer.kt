/*
 * Reports time since start on the elapsed-realtime clock, also as whole intervals; zero until
 * start is called.
 */
package app.util.clock

import android.os.SystemClock
import logging.LoggerFactory
import java.util.concurrent.atomic.AtomicLong

class ElapsedTimer(val intervalMs: Long) {
    private val tag: String = ElapsedTimer::class.java.simpleName
    private var startMillis = AtomicLong(0)
    fun getCurrentMillis(): Long {
        val start = startMillis.get()
        // A start of 0 means start was never called, so it warns and returns 0.
        return if (start > 0) {
            now() - start
        } else {
            LoggerFactory.get().warn(tag,
                "currentMillis :: you are using a clock without call start, if will always return 0"
            )
            0L
        }
    }

    fun getAverageMillis(): Long {
        // Integer division: 2500 ms elapsed with intervalMs 1000 gives 2.
        return getCurrentMillis() / intervalMs
    }

    fun now(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun start() {
        startMillis.set(now())
    }

}
