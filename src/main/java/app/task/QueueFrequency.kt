package app.task

import android.os.SystemClock
import logging.LoggerHolder

/**
 * A utility class to control execution frequency of a task.
 *
 * This class ensures that operations or tasks are throttled according to a
 * specified frequency. It uses elapsed real-time to calculate necessary waiting
 * periods between task executions.
 *
 * @param divisor The divisor used to calculate the time window.
 * @param window The total time window in milliseconds used for frequency
 * calculation.
 */
open class QueueFrequency(divisor: Long, window: Long) {

    // Tag for logging purposes.
    private val tag: String = QueueFrequency::class.java.simpleName

    // Stores the last run time using elapsed real-time.
    private var lastRunTime: Long = 0

    // Duration of each time window calculated by dividing the total window.
    private val windowMillis: Long = if (divisor in 1..<window) {
        // Window split into equal slots, for example window 1000 and divisor 5 give 200 ms between
        // runs.
        window / divisor
    } else {
        // Divisors outside 1 until window fall back to a 1 ms gap, as ZERO's (0, 1) does.
        1
    }

    /**
     * Throttles the current task execution to adhere to a specific frequency.
     *
     * This method ensures that the task waits for the necessary duration
     * between consecutive executions. If the time since the last execution is
     * less than the required window, the thread will sleep for the remaining
     * time.
     */
    @Synchronized
    open fun throttle() {
        // After a reset, lastRunTime is 0, so the first call waits only within one window of boot.
        val waitFor = windowMillis - (SystemClock.elapsedRealtime() - lastRunTime)
        LoggerHolder.logger.debug(tag, "count :: waitFor = $waitFor, window = $windowMillis")
        if (waitFor > 0) {
            LoggerHolder.logger.debug(tag, "count :: waiting for $windowMillis")
            // The sleep holds this object's monitor, so resetWindow and other throttle calls block
            // until it ends.
            Thread.sleep(waitFor)
        } else {
            LoggerHolder.logger.debug(tag, "count :: skipped wait")
        }
        LoggerHolder.logger.debug(tag, "count :: wait end")
        // Taken after the sleep, so the next gap is measured from when this run was released.
        lastRunTime = SystemClock.elapsedRealtime()
    }

    /**
     * Resets the internal timing window.
     *
     * This method can be called to reset the last run time, preparing for a new
     * execution cycle.
     */
    @Synchronized
    fun resetWindow() {
        LoggerHolder.logger.info(tag, "reset")
        lastRunTime = 0
    }

    companion object {

        /**
         * A static instance of QueueFrequency that bypasses any throttling.
         * This instance is intended for scenarios where no frequency control is
         * required.
         */
        @JvmField
        val ZERO: QueueFrequency = object : QueueFrequency(0, 1) {
            // Never sleeps, so queues using ZERO run tasks back to back.
            override fun throttle() {
                LoggerHolder.logger.info("QueueFrequency", "ZERO")
            }
        }
    }
}
