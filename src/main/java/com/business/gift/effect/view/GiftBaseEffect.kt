/*
 * Base frame layout for gift effect views: it shows itself, tells an EffectListener when it shows
 * and stops, and tracks whether it is showing. showEffectSync lets a worker thread post showEffect
 * to the main thread and then block on a shared lock until stopEffect wakes it or the timeout runs
 * out. A shared counter lengthens the wait for each caller that is already waiting. Subclasses
 * override showEffect and stopEffect and call super, so the visibility, listener and wake-up steps
 * still run.
 */
package com.business.gift.effect.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import app.effect.EffectListener
import app.res.logger
import app.task.MainThread
import com.core.common.bean.gift.GiftSend
import java.util.concurrent.atomic.AtomicInteger

abstract class GiftBaseEffect @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = GiftBaseEffect::class.java.simpleName

    var mData: GiftSend? = null
    var mListener: EffectListener? = null
    /**
     * Main-thread handler that subclasses post their timed steps to; stopEffect clears everything
     * queued on it.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    private val lock = Object()
    /**
     * Starts at 1 and counts the callers that are now waiting in showEffectSync, plus one.
     */
    private val mCount = AtomicInteger(1)

    private var isShow = false
    open fun isShow(): Boolean {
        return isShow
    }

    open fun <T : GiftSend> setData(data: T?) {
        mData = data
    }

    open fun setListener(listener: EffectListener) {
        mListener = listener
    }

    open fun showEffect() {
        visibility = VISIBLE
        mListener?.onShow()
        isShow = true
    }

    // 同步显示
    open fun showEffectSync(timeOut: Long) {
        logger().info(TAG, "showEffectSync::id= ${hashCode()} start count=${mCount.get()}")
        MainThread.runDelayedOnMain {
            showEffect()
        }
        // Call this off the main thread: the thread blocks here, and the posted showEffect can
        // only run if the main thread is free.
        synchronized(lock) {
            // The timeout grows with the number of waiters, so nested waiters wait longer. With
            // timeOut 5000, the first caller waits up to 5000 ms and the count becomes 2; a second
            // caller that starts meanwhile waits up to 10000 ms.
            lock.wait(timeOut * mCount.getAndIncrement())
            logger().info(TAG, "showEffectSync:: id= ${hashCode()} stop count=${mCount.decrementAndGet()}")
            // Only the last waiter to return, when the count is back at 1, posts stopEffect, so a
            // timeout still hides the view.
            if (mCount.get() == 1) {
                MainThread.runDelayedOnMain {
                    stopEffect()
                }
            }
        }
    }

    open fun stopEffect() {
        logger().info(TAG, "stopEffect::id= ${hashCode()}")
        // Only a visible view hides, drops every pending handler callback and calls onStop, so
        // repeated stops notify the listener once.
        if (visibility == VISIBLE) {
            visibility = INVISIBLE
            mHandler.removeCallbacksAndMessages(null)
            mListener?.onStop()
        }
        isShow = false

        // Waiters are woken even when the view was already hidden.
        synchronized(lock) {
            lock.notifyAll()
        }
    }
}
