package com.zaldanor.evbero.view.clearlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.ui.Side
import kotlin.math.abs

/**
 * Room layout that clears the screen: a horizontal swipe toward the slide direction moves the
 * added clear views out of sight, a swipe back (or restoreWithoutAnim) brings them back.
 */
class LiveClearScreenLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSlideListener {
        fun onStartSlide()
        fun onSlideCancel()
        fun onEndSlide()
    }

    private val clearViews = ArrayList<View>()
    private var side = Side.RIGHT
    private var listener: OnSlideListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var sliding = false
    private var cleared = false

    fun setSlideDirection(side: Side) {
        this.side = side
    }

    fun setOnSlideListener(listener: OnSlideListener?) {
        this.listener = listener
    }

    fun addClearViews(vararg views: View?) {
        views.forEach { view -> if (view != null && !clearViews.contains(view)) clearViews.add(view) }
    }

    fun restoreWithoutAnim() {
        cleared = false
        clearViews.forEach { it.translationX = 0f }
    }

    private fun offset(): Float = if (side == Side.RIGHT) width.toFloat() else -width.toFloat()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isEnabled || clearViews.isEmpty()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                sliding = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    sliding = true
                    listener?.onStartSlide()
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!sliding && !onInterceptTouchEvent(event)) {
            return super.onTouchEvent(event) ||
                (event.actionMasked == MotionEvent.ACTION_DOWN && isEnabled && clearViews.isNotEmpty())
        }
        val dx = event.x - downX
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val base = if (cleared) offset() else 0f
                clearViews.forEach { it.translationX = base + dx }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                sliding = false
                val towardSide = if (side == Side.RIGHT) dx > 0 else dx < 0
                if (abs(dx) > width / 4f && towardSide != cleared) {
                    cleared = towardSide
                    clearViews.forEach { it.translationX = if (cleared) offset() else 0f }
                    if (cleared) listener?.onEndSlide() else listener?.onSlideCancel()
                } else {
                    clearViews.forEach { it.translationX = if (cleared) offset() else 0f }
                    listener?.onSlideCancel()
                }
            }
        }
        return true
    }
}
