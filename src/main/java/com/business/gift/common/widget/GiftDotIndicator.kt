package com.business.gift.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import app.fragment2.ScreenUtils

/**
 * A row of page dots under a paged gift list, drawn into the given layout: the selected page's dot
 * is full white (dark grey on a light panel), the others faint.
 */
class GiftDotIndicator(
    private val context: Context,
    private val layout: LinearLayout?,
    private val isBlackBg: Boolean
) {
    private var selectedIndex = 0

    fun setSnapHelper(snapHelper: GiftSnapHelper?) {
        snapHelper?.indicator = this
    }

    /** Rebuilds count dots with the given one selected. */
    fun initIndicators(count: Int, selected: Int) {
        val row = layout ?: return
        row.removeAllViews()
        val size = ScreenUtils.dp2px(6F)
        val margin = ScreenUtils.dp2px(3F)
        for (i in 0 until count) {
            val dot = View(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            dot.layoutParams = params
            row.addView(dot)
        }
        row.visibility = if (count > 1) View.VISIBLE else View.GONE
        setSelectedIndex(selected)
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        val row = layout ?: return
        val on = if (isBlackBg) Color.WHITE else Color.DKGRAY
        val off = if (isBlackBg) 0x66FFFFFF else 0x66000000
        for (i in 0 until row.childCount) {
            row.getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == selectedIndex) on else off)
            }
        }
    }
}
