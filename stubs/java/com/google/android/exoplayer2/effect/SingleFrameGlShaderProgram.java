// Stand-in for ExoPlayer 2's exoplayer-effect module (not served on Maven Central here):
// draws each input frame into an output texture sized by configure(), through drawFrame().
package com.google.android.exoplayer2.effect;

import com.google.android.exoplayer2.util.GlTextureInfo;
import com.google.android.exoplayer2.util.GlUtil;
import com.google.android.exoplayer2.util.Size;
import com.google.android.exoplayer2.util.VideoFrameProcessingException;

/**
 * Draws each queued frame into one output texture, which is remade only when the input size
 * changes, and leaves it for getOutputTexture() to read; unlike ExoPlayer's class, it tells no
 * listener that input was taken or that output is ready.
 */
public abstract class SingleFrameGlShaderProgram implements GlShaderProgram {

    private final boolean useHighPrecisionColorComponents;
    private GlTextureInfo outputTexture = GlTextureInfo.UNSET;
    private int inputWidth = -1;
    private int inputHeight = -1;

    public SingleFrameGlShaderProgram(boolean useHighPrecisionColorComponents) {
        this.useHighPrecisionColorComponents = useHighPrecisionColorComponents;
    }

    public abstract Size configure(int inputWidth, int inputHeight) throws VideoFrameProcessingException;

    public abstract void drawFrame(int inputTexId, long presentationTimeUs) throws VideoFrameProcessingException;

    /** The texture the last frame was drawn into. */
    public GlTextureInfo getOutputTexture() {
        return outputTexture;
    }

    @Override
    public void queueInputFrame(GlTextureInfo inputTexture, long presentationTimeUs) throws VideoFrameProcessingException {
        try {
            if (inputTexture.getWidth() != inputWidth || inputTexture.getHeight() != inputHeight) {
                inputWidth = inputTexture.getWidth();
                inputHeight = inputTexture.getHeight();
                Size size = configure(inputWidth, inputHeight);
                outputTexture.release();
                int texId = GlUtil.createTexture(size.getWidth(), size.getHeight(), useHighPrecisionColorComponents);
                outputTexture = new GlTextureInfo(texId, GlUtil.createFboForTexture(texId), C_INDEX_UNSET, size.getWidth(), size.getHeight());
            }
            GlUtil.focusFramebufferUsingCurrentContext(outputTexture.getFboId(), outputTexture.getWidth(), outputTexture.getHeight());
            GlUtil.clearOutputFrame();
            drawFrame(inputTexture.getTexId(), presentationTimeUs);
        } catch (GlUtil.GlException e) {
            throw new VideoFrameProcessingException(e, presentationTimeUs);
        }
    }

    @Override
    public void release() throws VideoFrameProcessingException {
        try {
            outputTexture.release();
        } catch (GlUtil.GlException e) {
            throw new VideoFrameProcessingException(e);
        }
    }

    private static final int C_INDEX_UNSET = -1;
}
