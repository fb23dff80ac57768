/*
 * Linear layout manager that reports only vertical scrolling, whatever orientation is passed in.
 * It replaces smooth scrolling with a scroller that aligns the target item's start edge with the
 * start of the list.
 */
package com.quabevex.conversation.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class ScrollLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    /**
     * 设置 RecyclerView 在使用 LinearLayoutManager 布局时，滚动到指定位置的速度。
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller =
            SmoothScroller(recyclerView?.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    inner class SmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // The snap preference is ignored, so the target always ends with its start at the box
            // start; a view at 300 with box start 0 moves by -300.
            return boxStart - viewStart
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Milliseconds per pixel: on a 480 dpi screen this is about 0.104 ms, so a 1000 px
            // scroll takes roughly 104 ms.
            return 50f / displayMetrics!!.densityDpi
        }
    }
}
