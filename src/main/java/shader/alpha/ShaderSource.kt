/*
 * Describes a shader pair by asset path and maps an input size to the output size it renders.
 */
package shader.alpha

import android.util.Size

interface ShaderSource {
    fun getVertexShaderPath(): String

    fun getFragmentShaderPath(): String

    fun getOutputSize(inputWidth: Int, inputHeight: Int): Size
}
