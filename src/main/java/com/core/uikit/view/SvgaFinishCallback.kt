/*
 * Sends the end of SVGA playback to UiKitSvgaEffectButton: onFinished logs and calls
 * showAfterScaleAnimation to show the final icon, and pause, repeat and step are ignored.
 */
package com.core.uikit.view

import com.opensource.svgaplayer.SVGACallback
import app.refresh.RefreshLogHolder

class SvgaFinishCallback(private val button: UiKitSvgaEffectButton) : SVGACallback {
    override fun onFinished() {

        RefreshLogHolder.getLogger().info(button.TAG, "SVGAAnimationCallback -> onFinished ::")
        button.showAfterScaleAnimation()
    }

    override fun onPause() {
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
