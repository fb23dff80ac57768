package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time texts shared by the app, in the device's time zone. Server times come in seconds
 * (toDate / toMillis / toDateKey take seconds); a Long given to isToday is read as milliseconds,
 * or as seconds when it is too small to be a millisecond time.
 */
object TimeUtils {

    private const val DAY_KEY = "yyyy-MM-dd"

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun currentTime(): String = format(Date(), "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun toMillis(seconds: Long): Long = seconds * 1000

    @JvmStatic
    fun toDate(seconds: Long): Date = Date(toMillis(seconds))

    /** The day of a time in seconds, as "yyyy-MM-dd"; isSameDay compares such a key with today's. */
    @JvmStatic
    fun toDateKey(seconds: Long): String = format(toDate(seconds), DAY_KEY)

    @JvmStatic
    fun isSameDay(dateKey: String?): Boolean = dateKey == format(Date(), DAY_KEY)

    @JvmStatic
    fun isToday(date: Date?): Boolean {
        date ?: return false
        val day = Calendar.getInstance().apply { time = date }
        val now = Calendar.getInstance()
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(time: Long?): Boolean {
        time ?: return false
        return isToday(Date(if (time < 100_000_000_000L) toMillis(time) else time))
    }

    /** A count of seconds as "HH:mm:ss" (negative counts show as 00:00:00). */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val s = seconds.coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }

    /**
     * A message time in milliseconds for a list row: "HH:mm" today, "MM-dd HH:mm" this year, else
     * "yyyy-MM-dd HH:mm". The chat list passes (5, 1); the two values select nothing else here.
     */
    @JvmStatic
    fun formatTime(millis: Long, @Suppress("UNUSED_PARAMETER") type: Int, @Suppress("UNUSED_PARAMETER") mode: Int): String {
        val date = Date(millis)
        if (isToday(date)) return format(date, "HH:mm")
        val thisYear = Calendar.getInstance().apply { time = date }.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
        return format(date, if (thisYear) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm")
    }

    /** A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on. */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val s = (millis / 1000).coerceAtLeast(0)
        return if (s >= 3600) {
            String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }
    }
}
