/*
 * Adapts ItemTouchHelper's callbacks to the ItemTouchHelperContract that the teams list
 * implements. A drag runs in this order. First, onSelectedChanged passes the picked row to
 * onRowSelected. Each onMove then reports the old and new adapter positions to onRowMoved and then
 * to notifyData. Finally, clearView ends the drag with onRowClear and notifyItem, while
 * onChildDraw feeds onDrag on every frame of an active drag.
 */
package com.caltenor.multiui.utils

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter.TYPE_ITEM
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter.TeamsAdapter

/**
 * Drag and drop of the learner rows between teams, up and down only; team headers stay in place and
 * there is no swipe. While a row is dragged, onDrag gets its height and its top inside the list, so
 * the screen can scroll.
 */
class ItemMoveCallback(
    private val adapter: ItemTouchHelperContract,
    private val onDrag: (itemHeight: Int, yPosition: Int) -> Unit
) : ItemTouchHelper.Callback() {

    interface ItemTouchHelperContract {
        fun onRowMoved(fromPosition: Int, toPosition: Int)
        fun onRowSelected(myViewHolder: TeamsAdapter.ViewHolder?)
        fun onRowClear(myViewHolder: TeamsAdapter.ViewHolder?)
        fun notifyData(fromPosition: Int, toPosition: Int)
        fun notifyItem(position: Int)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Header rows and any other row whose type is not TYPE_ITEM get no flags, so they can
        // neither be dragged nor swiped.
        if (viewHolder.itemViewType != TYPE_ITEM) {
            return makeMovementFlags(0, 0)
        }
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        adapter.onRowMoved(fromPosition, toPosition)
        adapter.notifyData(fromPosition, toPosition)
        // Returning true accepts every step, so the dragged row keeps moving from its new
        // position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Swipe flags are zero, so a non-idle state here means a drag is starting; the idle call
        // at the drop skips onRowSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onRowSelected(viewHolder as? TeamsAdapter.ViewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onRowClear(viewHolder as? TeamsAdapter.ViewHolder)
        // The position read after super is where the row was dropped.
        adapter.notifyItem(viewHolder.adapterPosition)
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
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && isCurrentlyActive) {
            // A 120 px row at top 300 dragged up by dY -80.6 gives onDrag(120, 219), because toInt
            // drops the fraction of 219.4.
            onDrag(viewHolder.itemView.height, (viewHolder.itemView.top + dY).toInt())
        }
    }
}
