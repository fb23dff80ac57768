/*
 * Extracts an Int from mixed text, returning null for empty input, when no characters are kept, or
 * when toInt rejects the kept string, as on overflow.
 */
package app.live

import android.text.TextUtils

fun String?.parseInt(skipOver: Boolean = true): Int? {
    if (TextUtils.isEmpty(this)) return null
    val convertString = StringBuilder()
    val length = this!!.length
    for (i in 0 until length) {
        val c = this.get(i)
        // ':' follows '9', so this range is exactly '0' to '9'.
        val isNumber = c >= '0' && c < ':'
        val isMinus = c == '-'
        // With skipOver, "1,234" gives 1234, but "a1-2" keeps "1-2" and returns null. Without it,
        // "12px" gives 12 and "px12" gives null.
        if (isNumber || isMinus) {
            convertString.append(c)
        } else if (!skipOver) {
            break
        }
    }
    val convertText = convertString.toString()
    if (TextUtils.isEmpty(convertText)) return null
    var ret: Int? = null
    try {
        ret = convertText.toInt()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return ret
}
