/*
 * Wraps the vertex and fragment shaders named by a ShaderSource into a single-frame GL shader
 * program for ExoPlayer's video effect pipeline. The GlProgram is compiled while the object is
 * built, and the init block then sets a full-frame quad and identity transforms once. configure
 * asks the ShaderSource for the output size. Each drawFrame binds the input texture and draws that
 * quad. release frees the program, and GL or IO failures are logged and rethrown as
 * VideoFrameProcessingException.
 */
package gl.effect

import android.content.Context
import android.opengl.GLES20

import app.player.exo.ExoConfigHolder

import com.google.android.exoplayer2.effect.SingleFrameGlShaderProgram
import com.google.android.exoplayer2.util.GlProgram
import com.google.android.exoplayer2.util.GlUtil
import com.google.android.exoplayer2.util.Size
import com.google.android.exoplayer2.util.VideoFrameProcessingException

import java.io.IOException

import shader.alpha.ShaderSource

/**
 * Construction throws VideoFrameProcessingException when the shader files cannot be read or
 * compiled, so callers never get an object without a working program.
 */
class GlEffectShaderProgram @Throws(VideoFrameProcessingException::class) constructor(context: Context, val glEffect: ShaderSource) : SingleFrameGlShaderProgram(false) {


    val tag = GlEffectShaderProgram::class.java.simpleName
    /**
     * Property initializers run in declaration order before the init block below, so glProgram
     * already exists when the attributes and uniforms are set on it.
     */
    val glProgram = try {
        GlProgram(
            context,
            glEffect.getVertexShaderPath(),
            glEffect.getFragmentShaderPath()
        )
    } catch (e: IOException) {
        ExoConfigHolder.logger.exception(tag,e,"init :: exp")
        throw VideoFrameProcessingException(e)
    } catch (e: GlUtil.GlException) {
        ExoConfigHolder.logger.exception(tag,e,"init :: exp")
        throw VideoFrameProcessingException(e)
    }

    init {

        // The four normalized corner vertices, each with four homogeneous components, form the
        // full-frame quad that the four-vertex triangle strip in drawFrame draws.
        glProgram.setBufferAttribute(
            FRAGMENT_SHADER_TRANSFORMATION_ATTRIBUTE,
            GlUtil.getNormalizedCoordinateBounds(),
            GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE
        )

        ExoConfigHolder.logger.d(tag,"init :: buffer set")

        // The same identity matrix is used for both the position and the texture transform, so the
        // frame is drawn with no scaling, rotation or flip.
        val identityMatrix = GlUtil.create4x4IdentityMatrix()
        glProgram.setFloatsUniform(
            VERTEX_SHADER_TRANSFORMATION_ATTRIBUTE, identityMatrix,
        )
        glProgram.setFloatsUniform(
            VERTEX_SHADER_TEX_TRANSFORMATION_ATTRIBUTE, identityMatrix,
        )

    }

    /**
     * The output size comes entirely from glEffect, so an effect can resize the frame; its width
     * and height are copied into an ExoPlayer Size.
     */
    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        val outSize = glEffect.getOutputSize(inputWidth,inputHeight)
        return Size(outSize.width,outSize.height)
    }

    @Throws(VideoFrameProcessingException::class)
    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {
        // use must come before the sampler is set and the attributes are bound, and the draw count
        // of 4 matches the four vertices set in init.
        try {
            // Draw the frame.
            glProgram.use()
            glProgram.setSamplerTexIdUniform(
                FRAGMENT_SHADER_TEX_SAMPLER_UNIFORM, inputTexId, /* texUnitIndex= */ 0,
            )
            glProgram.bindAttributesAndUniforms()
            GLES20.glDrawArrays(
                GLES20.GL_TRIANGLE_STRIP, /* first= */ 0, /* count= */ 4
            )
        } catch (e: GlUtil.GlException) {
            ExoConfigHolder.logger.exception(tag,e,"drawFrame ::")
            throw VideoFrameProcessingException(e, presentationTimeUs)
        }
    }

    @Throws(VideoFrameProcessingException::class)
    override fun release() {
        // The parent is released first, then the GL program is deleted, and a failure there is
        // rethrown as VideoFrameProcessingException.
        super.release()
        try {
            glProgram.delete()
        } catch (e: GlUtil.GlException) {
            ExoConfigHolder.logger.exception(tag,e,"release ::")
            throw VideoFrameProcessingException(e)
        }
    }

    /**
     * These strings must match the variable names declared in the shader sources, or the attribute
     * and uniform lookups fail.
     */
    private companion object {
        private const val VERTEX_SHADER_TRANSFORMATION_ATTRIBUTE = "uTransformationMatrix"
        private const val VERTEX_SHADER_TEX_TRANSFORMATION_ATTRIBUTE = "uTexTransformationMatrix"
        private const val FRAGMENT_SHADER_TRANSFORMATION_ATTRIBUTE = "aFramePosition"
        private const val FRAGMENT_SHADER_TEX_SAMPLER_UNIFORM = "uTexSampler"
    }
}
