/*
 * Measures soft keyboard height with an invisible PopupWindow. The popup is zero-width and
 * full-height with ADJUST_RESIZE, and is shown over the activity's decor view. When the keyboard
 * opens, the popup's window resizes and its root view fires onGlobalLayout. The visible frame
 * bottom is then compared with the tallest bottom seen so far. Set listener, then call init() to
 * show the popup. Changes after the first layout go to the listener, and positive heights are also
 * saved under key.
 */
package com.core.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import app.log.LogUtils
import app.storage.StorageInitializer
import app.util.NetworkUtils
import java.lang.ref.WeakReference

/**
 * Title: SoftKeyboardHeightProvider
 * Description: 软键盘高度提供。
 */
class SoftKeyboardHeightProvider(context: Activity) : PopupWindow(context),
    ViewTreeObserver.OnGlobalLayoutListener {

    var rootView: View? = null
    var listener: KeyboardHeightListener? = null
    /**
     * Largest visible bottom seen, treated as the keyboard-closed bottom.
     */
    var heightMax = 0
    val key = "key_board_height"

    /**
     * Starts at -1 so the first real height always counts as a change.
     */
    var lastKeyboardHeight = -1 // 记录上一次的高度
    var mContext: Activity? = null
    var mWeakReferenceActivity: WeakReference<Activity>? = null

    init {
        mWeakReferenceActivity = WeakReference(context)
        mContext = context
        rootView = View(context)
        contentView = rootView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        // Zero width keeps the popup out of sight, while full height lets it follow vertical
        // resizing.
        width = 0
        height = WindowManager.LayoutParams.MATCH_PARENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Lets the popup's window respond to the input method, so it resizes when the keyboard
        // shows.
        inputMethodMode = INPUT_METHOD_NEEDED
    }

    fun init() {
        if (!isShowing) {
            mWeakReferenceActivity?.get()?.let { activity ->
                val decorView = activity.window?.decorView
                // Posting defers the show until the decor view can supply a window token; the
                // activity is checked again inside.
                decorView?.post {
                    if (NetworkUtils.isActivityValid(mWeakReferenceActivity?.get())) {
                        mContext?.let {
                            if (!it.isFinishing) {
                                try {
                                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0)
                                } catch (e: Exception) {
                                    // A failed show is only logged, so no height callbacks will
                                    // arrive.
                                    LogUtils.getInstance().e(key, e.message)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * The first measured layout only sets the baseline and fires no callback.
     */
    var isFirstLayout = true // 首次布局不触发回调

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView?.run {
            // Reads the frame 50 ms later so it reflects the settled layout.
            postDelayed({
                getWindowVisibleDisplayFrame(rect)
                val visibleHeight = rect.bottom
                if (visibleHeight > heightMax) {
                    heightMax = visibleHeight
                }
                // Example: heightMax 2000 and visible bottom 1200 give 800; back at 2000 it gives
                // 0.
                val keyboardHeight = heightMax - visibleHeight
                // 仅当高度变化且不是首次布局时触发回调
                if (listener != null && keyboardHeight != lastKeyboardHeight && !isFirstLayout) {
                    if (keyboardHeight > 0) { // 键盘弹出（高度>0）
                        // Only positive heights are stored, so the saved value stays the last
                        // open-keyboard height while 0 is still reported.
                        StorageInitializer.notClearCache
                            .putInt(key, keyboardHeight)
                    }
                    listener?.onHeightChanged(keyboardHeight)
                }
                // Updated even with no listener, so a later listener does not see a stale change.
                lastKeyboardHeight = keyboardHeight
                isFirstLayout = false  // 标记已过首次布局
            }, 50)
        }
    }

    interface KeyboardHeightListener {
        fun onHeightChanged(height: Int)
    }
}
