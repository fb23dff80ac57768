/*
 * ItemTouchHelper that keeps its callback, so swipe and long-press drag can be toggled after
 * creation.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper

class DragSwipeHelper(private val callback: ItemTouchCallback) :
    ItemTouchHelper(callback) {
    fun setSwipeEnabled(enable: Boolean) {
        callback.setSwipeEnabled(enable)
    }

    fun setLongPressDragEnabled(enable: Boolean) {
        callback.setLongPressDragEnabled(enable)
    }
}
