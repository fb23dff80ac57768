/*
 * Each channel is split out, moved linearly by fraction and shifted back into place; each step is
 * truncated toward zero, not rounded.
 */
package color

/**
 * Blends two ARGB colours channel by channel: fraction 0 gives the start colour, 1 the end colour.
 */
object ColorEvaluator {
    @JvmStatic
    fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        val startA = startValue ushr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue ushr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        // For example, fraction 0.5 from 0xFF000000 to 0xFF0000FF gives blue 0 + (0.5 ×
        // 255).toInt() = 127, so the result is 0xFF00007F.
        return (startA + (fraction * (endA - startA)).toInt()) shl 24 or
            ((startR + (fraction * (endR - startR)).toInt()) shl 16) or
            ((startG + (fraction * (endG - startG)).toInt()) shl 8) or
            (startB + (fraction * (endB - startB)).toInt())
    }
}
