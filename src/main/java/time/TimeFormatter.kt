package time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formats a millisecond timestamp for lists: "HH:mm" today, "MM-dd" earlier this year, else
 * "yyyy-MM-dd". Text that is not a number gives "".
 */
object TimeFormatter {

    @JvmStatic
    fun format(timestamp: String?): String {
        val millis = timestamp?.toLongOrNull() ?: return ""
        val then = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        val pattern = when {
            then.get(Calendar.YEAR) != now.get(Calendar.YEAR) -> "yyyy-MM-dd"
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) -> "MM-dd"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
