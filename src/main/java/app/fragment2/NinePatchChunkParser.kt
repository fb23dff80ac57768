package app.fragment2

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads a compiled nine-patch chunk (Res_png_9patch): the counts of x divs, y divs and colours,
 * the padding rectangle, then the divs and colours.
 */
class NinePatchChunkParser private constructor(
    val padding: Rect,
    val xDivs: IntArray,
    val yDivs: IntArray,
    val colors: IntArray
) {
    companion object {
        @JvmStatic
        fun parse(chunk: ByteArray): NinePatchChunkParser {
            val buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder())
            buffer.get() // wasDeserialized
            val xCount = buffer.get().toInt()
            val yCount = buffer.get().toInt()
            val colorCount = buffer.get().toInt()
            buffer.getInt() // xDivs offset
            buffer.getInt() // yDivs offset
            val padding = Rect()
            padding.left = buffer.getInt()
            padding.right = buffer.getInt()
            padding.top = buffer.getInt()
            padding.bottom = buffer.getInt()
            buffer.getInt() // colors offset
            val xDivs = IntArray(xCount) { buffer.getInt() }
            val yDivs = IntArray(yCount) { buffer.getInt() }
            val colors = IntArray(colorCount) { buffer.getInt() }
            return NinePatchChunkParser(padding, xDivs, yDivs, colors)
        }
    }
}
