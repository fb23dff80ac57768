/*
 * Defines log severities whose values reuse the android.util.Log priorities, with TRACE at 0 below
 * all of them. compare orders levels by value and puts null before any level.
 */
package app.logging2

import android.util.Log
import java.util.Comparator

enum class LogLevel(val value: Int) : Comparator<LogLevel> {

    TRACE(0),
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    // null 排在最前
    override fun compare(o1: LogLevel?, o2: LogLevel?): Int {
        return when {
            o1 == null && o2 == null -> 0
            o1 == null -> -1
            o2 == null -> 1
            else -> o1.value.compareTo(o2.value)
        }
    }
}
