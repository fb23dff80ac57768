/*
 * Adapts Animation.AnimationListener to three optional lambdas and calls each one, if it is set,
 * when the matching animation event fires. MsgTopFloatView uses it to change visibility and to
 * navigate.
 */
package com.quabevex.view

import android.view.animation.Animation

class AnimationCallbacks(private val onStart: (() -> Unit)?, private val onEnd: (() -> Unit)?, private val onRepeat: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onRepeat?.invoke()
    }

    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke()
    }

}
