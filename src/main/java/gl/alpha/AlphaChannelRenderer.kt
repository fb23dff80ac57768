/*
 * Draws an external OES texture whose frames hold an alpha mask in the left half and color in the
 * right half, producing a half-width RGBA image blended onto the default framebuffer. The init
 * block looks up the shader's attribute and uniform locations once. Each draw call then binds the
 * program, texture, matrix and full-rectangle geometry for one triangle-strip draw, and unbinds
 * them afterwards.
 */
package gl.alpha

import android.graphics.Point
import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.refresh.RefreshLogHolder
import gl.util.GlChecker
import java.nio.Buffer

class AlphaChannelRenderer : BaseFilter(FULL_RECTANGLE_VERTEX_SHADER, FRAGMENT_SHADER) {
    /**
     * For each output coordinate u in 0..1, the fragment shader reads color at (u-0.5)/2+0.75,
     * which spans 0.5..1.0, and alpha from the red channel at (u-0.5)/2+0.25, which spans
     * 0.0..0.5. For example, u = 0.5 reads color at 0.75 and alpha at 0.25.
     */
    companion object {
        private val tag = AlphaChannelRenderer::class.java.simpleName
        /**
         * Only x and y of the transformed position are kept, with z forced to 0 and w to 1, so any
         * depth or perspective in the matrix is dropped.
         */
        private const val FULL_RECTANGLE_VERTEX_SHADER = """
uniform mat4 uMVPMatrix;
attribute vec4 aPosition;
attribute vec2 aTextureCoord;
varying vec2 vTextureCoord;
void main() {
    gl_Position = vec4((uMVPMatrix * aPosition).xy, 0, 1.0);
    vTextureCoord = aTextureCoord;
}
"""

        // The right half of the frame holds the color, the left half holds the alpha mask
        private const val FRAGMENT_SHADER = """
#extension GL_OES_EGL_image_external : require
precision mediump float;
varying vec2 vTextureCoord;
uniform samplerExternalOES sTexture;
void main() {
    float x = (vTextureCoord.x - 0.5) / 2.0 + 0.75;
    float y = vTextureCoord.y;
    float ax = (vTextureCoord.x - 0.5) / 2.0 + 0.25;
    gl_FragColor = vec4(texture2D(sTexture, vec2(x, y)).rgb, texture2D(sTexture, vec2(ax, y)).r); 
}
"""
    }

    /**
     * Filled by initLocations from the linked program, and passed straight to GL on every draw.
     */
    var positionLoc = 0
    var textureCoordLoc = 0
    var mvpMatrixLoc = 0
    /**
     * Supplies vertex and texture-coordinate buffers of two floats per vertex, plus the vertex
     * count drawn as a strip.
     */
    private val rectangle: RectangleGeometry = RectangleGeometry(RectangleGeometry.Type.FULL_RECTANGLE)
    var size: Point = Point()
    val stage: Int = 1

    init {
        initLocations()
        RefreshLogHolder.getLogger().debug(tag, "constructor :: program = $program")
    }

    override fun draw(
        cameraWidth: Int,
        cameraHeight: Int,
        imageFormat: Int,
        buffer: Buffer,
        textureId: Int,
        mvpMatrix: FloatArray,
    ) {
        // Renders straight to the screen framebuffer and clears it first, so earlier frames don't
        // show through the blended, partly transparent output.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT or GLES20.GL_STENCIL_BUFFER_BIT)
        // Source-alpha blending lets the mask taken from the left half decide how much of each
        // color texel covers what is beneath it.
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glUseProgram(program)
        GlChecker.checkError("glUseProgram")
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlChecker.checkError("glActiveTexture")
        // texture
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GlChecker.checkError("glBindTexture")
        // matrix
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, mvpMatrix, 0)
        GlChecker.checkError("glUniformMatrix4fv : $mvpMatrixLoc")
        GLES20.glEnableVertexAttribArray(positionLoc)
        GlChecker.checkError("glEnableVertexAttribArray maPositionLoc")
        // A stride of 8 is two 4-byte floats, matching the size of 2 given per vertex.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, rectangle!!.vertexBuffer)
        GlChecker.checkError("glVertexAttribPointer")
        GLES20.glEnableVertexAttribArray(textureCoordLoc)
        GlChecker.checkError("glEnableVertexAttribArray maTextureCoordLoc")
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, rectangle!!.textureBuffer)
        GlChecker.checkError("glVertexAttribPointer")
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, rectangle!!.vertexCount)
        GlChecker.checkError("glDrawArrays")
        // Disabling the arrays and unbinding the texture and program leaves none of this draw's
        // state bound for whatever renders next in the same context.
        GLES20.glDisableVertexAttribArray(positionLoc)
        GLES20.glDisableVertexAttribArray(textureCoordLoc)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        GLES20.glUseProgram(0)
    }

    /**
     * Needs the program to exist already. The queried names must match aPosition, aTextureCoord
     * and uMVPMatrix in the vertex shader, so renaming one there needs the same change here. The
     * first check reports any GL error already pending, labelled as program creation.
     */
    fun initLocations() {
        GlChecker.checkError("$tag.createProgram")
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition")
        GlChecker.checkLocation(positionLoc, "aPosition")
        textureCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord")
        GlChecker.checkLocation(textureCoordLoc, "aTextureCoord")
        mvpMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix")
        GlChecker.checkLocation(mvpMatrixLoc, "uMVPMatrix")
    }
}
