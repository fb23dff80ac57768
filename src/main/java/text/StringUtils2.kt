package text

/**
 * Trimming of one given character at either end (every repeat of it).
 */
object StringUtils2 {

    @JvmStatic
    fun trimEndChar(s: String, c: Char): String = s.trimEnd(c)

    @JvmStatic
    fun trimStartChar(s: String, c: Char): String = s.trimStart(c)
}
