/*
 * Adapts ItemTouchHelper.Callback events to a TouchHelperDelegate: drag and swipe start, swipe,
 * move and clear are forwarded, item positions as adapter positions, and movement flags come from
 * the delegate. Swipe and long-press drag stay off until set to true through the setters.
 */
package app.touch

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.Callback
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

class ItemTouchCallback(private val delegate: TouchHelperDelegate) : Callback() {
    /**
     * Null counts as disabled; only an explicit true enables either feature.
     */
    private var swipeEnabled: Boolean? = null
    private var longPressDragEnabled: Boolean? = null

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Idle is ignored; the start callbacks receive the view holder, which may be null.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> delegate.onDragStart(viewHolder)
            ItemTouchHelper.ACTION_STATE_SWIPE -> delegate.onSwipeStart(viewHolder)
            ItemTouchHelper.ACTION_STATE_IDLE -> {}
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        // bindingAdapterPosition can be RecyclerView.NO_POSITION if the item is no longer bound to
        // the adapter.
        delegate.onItemSwiped(viewHolder.bindingAdapterPosition, direction)
    }

    fun setSwipeEnabled(swipeEnabled: Boolean?) {
        this.swipeEnabled = swipeEnabled
    }

    fun setLongPressDragEnabled(longPressDragEnabled: Boolean?) {
        this.longPressDragEnabled = longPressDragEnabled
    }

    /**
     * super runs first to reset the item view, then the delegate is told the interaction ended.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        delegate.onItemCleared(recyclerView, viewHolder)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        val integers = delegate.getItemFlags(recyclerView, viewHolder)
        // The delegate returns [dragFlags, swipeFlags]; with fewer than two entries all movement
        // is disabled, and extra entries are ignored.
        return if (integers.size >= 2) {
            makeMovementFlags(integers[0], integers[1])
        } else {
            makeMovementFlags(0, 0)
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return java.lang.Boolean.TRUE == longPressDragEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return java.lang.Boolean.TRUE == swipeEnabled
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
        return delegate.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
    }
}
