/*
 * Shows a floating card at the top of the screen with a member's avatar and nickname. The card
 * slides in, hides itself after a timeout, and can be swiped away up, left or right. init loads
 * the slide animations, hooks their listeners to change visibility, builds two delayed runnables
 * and installs the swipe handler. showPlaymateAdd fills the card and calls show, which posts the
 * slide-out runnable at 5000 ms and a plain GONE fallback at 5400 ms on a main-looper Handler.
 * hide and swipes remove pending callbacks, and detaching cancels animations and drops their
 * listeners.
 */
package com.core.uikit.view

import image.ImageLoader
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import app.refresh.AnimResIds
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import com.core.common.bean.member.Member
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import databinding.TopFloatBinding

class UikitPlaymateAddTopFloatView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        init()
    }

    companion object {
        /**
         * Swipe threshold, compared against raw differences in MotionEvent x and y.
         */
        private const val distance = 50
        const val TAG = "TopFloatView"

    }

    private val mHandler = Handler(Looper.getMainLooper())

    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    /**
     * x1/y1 hold the ACTION_DOWN position, and x2/y2 hold the latest MOVE or UP position.
     */
    private var x1 = 0f
    private var y1 = 0f
    private var x2 = 0f
    private var y2 = 0f
    /**
     * Set once a swipe fires, so the rest of the gesture is consumed until the next ACTION_DOWN
     * clears it.
     */
    private var swiped = false
    private var animationHideViewRunnable: Runnable? = null
    private var hideViewRunnable: Runnable? = null
    private var out: Animation? = null
    private var binding: TopFloatBinding? = null


    /**
     * setAnimationListener keeps a single listener, so each call replaces any callbacks registered
     * earlier for that animation.
     */
    private fun animationListenerAndCallBack(
        animation: Animation?, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null,
        onRepeat: (() -> Unit)? = null
    ) {
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                onRepeat?.invoke()
            }
        })
    }


    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.uikit_slide_in)
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.uikit_slide_out_up)
        binding = TopFloatBinding.bind(
            LayoutInflater.from(context).inflate(LayoutRes.uikit_playmate_add_top_float_view, this)
        )
        // Starts hidden. The view becomes visible when slideInAnim starts or when show sets it
        // directly.
        visibility = GONE
        animationListenerAndCallBack(onStart = { visibility = VISIBLE }, animation = slideInAnim)
        animationListenerAndCallBack(onEnd = { visibility = GONE }, animation = slideOutAnim)
        animationHideViewRunnable = Runnable {
            clearAnimation()
            if (slideOutAnim == null) slideOutAnim = AnimationUtils.loadAnimation(
                context,
                AnimResIds.uikit_slide_out_up
            )
            // The listener is registered again on each run because onDetachedFromWindow clears it
            // through stopAnimation. Without this, the card would never go GONE after a slide-out.
            animationListenerAndCallBack(onEnd = {
                this.visibility = GONE
                RefreshLogHolder.getLogger().debug(TAG, "animationHideViewRunnable onAnimationEnd");
            }, animation = slideOutAnim)
            startAnimation(slideOutAnim)
            RefreshLogHolder.getLogger().debug(TAG, "animationHideViewRunnable");
        }
        // Fallback run 400 ms after the slide-out starts. It forces GONE in case the end callback
        // did not run.
        hideViewRunnable = Runnable {
            RefreshLogHolder.getLogger().debug(TAG, "hideViewRunnable");
            if (visibility != GONE) {
                RefreshLogHolder.getLogger().debug(TAG, "hideViewRunnable GONE");
                visibility = GONE
            }
        }

        // Coordinates here are relative to layoutContent.
        binding?.layoutContent?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) { //按下
                swiped = false
                x1 = event.x
                y1 = event.y
            }
            if (swiped) return@setOnTouchListener true
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_MOVE) { //滑动
                x2 = event.x
                y2 = event.y
                // Up is checked first, then left, then right. For example, down at (100,200) and
                // move to (40,140) gives 60 up and 60 left, and up wins.
                if (y1 - y2 > distance) {
                    RefreshLogHolder.getLogger()
                        .i(TAG, "onTouchEvent  向上")
                    moveView(AnimResIds.uikit_slide_out_up)
                    return@setOnTouchListener true
                } else if (x1 - x2 > distance) {
                    RefreshLogHolder.getLogger()
                        .i(TAG, "onTouchEvent  向左")
                    moveView(AnimResIds.uikit_slide_out_left)
                    return@setOnTouchListener true
                } else if (x2 - x1 > distance) {
                    RefreshLogHolder.getLogger()
                        .i(TAG, "onTouchEvent  向右")
                    moveView(AnimResIds.uikit_slide_out_right)
                    return@setOnTouchListener true
                }
            }
            // No swipe yet, so whether the event is consumed depends on this view's RelativeLayout
            // onTouchEvent.
            return@setOnTouchListener super.onTouchEvent(event)
        }
    }

    /**
     * Dropping listeners here stops end callbacks from changing visibility after the view has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    /**
     * Loads a new animation for the swipe direction. Only the auto slide-out callback is removed,
     * so hideViewRunnable can still run later, and it only acts if the view is not yet GONE.
     */
    private fun moveView(anim: Int) {
        swiped = true
        val animation = AnimationUtils.loadAnimation(context, anim)
        animationListenerAndCallBack(
            onEnd = { visibility = GONE },
            animation = animation
        )
        animationHideViewRunnable?.run { mHandler.removeCallbacks(this) }
        // Stops any slide-in still running so the swipe-out animation takes over at once.
        clearAnimation()
        startAnimation(animation)
    }


    /**
     * Resetting rewinds the shared animations so a reused instance plays from its start.
     */
    private fun show() {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        startAnimation(slideInAnim)
        visibility = VISIBLE
        animationHideViewRunnable?.run {
            mHandler.removeCallbacks(this)
            // Removing before posting restarts the timers, so repeated shows extend the display
            // instead of adding more callbacks.
            mHandler.postDelayed(this, 5000)
        }
        hideViewRunnable?.run {
            mHandler.removeCallbacks(this)
            // Kept 400 ms after the slide-out so the animation has time to end first.
            mHandler.postDelayed(this, 5400)
        }
        RefreshLogHolder.getLogger().debug(TAG, "show");
    }

    private fun stopAnimation(animation: Animation?) {
        animation?.let {
            it.cancel()
            it.setAnimationListener(null)
        }
    }

    /**
     * Hides the card immediately with no animation and cancels both pending timers.
     */
    fun hide() {
        clearAnimation()
        visibility = GONE
        animationHideViewRunnable?.run { mHandler.removeCallbacks(this) }
        hideViewRunnable?.run { mHandler.removeCallbacks(this) }
        RefreshLogHolder.getLogger().debug(TAG, "hide");
    }

    /**
     * A null member passes null avatar and nickname on to the loader and the text view.
     */
    fun showPlaymateAdd(member: Member?) {

        ImageLoader.load(binding?.ivAvatar, member?.avatar)
        binding?.tvNickname?.setText(member?.nickname)

        show()

        // Set again on every show, replacing the previous listener. A click only calls the
        // GrowingIO tracking injector.
        binding?.layoutContent?.setOnClickListener { view -> ViewClickInjector.viewOnClick(null, view) }
    }

}
