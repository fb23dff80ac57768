/*
 * Points at the alpha-channel shader assets and reports an output half as wide as the input and
 * equally tall.
 */
package shader.alpha

import android.util.Size

class AlphaShaderSource : ShaderSource {
    override fun getVertexShaderPath(): String {
        return "shaders/obrovan_standalone_alpha_channel_vertex_shader.glsl"
    }

    override fun getFragmentShaderPath(): String {
        return "shaders/obrovan_standalone_alpha_channel_fragment_shader.glsl"
    }

    override fun getOutputSize(inputWidth: Int, inputHeight: Int): Size {
        // Integer division drops any remainder, so a 1081-wide input gives 540.
        return Size(inputWidth / 2, inputHeight)
    }
}
