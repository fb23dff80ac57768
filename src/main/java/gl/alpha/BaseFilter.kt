/*
 * Compiles the given vertex and fragment shader sources and links them into one GL program while
 * the object is constructed, so construction needs a current GL context on the calling thread;
 * subclasses draw camera frames with that program.
 */
package gl.alpha

import android.opengl.GLES20
import gl.util.GlChecker
import java.nio.Buffer

/**
 * A GL program built from a vertex and a fragment shader; a subclass draws one camera frame with it.
 */
abstract class BaseFilter(vertexShader: String, fragmentShader: String) {

    val program: Int = createProgram(vertexShader, fragmentShader)

    abstract fun draw(
        cameraWidth: Int,
        cameraHeight: Int,
        imageFormat: Int,
        buffer: Buffer,
        textureId: Int,
        mvpMatrix: FloatArray,
    )

    private fun createProgram(vertexShader: String, fragmentShader: String): Int {
        val program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexShader))
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader))
        GLES20.glLinkProgram(program)
        // checkError throws on any GL error pending since the last check, so a failure in attach
        // or link stops construction.
        GlChecker.checkError("glLinkProgram")
        return program
    }

    private fun loadShader(type: Int, source: String): Int {
        val shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, source)
        GLES20.glCompileShader(shader)
        GlChecker.checkError("glCompileShader $type")
        return shader
    }
}
