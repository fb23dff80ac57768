/*
 * Shows a notice banner that slides in from the top, starts a slide-out after 5000 ms and is
 * forced GONE at 5400 ms. The two delayed runnables run on a main-looper Handler. show restarts
 * them, and hide or a swipe removes the pending slide-out. A touch listener on the container turns
 * a drag of more than 50 px up, left or right into an exit animation. showPayPending fills the
 * icon, title and content, then calls show. Detaching from the window hides the view and cancels
 * its animations and listeners.
 */
package com.core.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import com.core.common.utils.CommonUtils
import databinding.TopFloatBinding
import app.refresh.AnimResIds
import app.refresh.DrawableResIds
import app.refresh.LayoutRes
import app.refresh.RefreshLogHolder
import app.refresh.StringResIds

/**
 * 支付冲刺以及其他异常状态通知栏 头部悬浮
 */
class UikitTopFloatView : RelativeLayout {
    /**
     * Main looper, so both delayed runnables change the view on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private val msgIdMap = HashMap<String, Int>()
    private var slideInAnim: Animation? = null
    private var slideOutAnim: Animation? = null
    private var out: Animation? = null
    private var binding: TopFloatBinding? = null
    /**
     * Starts the slide-out animation and is posted 5000 ms after each show.
     */
    private var animationHideViewRunnable: Runnable? = null
    /**
     * Sets GONE 400 ms after the slide-out starts, whether or not that animation's end callback
     * runs.
     */
    private var hideViewRunnable: Runnable? = null

    /**
     * An Animation keeps a single listener, so each call replaces the listener set earlier on that
     * same animation.
     */
    private fun animationListenerAndCallBack(anim: Animation?, onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null, onRepeat: (() -> Unit)? = null) {
        anim?.setAnimationListener(AnimationCallbacks(onStart, onEnd, onRepeat))
    }

    /**
     * x1/y1 hold the ACTION_DOWN position and x2/y2 the latest move or up position, compared in
     * the touch listener.
     */
    private var x1 = 0f
    private var x2 = 0f
    private var y1 = 0f
    private var y2 = 0f

    /**
     * direction is an anim resource id. A fresh Animation is loaded on each call, so the listeners
     * on slideInAnim and slideOutAnim stay unchanged. Only the timed slide-out is cancelled, so
     * hideViewRunnable still fires later.
     */
    private fun moveView(direction:Int) {
        var moveOutAnim: Animation = AnimationUtils.loadAnimation(context, direction);

        animationListenerAndCallBack(moveOutAnim, onEnd = {
            visibility = View.GONE
        })
        // 如果正在跑不正确的动画，结束掉，并竖标记重新开始
        animationHideViewRunnable?.apply { mHandler.removeCallbacks(this) }
        // Ends any slide-in still running so the exit animation starts cleanly.
        clearAnimation()
        startAnimation(moveOutAnim);
        // Later moves of the same gesture no longer count as a swipe until the next ACTION_DOWN.
        x1 = Float.NaN; y1 = Float.NaN
    }

    /**
     * Calling show while the banner is visible restarts both timers. Shown at t=0 and again at t=3
     * s, it slides out at 8 s and goes GONE at 8.4 s.
     */
    private fun show() {
        slideOutAnim?.reset()
        slideInAnim?.reset()
        // slideInAnim's onStart also sets VISIBLE, so the view is visible both when the animation
        // begins and right after this call.
        startAnimation(slideInAnim)
        visibility = View.VISIBLE
        animationHideViewRunnable?.apply {
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, 5000)
        }
        hideViewRunnable?.apply {
            mHandler.removeCallbacks(this)
            mHandler.postDelayed(this, 5400)
        }
        RefreshLogHolder.logger.debug(TAG, "show")
    }

    /**
     * Clearing the listener stops any later callback from changing visibility on a detached view.
     */
    private fun stopAnimation(anim: Animation?) {
        anim?.cancel()
        anim?.setAnimationListener(null)
    }

    /**
     * Hides at once with no animation and drops both pending timers, so a later timer cannot run
     * on a hidden banner.
     */
    fun hide() {
        clearAnimation()
        visibility = View.GONE
        animationHideViewRunnable?.apply { mHandler.removeCallbacks(this) }
        hideViewRunnable?.apply { mHandler.removeCallbacks(this) }
        RefreshLogHolder.logger.debug(TAG, "hide")
    }

    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        // Both animations are loaded once and reused, and show resets them before every run.
        slideInAnim = AnimationUtils.loadAnimation(context, AnimResIds.top_in);
        slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.top_out);
        var view = LayoutInflater.from(context).inflate(LayoutRes.uikit_top_float_view,this)
        binding = TopFloatBinding.bind(view)
        // Starts hidden until show is called.
        visibility = GONE
        animationListenerAndCallBack(slideInAnim, onStart = {
            visibility = VISIBLE
        } )
        animationListenerAndCallBack(slideOutAnim, onEnd = {
            visibility = GONE
        } )
        // Reloads slideOutAnim only if it is null, then replaces its listener with one that also
        // logs the end.
        animationHideViewRunnable = Runnable {
            this@UikitTopFloatView.clearAnimation()
            if (slideOutAnim == null) {
                slideOutAnim = AnimationUtils.loadAnimation(context, AnimResIds.top_out)
            }
            animationListenerAndCallBack(slideOutAnim, onEnd = {
                visibility = GONE
                RefreshLogHolder.logger.debug(TAG, "animationHideViewRunnable onAnimationEnd")
            } )
            startAnimation(slideOutAnim)
            RefreshLogHolder.logger.debug(TAG, "animationHideViewRunnable")
        }
        // Only writes visibility when it is not already GONE, so a banner that was already hidden
        // is left untouched.
        hideViewRunnable = Runnable {
            RefreshLogHolder.logger.debug(TAG, "hideViewRunnable")
            if (visibility != GONE) {
                RefreshLogHolder.logger.debug(TAG, "hideViewRunnable GONE")
                visibility = GONE
            }
        }

        // 监听左右滑动
        binding?.container?.setOnTouchListener { v, event ->
            if (event.action==MotionEvent.ACTION_DOWN) {
                //当手指按下的时候
                x1 = event.x
                y1 = event.y
            }
            // Checked on MOVE as well as UP, so the banner leaves mid-drag. Up is tested before
            // left and right. With DOWN at (100,200) and MOVE at (40,190), the upward drag of 10
            // fails and the leftward drag of 60 passes, which gives left_out.
            if (event.action==MotionEvent.ACTION_UP||event.action==MotionEvent.ACTION_MOVE) {
                //当手指离开的时候
                x2 = event.x
                y2 = event.y
                if (y1-y2 >distance) {
                    RefreshLogHolder.logger.info(TAG,"onTouchEvent  向上")
                    moveView(AnimResIds.top_out)
                    return@setOnTouchListener true
                }
                if (x1-x2 > distance) {
                    RefreshLogHolder.logger.info(TAG,"onTouchEvent  向左")
                    moveView(AnimResIds.left_out)
                    return@setOnTouchListener true
                }
                if (x2-x1 > distance) {
                    RefreshLogHolder.logger.info(TAG,"onTouchEvent  向右")
                    moveView(AnimResIds.right_out)
                    return@setOnTouchListener true
                }
            }
            // For touches that are not swipes, the listener returns the result of this view's
            // inherited onTouchEvent.
            super.onTouchEvent(event)
        }
    }

    /**
     * hide removes the queued runnables before the animations are cancelled and unhooked.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hide()
        stopAnimation(slideInAnim)
        stopAnimation(slideOutAnim)
        stopAnimation(out)
    }

    companion object {
        const val TAG = "TopFloatView"
        /**
         * Pixels, compared directly against MotionEvent x/y.
         */
        private const val distance = 50  // 移动距离
    }

    fun showPayPending() {
        binding?.ivIcon?.setImageResource(DrawableResIds.ic_pay_pending)
        binding?.tvTitle?.text = CommonUtils.getAppContext().getString(StringResIds.pay_pending_title)
        // Html.fromHtml renders markup contained in the string resource.
        binding?.tvContent?.text = Html.fromHtml(CommonUtils.getAppContext().getString(StringResIds.pay_pending_content))
        show()
        binding?.container?.setBackgroundResource(DrawableResIds.bg_top_float)
        // An empty click listener makes the container clickable, so a tap is consumed without
        // doing anything.
        binding?.container?.setOnClickListener {  }
    }


}
