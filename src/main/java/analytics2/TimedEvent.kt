/*
 * An event whose begin() reads the timer's average milliseconds, keeps it as counter and puts it
 * into params under eventName; reset() restarts the timer.
 */
package analytics2

import app.util.clock.ElapsedTimer
import java.util.concurrent.atomic.AtomicLong

open class TimedEvent(
    name: String,
    val eventName: String,
    intervalMs: Long,
) : Event(
    name,
) {
    private val counterValue = AtomicLong(0)
    var timer = ElapsedTimer(intervalMs)

    fun begin(): TimedEvent {
        counterValue.set(timer.getAverageMillis())
        putLong(eventName, counterValue.get())
        return this
    }

    val counter: Long
        get() = counterValue.get()

    fun reset() {
        timer.start()
    }
}
