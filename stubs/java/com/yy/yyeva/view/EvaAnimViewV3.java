/*
 * Stand-in for YYEVA's EvaAnimViewV3 (YYEVA, an MP4 alpha-video gift player with native decoding,
 * is not served): a plain FrameLayout that renders no frames. Playing a file or asset that exists
 * reports start; a single play then reports completion at once, a looping play runs until stopPlay.
 * A missing file or asset reports a failure.
 */
package com.yy.yyeva.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.inter.IEvaAnimListener;
import com.yy.yyeva.inter.IEvaFetchResource;
import com.yy.yyeva.util.ScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class EvaAnimViewV3 extends FrameLayout {
    private int loop = 1;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private IEvaAnimListener animListener;
    private IEvaFetchResource fetchResource;
    private boolean running = false;

    public EvaAnimViewV3(Context context) {
        this(context, null);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setAnimListener(IEvaAnimListener listener) {
        this.animListener = listener;
    }

    public void setFetchResource(IEvaFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        if (file == null || !file.exists()) {
            fail("file not found: " + file);
            return;
        }
        play();
    }

    public void startPlay(AssetManager assets, String assetsPath) {
        try (InputStream ignored = assets.open(assetsPath)) {
            play();
        } catch (IOException e) {
            fail("asset not found: " + assetsPath);
        }
    }

    public void stopPlay() {
        if (!running) {
            return;
        }
        running = false;
        if (animListener != null) {
            animListener.onVideoComplete(false);
            animListener.onVideoDestroy();
        }
    }

    private void play() {
        running = true;
        if (animListener != null) {
            animListener.onVideoStart(true);
        }
        if (loop <= 1) {
            running = false;
            if (animListener != null) {
                animListener.onVideoComplete(true);
            }
        }
    }

    private void fail(String message) {
        running = false;
        if (animListener != null) {
            animListener.onFailed(-1, message);
        }
    }
}
