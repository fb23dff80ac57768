/*
 * Stand-in for YYEVA's playback listener (YYEVA is not served).
 */
package com.yy.yyeva.inter;

import com.yy.yyeva.EvaAnimConfig;

public interface IEvaAnimListener {
    void onVideoStart(boolean startStatus);

    void onVideoRestart();

    void onVideoRender(int frameIndex, EvaAnimConfig config);

    void onVideoComplete(boolean stopStatus);

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
