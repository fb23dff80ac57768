/*
 * Hides the "new message" label on the barrage view once a fade animation finishes.
 */
package com.zaldanor.evbero.view

import android.animation.Animator
import android.view.View

class HideViewAnimatorListener(
    private val barrageView: LiveRoomBarrageView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Only the end of the animation hides the view, so a cancelled animation still reaches this
     * point.
     */
    override fun onAnimationEnd(animation: Animator) {
        barrageView.binding?.tvNewMessage?.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
