package gl.util

import android.opengl.GLES20

/**
 * Fails loudly on a GL error or on a shader variable that the program does not have.
 */
object GlChecker {

    fun checkError(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            throw RuntimeException("$operation: glError 0x${Integer.toHexString(error)}")
        }
    }

    fun checkLocation(location: Int, label: String) {
        if (location < 0) {
            throw RuntimeException("Unable to locate '$label' in program")
        }
    }
}
