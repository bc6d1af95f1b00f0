/*
 * Callback for ItemTouchHelper that reports drag events on dashboard widgets to the adapter
 * interface. ItemTouchHelper asks getMovementFlags when a touch begins, then calls
 * onSelectedChanged as the drag starts, onMove each time the dragged item crosses another, and
 * clearView when the interaction ends.
 */
package com.caltenor.multiui.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

private const val ALLOWED_WIDGET_POSITION_LIMIT = 2
private const val NO_FLAGS_CONSTANT = 0

/**
 * Drag and drop of the dashboard widgets: every widget but the first ALLOWED_WIDGET_POSITION_LIMIT
 * can be dragged in any direction; there is no swipe. Moves and the start and end of a drag go to the
 * adapter.
 */
class WidgetMoveCallback(private val adapter: WidgetsItemTouchHelperAdapter) : ItemTouchHelper.Callback() {

    interface WidgetsItemTouchHelperAdapter {
        fun onItemMove(fromPosition: Int, toPosition: Int)
        fun onDragEventActive()
        fun onDragEventInactive()
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // With a limit of 2, positions 0 and 1 get no flags and cannot be picked up. The adapter
        // still receives any target position, including those below the limit.
        if (viewHolder.adapterPosition < ALLOWED_WIDGET_POSITION_LIMIT) {
            return makeMovementFlags(NO_FLAGS_CONSTANT, NO_FLAGS_CONSTANT)
        }
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        return makeMovementFlags(dragFlags, NO_FLAGS_CONSTANT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move took place, so the adapter must actually
        // move the item and notify the change.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the start of a drag is reported; the idle and swipe states are ignored.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onDragEventActive()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // clearView runs when the drag is dropped or cancelled, so the inactive event pairs with
        // the earlier active one.
        adapter.onDragEventInactive()
    }
}
