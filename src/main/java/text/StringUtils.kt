package text

/**
 * Null-safe string checks for Kotlin and Java callers.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()

    /** True when the image server can't resize the url: null or not an http(s) address. */
    @JvmStatic
    fun shouldSkipResize(url: String?): Boolean =
        url == null || !(url.startsWith("http://", true) || url.startsWith("https://", true))

    /**
     * Trimming of one given character at either end (every repeat of it).
     */
    @JvmStatic
    fun trimEndChar(s: String, c: Char): String = s.trimEnd(c)

    @JvmStatic
    fun trimStartChar(s: String, c: Char): String = s.trimStart(c)
}
