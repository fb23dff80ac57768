package com.quabevex.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the view once it has faded out and loads the next gift.
 */
class HideThenNextGiftListener(
    private val view: GuideGiftView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Hidden first, so an empty or failed fetch leaves it hidden.
        view.visibility = View.GONE
        view.getNextGift()
    }

}
