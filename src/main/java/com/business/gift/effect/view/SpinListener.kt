/*
 * Listens to the spin animation and hands the icon over to the spin-end animation once the spin
 * finishes.
 */
package com.business.gift.effect.view

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.anim.RotateScaleAnimation
import app.res.AnimRes

internal class SpinListener(private val view: ImageView, private val rotate: RotateScaleAnimation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Clears the current animation set first, then finishes the rotation, so the spin-end
        // animation starts on a view that has no animation.
        view.clearAnimation()
        rotate.finish()
        view.startAnimation(
            AnimationUtils.loadAnimation(
                view.context,
                AnimRes.spinEnd
            )
        )
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
