/*
 * Adapts three optional lambdas to Animation.AnimationListener, so each callback that is set runs
 * on its event and a null one is skipped.
 */
package com.core.uikit.view

import android.view.animation.Animation

class AnimationCallbacks(
    val onStart: (() -> Unit)?,
    val onEnd: (() -> Unit)?,
    val onRepeat: (() -> Unit)?
) : Animation.AnimationListener {


    override fun onAnimationStart(animation: Animation?) {
        onStart?.invoke()
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        onRepeat?.invoke()
    }
}
