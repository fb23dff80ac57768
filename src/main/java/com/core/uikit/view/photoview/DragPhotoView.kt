/*
 * Moves an image view with the finger once gestures are turned on, then decides on release between
 * a tap, an exit and a spring back. onTouchEvent records the raw down point and marks a drag once
 * the finger passes the touch slop on either axis. After that it sets the translation to the
 * offset from that point. Before enable is called, the view's own touch handling applies
 * unchanged.
 */
package com.core.uikit.view.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * A photo page that can be dragged away: a tap calls the tap listener; a drag moves the photo with
 * the finger and, once dragged down past a threshold, calls the exit listener, otherwise the photo
 * springs back. Gestures work only after [enable].
 */
class DragPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var enabledGestures = false
    private var enableRotate = false
    private var tapListener: ((DragPhotoView) -> Unit)? = null
    private var exitListener: ((view: DragPhotoView, x: Float, y: Float, translateX: Float, translateY: Float) -> Unit)? = null

    /**
     * Smallest movement, in pixels, on either axis that turns a touch into a drag rather than a
     * tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /** Turns the tap and drag gestures on. */
    fun enable() {
        enabledGestures = true
    }

    fun setIsEnableRotate(enable: Boolean) {
        enableRotate = enable
    }

    fun setOnTapListener(listener: (DragPhotoView) -> Unit) {
        tapListener = listener
    }

    fun setOnExitListener(listener: (view: DragPhotoView, x: Float, y: Float, translateX: Float, translateY: Float) -> Unit) {
        exitListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enabledGestures) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates keep the offset steady while the view's own translation
                // changes during the drag.
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                if (!dragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    dragging = true
                    // Decided once per drag. A downward start keeps the parent from taking the
                    // gesture; a start that is upward or sideways only lets the parent intercept.
                    parent?.requestDisallowInterceptTouchEvent(dy > 0)
                }
                if (dragging) {
                    translationX = dx
                    translationY = dy
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    // A cancelled gesture without a drag does nothing; only a real lift counts as
                    // a tap.
                    if (event.actionMasked == MotionEvent.ACTION_UP) {
                        performClick()
                        tapListener?.invoke(this)
                    }
                } else if (translationY > height / 4f) {
                    // Passes the release x but the down y, plus the current translation. The view
                    // stays where it was dragged.
                    exitListener?.invoke(this, event.rawX, downY, translationX, translationY)
                } else {
                    translationX = 0f
                    translationY = 0f
                }
                dragging = false
            }
        }
        // Consumes every event while gestures are on, so the view keeps receiving the rest of the
        // gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
