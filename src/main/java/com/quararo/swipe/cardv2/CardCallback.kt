package com.quararo.swipe.cardv2

import androidx.recyclerview.widget.RecyclerView

/**
 * Told about the top card of the stack: while it is dragged (direction 8 right, 4 left, -1 back
 * to rest), once it has left (index 1 for a drag, 0 for a button press) and when no card is left.
 */
interface CardCallback<T> {
    fun onSwiping(viewHolder: RecyclerView.ViewHolder?, dx: Float, dy: Float, direction: Int)

    fun onSwiped(viewHolder: RecyclerView.ViewHolder?, t: T, direction: Int, index: Int)

    fun onSwipedClear()
}
