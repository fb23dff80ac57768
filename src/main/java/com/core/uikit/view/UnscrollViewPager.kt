/*
 * Provides a ViewPager whose swipe paging is turned off while mLimitScroll is true, which is the
 * default. Returning false from both touch hooks leaves the events to the other views.
 */
package com.core.uikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class UnscrollViewPager @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {

    /**
     * 是否禁止滑动
     */
    var mLimitScroll: Boolean = true

    /**
     * Never intercepts while limited, so child views still get their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (mLimitScroll) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (mLimitScroll) false else super.onTouchEvent(event)
    }

}
