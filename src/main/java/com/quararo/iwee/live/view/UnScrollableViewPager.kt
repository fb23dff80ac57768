/*
 * A ViewPager that, while noScroll is true, returns false from both touch callbacks, so swipes are
 * neither taken from child views nor used to change pages; when noScroll is false, ViewPager's
 * normal handling applies.
 */
package com.quararo.iwee.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnScrollableViewPager : ViewPager {
    private var noScroll = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (noScroll) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }
}
