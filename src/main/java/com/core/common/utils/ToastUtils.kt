/*
 * Turns text or string-resource toast requests into toasts posted onto a worker queue, so every
 * toast is built and shown from that queue's tasks rather than from the caller's thread. The
 * public entry points all funnel into postToast or postToastResId, which fill in bottom gravity
 * with a 100 dp upward offset. Inside the queued task, buildToast or buildToastFromResId creates a
 * YDToast from appContext, and showToastAt or showToastResIdAt positions and shows it. On API 25
 * only, the toast's internal handler is swapped by reflection for SafeHandler, so exceptions from
 * it are logged instead of thrown.
 */
package com.core.common.utils

import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import com.core.common.utils.CommonUtils.appContext
import com.core.common.utils.toast.YDToast

import logging.LogHolder.logger

import dimension.dpToPx

import app.task.QueueFrequency
import app.task.Scheduler
import app.task.TaskQueueFactory

object ToastUtils {
    private val TAG = ToastUtils::class.java.simpleName

    /**
     * The queue is started once, when the object is first used, so posted tasks run without any
     * separate start call.
     */
    private val worker = TaskQueueFactory.createQueue(10, Scheduler.UI, QueueFrequency.ZERO).apply { start() }

    @JvmStatic
    @JvmOverloads
    fun showToastResId(resId: Int, duration: Int = 1) =
        postToastResId(resId, duration)

    /**
     * The default duration of 1 equals Toast.LENGTH_LONG, so showToast and its aliases show long
     * toasts unless a duration is passed.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(text: String?, duration: Int = 1) {
        // Null and empty text return here, so no task is queued for them; the resource-ID path has
        // no matching check.
        if (TextUtils.isEmpty(text)) {
            return
        }
        postToast(text, duration, Gravity.BOTTOM, 0, 100.dpToPx())
    }

    @JvmStatic
    @JvmOverloads
    fun showShortToastResId(resId: Int, duration: Int = Toast.LENGTH_SHORT) =
        showToastResId(resId, duration)

    @JvmStatic
    @JvmOverloads
    fun showShortToast(text: String?, duration: Int = Toast.LENGTH_SHORT) = showToast(text, duration)

    // The same toasts under the other names callers use.
    @JvmStatic fun show(text: String?) = showToast(text)
    @JvmStatic fun show(resId: Int) = showToastResId(resId)
    @JvmStatic fun showText(text: String?) = showToast(text)
    @JvmStatic fun showMessage(text: String?) = showToast(text)
    @JvmStatic fun showToastMessage(text: String?) = showToast(text)
    @JvmStatic fun showTextToast(text: String?) = showToast(text)
    @JvmStatic fun showSimpleToast(text: String?) = showToast(text)
    @JvmStatic fun showError(text: String?) = showToast(text)
    @JvmStatic fun showErrorToast(text: String?) = showToast(text)
    @JvmStatic fun showSuccess(text: String?) = showToast(text)
    @JvmStatic fun showLongToast(text: String?) = showToast(text, Toast.LENGTH_LONG)
    @JvmStatic fun showToastLong(text: String?, duration: Int) = showToast(text, duration)
    @JvmStatic fun showRes(resId: Int) = showToastResId(resId)
    @JvmStatic fun showResId(resId: Int) = showToastResId(resId)
    @JvmStatic fun showResToast(resId: Int) = showToastResId(resId)
    @JvmStatic fun showToastRes(resId: Int) = showToastResId(resId)
    @JvmStatic fun showToastById(resId: Int) = showToastResId(resId)
    @JvmStatic fun showSimpleToastResId(resId: Int) = showToastResId(resId)
    @JvmStatic fun showLongToastResId(resId: Int) = showToastResId(resId, Toast.LENGTH_LONG)

    private fun showToastAt(
        text: CharSequence?,
        duration: Int,
        gravity: Int,
        xOffset: Int,
        yOffset: Int
    ) {
        buildToast(text, duration)?.apply {
            setGravity(gravity, xOffset, yOffset)
        }?.show()
    }

    private fun showToastResIdAt(resId: Int, duration: Int, gravity: Int, xOffset: Int, yOffset: Int) {
        buildToastFromResId(resId, duration)?.apply {
            setGravity(gravity, xOffset, yOffset)
        }?.show()
    }

    // 包装原Handler，捕获handleMessage中抛出的异常并记录日志
    private class SafeHandler(val target: Handler) : Handler() {
        /**
         * Calls the wrapped handler's handleMessage directly, and its no-arg Handler constructor
         * binds to the looper of the thread that builds the toast, which is the thread running the
         * worker's tasks.
         */
        override fun handleMessage(msg: Message) {
            try {
                target.handleMessage(msg)
            } catch (ex: Exception) {
                logger().e(TAG, ex.message)
            }
        }
    }

    /**
     * Walks Toast.mTN and then mHandler inside it; any missing field or failed cast is logged, and
     * the toast is still shown with its own handler.
     */
    private fun Toast.applySafeHandler() {
        try {
            // 反射获得mTN对象
            val tnField = Toast::class.java.getDeclaredField("mTN");
            tnField.setAccessible(true);
            val tn = tnField.get(this);

            // 获得mTN对象中的mHandler
            val handlerField = tnField.type.getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            val originHandler = handlerField.get(tn) as Handler;

            // 使用自定义的Handler替代
            val safeHandler = ToastUtils.SafeHandler(originHandler);
            // The replacement has to happen before show() is called, which is why both builders
            // apply it before returning the toast.
            handlerField.set(tn, safeHandler);
        } catch (ex: Exception) {
            logger().e(TAG, ex.message)
        }
    }

    /**
     * Returns null when appContext is null, and the caller's safe-call chain then skips setGravity
     * and show().
     */
    private fun buildToastFromResId(resId: Int, duration: Int): Toast? =
        appContext?.let {
            val t = YDToast(it)
                .setTextId(resId)
                .setYDDuration(duration)
            if (Build.VERSION.SDK_INT == 25) {
                t.applySafeHandler()
            }

            t
        }

    private fun buildToast(text: CharSequence?, duration: Int): Toast? {
        val context = appContext
        // Null text yields no toast. Empty text has already been filtered out by postToast.
        if (text == null) return null
        return context?.let {
            val t = YDToast(it)
                .setTextContent(text)
                .setYDDuration(duration)
            if (Build.VERSION.SDK_INT == 25) {
                t.applySafeHandler()
            }
            t
        }
    }

    @JvmOverloads
    private fun postToastResId(
        resId: Int,
        duration: Int,
        gravity: Int = Gravity.BOTTOM,
        xOffset: Int = 0,
        yOffset: Int = 100.dpToPx()
    ) {
        // Text and resource toasts go onto the same queue, so they are shown in the order they
        // were posted.
        worker.post { showToastResIdAt(resId, duration, gravity, xOffset, yOffset) }
    }

    @JvmOverloads
    private fun postToast(
        text: String?,
        duration: Int,
        gravity: Int = Gravity.BOTTOM,
        xOffset: Int = 0,
        yOffset: Int = 100.dpToPx()
    ) {
        if (TextUtils.isEmpty(text)) return
        worker.post { showToastAt(text, duration, gravity, xOffset, yOffset) }
    }

}
