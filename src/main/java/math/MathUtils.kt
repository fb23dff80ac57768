package math

object MathUtils {
    /**
     * The side of the largest square that fits a width by height box.
     */
    @JvmStatic
    fun squareSide(width: Int, height: Int): Int = minOf(width, height)
}
