package com.business.gift.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The gift list of a tab, shown a page at a time: a page holds mItemCount gifts in COLUMNS columns,
 * so the list is padded up to whole pages and each column is a quarter of the width.
 */
class GiftRecyclerViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mItemCount = 8
    private var totalItemCount = 0

    /** The width of one column of a page. */
    val itemWidth: Int
        get() = width / COLUMNS

    /** The number of gifts on one page (8 for two rows, 4 for one). */
    fun setMItemCount(count: Int) {
        mItemCount = count
    }

    /**
     * Pads the gift count up to whole pages and returns it, e.g. 10 gifts at 8 a page give 16.
     */
    fun setTotalItemCount(giftSize: Int): Int {
        totalItemCount = if (giftSize <= 0 || mItemCount <= 0) 0
        else (giftSize + mItemCount - 1) / mItemCount * mItemCount
        return totalItemCount
    }

    fun getPageCount(): Int = if (mItemCount <= 0) 0 else totalItemCount / mItemCount

    companion object {
        const val COLUMNS = 4
    }
}
