// Stand-in for Groupie's Item (library not served here): one adapter row, a group of size one, with
// its layout, id, span size and view holder.
package com.xwray.groupie

import android.view.View
import java.util.concurrent.atomic.AtomicLong

abstract class Item<VH : GroupieViewHolder> : Group {

    private val autoId = ID_COUNTER.decrementAndGet()
    private var parentDataObserver: GroupDataObserver? = null

    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    /** Each item gets its own negative id unless a subclass gives one. */
    open fun getId(): Long = autoId

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    /** Asks the adapter to bind this row again. */
    fun notifyChanged() {
        parentDataObserver?.onItemRangeChanged(this, 0, 1)
    }

    internal fun bindRow(viewHolder: VH, position: Int, onItemClickListener: OnItemClickListener?) {
        viewHolder.bind(this, onItemClickListener)
        bind(viewHolder, position)
    }

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> {
        if (position != 0) throw IndexOutOfBoundsException("No row $position")
        return this
    }

    override fun getPosition(item: Item<*>): Int = if (item === this) 0 else -1

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        parentDataObserver = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        if (parentDataObserver === groupDataObserver) parentDataObserver = null
    }

    private companion object {
        val ID_COUNTER = AtomicLong(0)
    }
}
