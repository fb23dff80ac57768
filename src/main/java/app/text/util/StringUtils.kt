/*
 * String helpers that keep only printable ASCII and detect null-like text.
 */
package app.text.util

/**
 * 只保留可打印的 ASCII 字符（0x20..0x7E）。
 */
fun String.filterPrintableAscii(): String {
    val sb = StringBuilder()
    for (i in indices) {
        val c = this[i]
        if (c.code in 32..126) {
            sb.append(c)
        }
    }
    return sb.toString()
}

/**
 * True for null, for blank text, and for the exact strings null, nul and nil. The check is
 * case-sensitive, so NULL gives false.
 */
val String?.isNullish
    get() = "null" == this || "nul" == this || "nil" == this || this == null || this.isBlank()
