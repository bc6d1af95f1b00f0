// Stand-in for Groupie's GroupAdapter (library not served here): a RecyclerView adapter over a list
// of groups. Rows are the groups' items in order, the view type is the item's layout, and changes
// inside the groups reach the RecyclerView as row inserts, removals and changes. update and
// updateAsync diff old and new rows with DiffUtil (same layout and id = same row); updateAsync
// works the diff out at once on the calling thread.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>(), GroupDataObserver {

    private val groups = ArrayList<Group>()
    private var onItemClickListener: OnItemClickListener? = null

    var spanCount = 1

    val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = getItem(position).getSpanSize(spanCount, position)
    }

    val groupCount: Int
        get() = groups.size

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Unlike Groupie, whose clear() calls notifyDataSetChanged, the old rows are reported here as
     * one removed range, and nothing is reported when there were none.
     */
    fun clear() {
        val count = itemCount
        for (group in groups) group.unregisterGroupDataObserver(this)
        groups.clear()
        if (count > 0) notifyItemRangeRemoved(0, count)
    }

    open fun update(newGroups: Collection<Group>, detectMoves: Boolean) {
        replaceGroups(newGroups, detectMoves)
    }

    /**
     * Unlike Groupie, which diffs off the main thread and applies the result later, the groups are
     * already replaced and the RecyclerView told when this returns.
     */
    open fun updateAsync(newGroups: List<Group>) {
        replaceGroups(newGroups, true)
    }

    private fun replaceGroups(newGroups: Collection<Group>, detectMoves: Boolean) {
        val oldItems = flatten(groups)
        val newItems = flatten(newGroups)
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldItems[oldItemPosition]
                val newItem = newItems[newItemPosition]
                return oldItem.getLayout() == newItem.getLayout() && oldItem.getId() == newItem.getId()
            }
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        }, detectMoves)
        for (group in groups) group.unregisterGroupDataObserver(this)
        groups.clear()
        groups.addAll(newGroups)
        for (group in groups) group.registerGroupDataObserver(this)
        diff.dispatchUpdatesTo(this)
    }

    private fun flatten(groupList: Collection<Group>): List<Item<*>> {
        val items = ArrayList<Item<*>>()
        for (group in groupList) {
            for (i in 0 until group.getItemCount()) items.add(group.getItem(i))
        }
        return items
    }

    fun getItem(position: Int): Item<*> {
        var previous = 0
        for (group in groups) {
            val size = group.getItemCount()
            if (position < previous + size) return group.getItem(position - previous)
            previous += size
        }
        throw IndexOutOfBoundsException("No row $position")
    }

    /** The top-level group that holds the row at this adapter position. */
    fun getGroupAtAdapterPosition(position: Int): Group {
        var previous = 0
        for (group in groups) {
            val size = group.getItemCount()
            if (position < previous + size) return group
            previous += size
        }
        throw IndexOutOfBoundsException("No group at row $position")
    }

    /** The top-level group at this index among the groups (not rows). */
    fun getTopLevelGroup(position: Int): Group = groups[position]

    private fun getAdapterPosition(group: Group): Int {
        var count = 0
        for (candidate in groups) {
            if (candidate === group) return count
            count += candidate.getItemCount()
        }
        return count
    }

    override fun getItemCount(): Int = groups.sumOf { it.getItemCount() }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayout()

    override fun getItemId(position: Int): Long = getItem(position).getId()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // When no row has this layout, first throws NoSuchElementException here, where Groupie
        // throws IllegalStateException.
        val item = flatten(groups).first { it.getLayout() == viewType }
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return item.createViewHolder(itemView) as VH
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (getItem(position) as Item<VH>).bindRow(holder, position, onItemClickListener)
    }

    override fun onViewRecycled(holder: VH) {
        holder.unbind()
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount)
    }
}
