/*
 * When a gift-count animation ends, clears the shown digits, removes the finished count from the
 * panel's deque and schedules the next count 100 ms later.
 */
package com.business.gift.panel.panel

import android.animation.Animator

class GiftCountAnimatorListener : Animator.AnimatorListener {
    val panel: GiftMsgPanel

    constructor(panel: GiftMsgPanel) {
        this.panel = panel
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        panel.binding?.giftContainer?.removeAllViews()
        panel.giftCountDeque.poll()
        panel.handlerGiftCount(100L)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
