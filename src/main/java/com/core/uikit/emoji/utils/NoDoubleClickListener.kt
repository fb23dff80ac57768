/*
 * Click listener that passes a click to onNoDoubleClick only when more than the set delay (1000 ms
 * by default) has passed since the last passed click; other clicks are dropped and show toastDesc
 * when it is not empty.
 */
package com.core.uikit.emoji.utils

import android.text.TextUtils
import android.view.View
import com.core.common.utils.ToastUtils

/**
 * Description: emoji外部没有双击
 */
abstract class NoDoubleClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    private var MIN_CLICK_DELAY_TIME: Long = 0
    private var toastDesc: String? = null

    /**
     * A null delay leaves the minimum at 0, so only clicks in the same millisecond are dropped.
     */
    constructor(l: Long? = 1000) {
        if (l != null) {
            MIN_CLICK_DELAY_TIME = l
        }
    }

    /**
     * @param toastDesc 双击事件触发时弹出的Toast提示语，如果为null就不弹
     */
    constructor(l: Long? = 1000, toastDesc: String?) {
        if (l != null) {
            MIN_CLICK_DELAY_TIME = l
        }
        this.toastDesc = toastDesc
    }

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // Only accepted clicks move lastClickTime, so rejected clicks do not extend the wait; with
        // delay 1000 and clicks at t, t+600 and t+1100, the click at t+600 is dropped and the
        // click at t+1100 passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onNoDoubleClick(v)
        } else {
            if (!TextUtils.isEmpty(toastDesc)) {//如果为null就不弹
                ToastUtils.showShortToast(toastDesc)
            }
        }
    }

    abstract fun onNoDoubleClick(v: View?)
}
