package com.core.uikit.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical list layout whose list grows with its items up to maxHeight pixels (0: no cap), then
 * scrolls.
 */
class MaxHeightLayoutManager(context: Context) : LinearLayoutManager(context) {

    private var maxHeight = 0

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
    }

    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        val cappedSpec = if (maxHeight > 0) View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST) else heightSpec
        super.setMeasuredDimension(childrenBounds, widthSpec, cappedSpec)
    }
}
