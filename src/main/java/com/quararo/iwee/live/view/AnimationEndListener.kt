/*
 * Hides the guide gift view once its fade-out animation ends, then asks that view to fetch and
 * show its next gift.
 */
package com.quararo.iwee.live.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AnimationEndListener(private val view: LiveGuideGiftView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        view.getNextGift()
    }
}
