/*
 * Extends the emoji edit text so that animated emoji drawables can redraw it. It acts as their
 * Drawable.Callback: frame invalidations are throttled to one redraw per 60 ms, and frame
 * scheduling goes through this view's message queue. updateText passes this view as the callback
 * when emojis are applied.
 */
package com.core.uikit.emoji.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import emojicon.EmojiTextHelper

class UiKitEmojiconGifEditText : UiKitEmojiconEditText, Drawable.Callback {
    /**
     * Wall-clock time of the last redraw triggered by a drawable, used by the throttle.
     */
    private var mLastTime: Long = 0

    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Before a layout exists, touch events are consumed and not handled, as are context menu
        // actions below.
        if (layout == null) {
            return true
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (layout == null) {
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    override fun invalidateDrawable(who: Drawable) {
        onInvalidateGif()
    }

    fun onInvalidateGif() {
        val now = System.currentTimeMillis()
        // A frame that comes within 60 ms of the last redraw is dropped. For example, frames at 0,
        // 40 and 70 ms redraw only at 0 and 70.
        if (now - mLastTime > 60) {
            mLastTime = now
            invalidate()
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // The drawable gives an absolute uptime, so it is turned into a delay relative to now.
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    override fun updateText() {
        EmojiTextHelper.applyEmojis(
            context, text, mEmojiconSize, mEmojiconAlignment, mEmojiconTextSize, mUseSystemDefault,
            this
        )
    }
}
