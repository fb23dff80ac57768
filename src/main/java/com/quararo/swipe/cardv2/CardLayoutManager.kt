package com.quararo.swipe.cardv2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import com.quararo.swipe.cardv2.utils.ReItemTouchHelper

/**
 * Lays the first cards of the adapter on top of each other, position 0 on top and full size, each
 * card beneath a little smaller and lower, and attaches the touch helper that drags the top card.
 */
class CardLayoutManager(
    private val touchHelper: ReItemTouchHelper,
    private val config: CardConfig
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        touchHelper.attachToRecyclerView(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = minOf(itemCount, config.showCount)
        val translateGap = DensityUtils.dp2px(config.translateGapDp).toFloat()
        // The deepest card is added first so that the top card is drawn last and gets the touch.
        for (position in count - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = (width - getDecoratedMeasuredWidth(view)) / 2
            val top = (height - getDecoratedMeasuredHeight(view)) / 2
            layoutDecoratedWithMargins(
                view, left, top,
                left + getDecoratedMeasuredWidth(view),
                top + getDecoratedMeasuredHeight(view)
            )
            placeAtLevel(view, position, translateGap)
        }
    }

    private fun placeAtLevel(view: View, level: Int, translateGap: Float) {
        view.rotation = 0f
        view.translationX = 0f
        view.translationY = level * translateGap
        view.scaleX = 1f - level * config.scaleGap
        view.scaleY = 1f - level * config.scaleGap
    }
}
