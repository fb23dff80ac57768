/*
 * Click listener that passes a click to onNoDoubleClick only when more than MIN_CLICK_DELAY_TIME
 * ms have passed since the last accepted click. Rejected clicks show toastDesc as a short toast
 * when it is set.
 */
package com.core.common.listeners

import android.text.TextUtils
import android.view.View
import com.core.common.utils.CommonUtils
import com.core.common.utils.ToastUtils

/**
 * 锁定1秒内只能执行一次，防止连续点击
 */
abstract class NoDoubleClickListener :
    View.OnClickListener, NoDoubleClickHandler {
    private var lastClickTime: Long = 0//最后一次点击事件的时间
    private var MIN_CLICK_DELAY_TIME: Long = 0//两次点击的最小间隔
    private var toastDesc: String? = null

    /**
     * @param l 两次点击的最小间隔（毫秒），默认1秒
     */
    constructor(l: Long? = 1000L) {
        // A null interval leaves the delay at 0, so only clicks within the same millisecond are
        // dropped.
        l?.let {
            MIN_CLICK_DELAY_TIME = it
        }
    }

    /**
     * @param l 两次点击的最小间隔（毫秒），默认1秒
     * @param toastDesc 重复点击时提示的文案
     */
    constructor(l: Long? = 1000L, toastDesc: String?) {
        l?.let {
            MIN_CLICK_DELAY_TIME = it
        }
        this.toastDesc = toastDesc
    }

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The check is strict. With 1000 ms, a click exactly 1000 ms later is dropped and one at
        // 1001 ms passes. The initial lastClickTime of 0 lets the first click through.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            CommonUtils.setStartTime(currentTime)
            onNoDoubleClick(v)
        } else if (!TextUtils.isEmpty(toastDesc)) {
            toastDesc?.apply {
                ToastUtils.showShortToast(this)
            }
        }
    }
}
