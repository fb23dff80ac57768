/*
 * An EditText that keeps its touch gestures from its parent, so dragging inside the field is not
 * taken over by an enclosing scrolling container.
 */
package com.quabevex.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class SlideEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
            context: Context,
            attrs: AttributeSet,
            defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** When the user began typing the current text (set by the screen's text watcher). */
    private var startEditTime: Long = 0

    fun setStartEditTime(time: Long) {
        startEditTime = time
    }

    /**
     * The request is made again on DOWN, MOVE and UP because a ViewGroup clears the disallow flag
     * when a new gesture starts. CANCEL and a null event skip the request. The event always
     * continues to the normal EditText handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            event?.action == MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            event?.action == MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onTouchEvent(event)
    }
}
