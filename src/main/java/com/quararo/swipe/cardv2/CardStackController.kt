/*
 * Handles the card stack's gestures as an ItemTouchHelper callback. A drag reaches onChildDraw,
 * which passes the offset to moveTop. A button throw in swipeCard runs a ValueAnimator that feeds
 * the same moveTop, so the cards beneath scale and lift the same way on both paths. Both paths end
 * in removeTop, which takes items[0] out of the shared list, refreshes the adapter and reports to
 * the listener. The throwing flag is set for the length of a throw, and while it is set the top
 * card can be neither dragged nor thrown again.
 */
package com.quararo.swipe.cardv2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import kotlin.math.abs
import kotlin.math.min

/**
 * The touch callback of the card stack: only the top card (position 0) can be dragged left or
 * right; a card dragged past the threshold, or thrown by swipeCard, leaves the list and the
 * config's listener is told (index 1 for a drag, 0 for a button press). The cards beneath grow
 * towards the top place while the top card moves.
 */
class CardStackController<T>(
    private val recyclerView: RecyclerView,
    private val items: MutableList<T>,
    private val config: CardConfig
) : ItemTouchHelper.Callback() {

    /**
     * Read again on each use, so a listener set on config later is picked up. The cast checks only
     * for CardCallback, not for T.
     */
    @Suppress("UNCHECKED_CAST")
    private val listener: CardCallback<T>?
        get() = config.swipeListener as CardCallback<T>?

    private var throwing = false

    /**
     * Swipe flags go only to adapter position 0 and only while no throw runs. Every other card
     * gets 0 and cannot be swiped. There are no drag flags, so cards are never reordered.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val swipeFlags = if (viewHolder.bindingAdapterPosition == 0 && !throwing) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return makeMovementFlags(0, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    /**
     * ItemTouchHelper treats a released drag past this fraction of the card's width as a swipe.
     * moveTop reuses the fraction as the distance at which the cards beneath reach their next
     * place.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = config.swipeThreshold

    /**
     * Index 1 marks a card that left by a drag.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        removeTop(viewHolder, direction, 1)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The base call moves the card by dX and dY. moveTop then adds the tilt and updates the
        // rest of the stack.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            moveTop(viewHolder, dX, dY)
        }
    }

    /**
     * Runs when the interaction with a card ends. It resets the tilt and reports a zero offset
     * with SWIPING_NONE.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
        listener?.onSwiping(viewHolder, 0f, 0f, CardConfig.SWIPING_NONE)
    }

    /**
     * Throws the top card towards direction (8 right, 4 left) over distance px in duration ms, as
     * a button press does.
     */
    fun swipeCard(direction: Int, duration: Long, distance: Int, recyclerView: CardRecyclerView) {
        // Ignored during a throw or when the list is empty. If position 0 has no bound holder yet,
        // nothing happens.
        if (throwing || items.isEmpty()) return
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0) ?: return
        throwing = true
        // Any direction other than SWIPING_RIGHT goes left. With distance 300, a right throw
        // targets 300 and any other direction targets -300.
        val target = if (direction == CardConfig.SWIPING_RIGHT) distance.toFloat() else -distance.toFloat()
        val animator = ValueAnimator.ofFloat(0f, target)
        animator.duration = duration
        // ItemTouchHelper is not moving the card here, so this listener sets translationX itself
        // before calling moveTop.
        animator.addUpdateListener {
            val dx = it.animatedValue as Float
            viewHolder.itemView.translationX = dx
            moveTop(viewHolder, dx, 0f)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                throwing = false
                // Offset and tilt are cleared before removal so the holder's view is not left
                // displaced when it shows another card.
                viewHolder.itemView.translationX = 0f
                viewHolder.itemView.rotation = 0f
                // Index 0 marks a thrown card.
                removeTop(viewHolder, direction, 0)
            }
        })
        animator.start()
    }

    private fun moveTop(viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float) {
        // A width of 0 before layout becomes 1, so the divisions below never divide by zero.
        val width = recyclerView.width.toFloat().takeIf { it > 0 } ?: 1f
        // ratio runs from 0 to 1 over the threshold distance. With width 1000 and threshold 0.3,
        // dX 150 gives 150/300 = 0.5. Beyond 300 px it stays at 1.
        val ratio = min(abs(dX) / (width * config.swipeThreshold), 1f)
        // Tilt follows dX over the full width and is capped at rotateDegree either way. With
        // rotateDegree 15, dX -500 on width 1000 gives -7.5.
        viewHolder.itemView.rotation = config.rotateDegree * (dX / width).coerceIn(-1f, 1f)
        val translateGap = DensityUtils.dp2px(config.translateGapDp).toFloat()
        // The cards beneath move one place up as the top card goes.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val level = recyclerView.getChildAdapterPosition(child)
            // The adapter position serves as the card's level. The top card (0) and views with no
            // position (-1) are skipped.
            if (level <= 0) continue
            // Each card moves from its own level toward the one above. At level 1 with scaleGap
            // 0.05, scale goes from 0.95 at ratio 0 to 1.0 at ratio 1, which matches
            // CardLayoutManager's placement.
            val scale = 1f - level * config.scaleGap + ratio * config.scaleGap
            child.scaleX = scale
            child.scaleY = scale
            // The lift works the same way: level 2 with a 10 px gap moves from 20 px to 10 px.
            child.translationY = level * translateGap - ratio * translateGap
        }
        val direction = when {
            dX > 0 -> CardConfig.SWIPING_RIGHT
            dX < 0 -> CardConfig.SWIPING_LEFT
            else -> CardConfig.SWIPING_NONE
        }
        listener?.onSwiping(viewHolder, dX, dY, direction)
    }

    /**
     * Always removes items[0], whichever holder is passed. The holder is only handed on to the
     * listener.
     */
    private fun removeTop(viewHolder: RecyclerView.ViewHolder, direction: Int, index: Int) {
        if (items.isEmpty()) return
        val item = items.removeAt(0)
        // The full refresh lays out every card again, so the new first item gets position 0 and
        // with it the swipe flags.
        recyclerView.adapter?.notifyDataSetChanged()
        listener?.onSwiped(viewHolder, item, direction, index)
        // onSwipedClear is called after the last card's onSwiped.
        if (items.isEmpty()) {
            listener?.onSwipedClear()
        }
    }
}
