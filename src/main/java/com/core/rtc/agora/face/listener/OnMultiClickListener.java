/*
 * Reports every click to the click injector, then calls onMultiClick unless the same view id was
 * clicked within 500 ms of the last accepted click.
 */
package com.core.rtc.agora.face.listener;

import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

public abstract class OnMultiClickListener implements View.OnClickListener {
    /**上次点击时间*/
    private long mLastClickTime = 0;
    private int mViewId = -1;
    /**设置快速操作的间隔时间*/
    private static long MIN_CLICK_DELAY_TIME = 500;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        long currentTime = System.currentTimeMillis();
        int viewId = v.getId();
        if (mViewId == viewId) {
            // mLastClickTime moves only on accepted clicks. Clicks at 0, 300 and 600 ms fire at 0
            // and 600.
            if (currentTime - mLastClickTime >= MIN_CLICK_DELAY_TIME){
                mLastClickTime = currentTime;

                onMultiClick(v);
            }
        }else {
            mViewId = viewId;
            mLastClickTime = currentTime;

            onMultiClick(v);
        }
    }
}
