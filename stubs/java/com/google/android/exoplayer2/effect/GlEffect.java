// Stand-in for ExoPlayer 2's exoplayer-effect module (not served on Maven Central here):
// an effect that turns into a GL shader program, as the real GlEffect interface.
package com.google.android.exoplayer2.effect;

import android.content.Context;
import com.google.android.exoplayer2.util.Effect;
import com.google.android.exoplayer2.util.VideoFrameProcessingException;

public interface GlEffect extends Effect {

    GlShaderProgram toGlShaderProgram(Context context, boolean useHdr) throws VideoFrameProcessingException;

    default boolean isNoOp(int inputWidth, int inputHeight) {
        return false;
    }
}
