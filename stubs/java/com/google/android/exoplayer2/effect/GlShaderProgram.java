// Stand-in for ExoPlayer 2's exoplayer-effect module (not served on Maven Central here):
// a GL program that processes input frames (textures) one at a time.
package com.google.android.exoplayer2.effect;

import com.google.android.exoplayer2.util.GlTextureInfo;
import com.google.android.exoplayer2.util.VideoFrameProcessingException;

public interface GlShaderProgram {

    void queueInputFrame(GlTextureInfo inputTexture, long presentationTimeUs) throws VideoFrameProcessingException;

    void release() throws VideoFrameProcessingException;
}
