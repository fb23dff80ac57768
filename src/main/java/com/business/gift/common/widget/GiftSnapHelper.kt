/*
 * Installs two hooks on the list through attachToRecyclerView: a fling listener that takes over
 * horizontal flings, and a scroll listener that on each idle state either nudges the list to the
 * nearest page edge or, once exactly on one, records that page. currentPage changes only through
 * pageReached or setCurrentPage. A fling steps from currentPage rather than from the scroll
 * offset.
 */
package com.business.gift.common.widget

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Pages a horizontal gift list a whole page (its width, pageItemCount gifts) at a time: a fling
 * moves one page on, a drag settles on the nearest page, and the page listener and dot indicator
 * hear the page reached.
 */
class GiftSnapHelper(private val pageItemCount: Int) {

    interface OnPageChangeListener {
        fun onPageChanged(targetPos: Int)
    }

    private var recyclerView: RecyclerView? = null
    private var currentPage = 0
    private var targetPage = 0
    private var pageListener: OnPageChangeListener? = null
    internal var indicator: GiftDotIndicator? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val width = recyclerView.width
            if (width <= 0) return
            val offset = recyclerView.computeHorizontalScrollOffset()
            // For example, width 1000 and offset 1400 give 1.4, which rounds to page 1; 1400 is
            // not 1000, so the list scrolls back by 400, and the next idle state reports page 1.
            val page = (offset.toFloat() / width).roundToInt()
            if (offset != page * width) {
                scrollToPage(page)
            } else {
                pageReached(page)
            }
        }
    }

    private val flingListener = object : RecyclerView.OnFlingListener() {
        override fun onFling(velocityX: Int, velocityY: Int): Boolean {
            // Returning false leaves a purely vertical fling to the RecyclerView's own fling
            // handling.
            if (velocityX == 0) return false
            scrollToPage(if (velocityX > 0) currentPage + 1 else currentPage - 1)
            return true
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Without this early return, attaching the same view again would add the scroll listener a
        // second time.
        if (this.recyclerView === recyclerView) return
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView?.onFlingListener = null
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.onFlingListener = flingListener
    }

    private fun scrollToPage(page: Int) {
        val rv = recyclerView ?: return
        val pages = pageCount(rv)
        // Clamps the target to pages that exist: 10 items at 8 a page give 2 pages, so page 5
        // becomes page 1; an empty adapter clamps every target to 0.
        val target = page.coerceIn(0, maxOf(0, pages - 1))
        targetPage = target
        rv.smoothScrollBy(target * rv.width - rv.computeHorizontalScrollOffset(), 0)
    }

    private fun pageCount(rv: RecyclerView): Int {
        val count = rv.adapter?.itemCount ?: 0
        // This is ceiling division, so a partly filled last page still counts as a page.
        return if (pageItemCount <= 0) 0 else (count + pageItemCount - 1) / pageItemCount
    }

    private fun pageReached(page: Int) {
        targetPage = page
        // Settling again on the page already shown notifies neither the indicator nor the
        // listener.
        if (page == currentPage) return
        currentPage = page
        indicator?.setSelectedIndex(page)
        pageListener?.onPageChanged(page)
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    fun setTargetPage(page: Int) {
        targetPage = page
    }

    fun setPageListener(listener: OnPageChangeListener?) {
        pageListener = listener
    }
}
