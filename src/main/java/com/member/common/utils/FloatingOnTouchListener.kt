/*
 * Lets a view shown through WindowManager be dragged by the finger and, on release, slides it
 * sideways to the nearer screen edge. Each move shifts the shared layoutParams by the change in
 * raw touch position. Each release starts a 200 ms animation of layoutParams.x. A new touch
 * cancels that animation, and the animation clears itself when it ends, so the next release can
 * start another.
 */
package com.member.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import com.core.common.utils.CommonUtils
import app.fragment2.ScreenUtils

class FloatingOnTouchListener(
    private val layoutParams: WindowManager.LayoutParams,
    val viewWidth: Int,
    private val windowManager: WindowManager?
) :
    View.OnTouchListener {
    /**
     * Last raw touch position, so each move adds only the distance since the previous event.
     */
    private var currentX = 0
    private var currentY = 0
    /**
     * Raw positions at press and release, compared against mSlop to tell a drag from a tap.
     */
    private var downX = 0
    private var downY = 0
    private var upX = 0
    private var upY = 0
    private var mClick = false
    private var mSlop: Int = ViewConfiguration.get(CommonUtils.getAppContext()).scaledTouchSlop
    private var mAnimator: ValueAnimator? = null
    private fun cancelAnimator() {
        if (mAnimator != null && mAnimator!!.isRunning) {
            mAnimator?.cancel()
        }
    }

    private fun createAnimator(v: View) {
        // This is the window's x, not the touch field of the same name.
        val currentX = layoutParams.x
        val leftEdge = ScreenUtils.dp2px(6f)
        val rightEdge = if (ScreenUtils.getScreenWidth(v.context) != 0) ScreenUtils.getScreenWidth(
            v.context
        ) else 1080
        // Twice x plus the width is twice the view's centre, so it passes rightEdge when the
        // centre is past mid-screen. With width 1080, viewWidth 100 and x 500, 1100 > 1080 snaps
        // right to 1080 - 100 - leftEdge; x 400 gives 900 and snaps left.
        val screenMaxWidth = 2 * currentX + viewWidth
        val value = if (screenMaxWidth > rightEdge) rightEdge - viewWidth - leftEdge else leftEdge
        mAnimator = ValueAnimator.ofInt(currentX, value)
        mAnimator?.setDuration(200)
        mAnimator?.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            layoutParams.x = animation.animatedValue as Int
            // layoutParams.x still follows the animation, but a view that is no longer attached is
            // not passed to updateViewLayout.
            if (!v.isAttachedToWindow) return@AnimatorUpdateListener
            windowManager?.updateViewLayout(v, layoutParams)
        })
        mAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // cancel() from ACTION_DOWN also ends the animation, so in both cases mAnimator
                // becomes null.
                releaseAnimator()
            }
        })
        mAnimator?.start()
    }

    private fun releaseAnimator() {
        mAnimator?.removeAllUpdateListeners()
        mAnimator?.removeAllListeners()
        mAnimator = null
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelAnimator()
                mClick = false
                currentX = event.rawX.toInt()
                currentY = event.rawY.toInt()
                downX = event.rawX.toInt()
                downY = event.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val x =
                    event.rawX.toInt()
                val y =
                    event.rawY.toInt()

                val dx: Int = x - currentX
                val dy: Int = y - currentY
                currentX = x
                currentY = y
                layoutParams.x += dx
                layoutParams.y += dy
                windowManager?.updateViewLayout(v, layoutParams)
            }
            MotionEvent.ACTION_UP -> {
                upX = event.rawX.toInt()
                upY = event.rawY.toInt()
                // True when the finger travelled beyond the slop on either axis. Returning true
                // then consumes the release, so the view's own click handling does not see it.
                mClick = Math.abs(upX - downX) > mSlop || Math.abs(upY - downY) > mSlop
                if (mAnimator == null) createAnimator(v)
            }
            else -> mClick = false
        }
        return mClick
    }
}
