package gl.alpha

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The vertices (x, y) and texture coordinates (s, t) of a rectangle, drawn as a triangle strip.
 */
class RectangleGeometry(type: Type) {

    enum class Type { FULL_RECTANGLE }

    val vertexBuffer: FloatBuffer
    val textureBuffer: FloatBuffer
    val vertexCount: Int

    init {
        when (type) {
            Type.FULL_RECTANGLE -> {
                vertexBuffer = floatBuffer(floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f))
                textureBuffer = floatBuffer(floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f))
                vertexCount = 4
            }
        }
    }

    private fun floatBuffer(values: FloatArray): FloatBuffer =
        ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
            put(values)
            position(0)
        }
}
