package com.core.uikit.view.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import floatwindow.MagnetViewListener
import kotlin.math.abs

/**
 * A floating view the user drags with a finger; on release it snaps to the nearer side edge of
 * its parent. A release without a drag counts as a click (performClick).
 */
open class FloatingMagnetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @set:JvmName("assignMagnetViewListener")
    var magnetViewListener: MagnetViewListener? = null

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        isClickable = true
    }

    fun setMagnetViewListener(listener: MagnetViewListener?) {
        magnetViewListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    x = downX + dx
                    y = clampY(downY + dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    moveToEdge()
                    magnetViewListener?.onDragEnd(this)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    performClick()
                }
                dragging = false
            }
        }
        return true
    }

    /** A click (a tap, or an accessibility click): onClick, then onDragEnd, which the app's floating views take as their tap. */
    override fun performClick(): Boolean {
        super.performClick()
        magnetViewListener?.onClick(this)
        magnetViewListener?.onDragEnd(this)
        return true
    }

    private fun clampY(y: Float): Float {
        val parentHeight = (parent as? View)?.height ?: return y
        return y.coerceIn(0f, (parentHeight - height).coerceAtLeast(0).toFloat())
    }

    /**
     * Animates to the left or right edge of the parent, whichever is nearer.
     */
    fun moveToEdge() {
        val parentWidth = (parent as? View)?.width ?: return
        val toLeft = x + width / 2f < parentWidth / 2f
        val targetX = if (toLeft) 0f else (parentWidth - width).toFloat()
        animate().x(targetX).setDuration(200).start()
    }
}
