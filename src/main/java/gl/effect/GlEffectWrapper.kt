/*
 * Adapts a ShaderSource to ExoPlayer's GlEffect interface. Each toGlShaderProgram call builds a
 * new GlEffectShaderProgram, and isNoOp returns false, so the pipeline never skips this effect.
 */
package gl.effect

import android.content.Context

import com.google.android.exoplayer2.effect.GlEffect
import com.google.android.exoplayer2.effect.GlShaderProgram
import com.google.android.exoplayer2.util.VideoFrameProcessingException

import shader.alpha.ShaderSource

class GlEffectWrapper(val glEffect:ShaderSource) : GlEffect {

    override fun isNoOp(inputWidth: Int, inputHeight: Int): Boolean {
        return false
    }

    @Throws(VideoFrameProcessingException::class)
    override fun toGlShaderProgram(context: Context, useHdr: Boolean): GlShaderProgram {
        return GlEffectShaderProgram(context,glEffect)
    }
}
