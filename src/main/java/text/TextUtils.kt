package text

/**
 * Text helpers for hand-written request bodies.
 */
object TextUtils {

    /** Drops line breaks and the indentation around them, and the outer blanks. */
    @JvmStatic
    fun compact(s: String): String = s.lines().joinToString("") { it.trim() }
}
