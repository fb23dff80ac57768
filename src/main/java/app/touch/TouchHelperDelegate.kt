/*
 * Callbacks through which ItemTouchCallback hands drag and swipe events to the list owner; every
 * method has a default, so an implementer overrides only what it needs.
 */
package app.touch

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

interface TouchHelperDelegate {
    fun onSwipeStart(viewHolder: ViewHolder?) {}
    fun onDragStart(viewHolder: ViewHolder?) {}
    fun onItemSwiped(position: Int, direction: Int) {}
    fun onItemCleared(recyclerView: RecyclerView, viewHolder: ViewHolder) {}
    /**
     * By default drag is allowed in all four directions only under a GridLayoutManager, and swipe
     * never; the order is [dragFlags, swipeFlags].
     */
    fun getItemFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Array<Int> {
        val dragFlag = if (recyclerView.layoutManager is GridLayoutManager)
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        else
            0
        return arrayOf(dragFlag, 0)
    }

    /**
     * Returning true tells ItemTouchHelper the item was moved; the default does so without
     * changing any data.
     */
    fun onMove(position: Int, targetPosition: Int): Boolean {
        return true
    }
}
