// Stand-in for Groupie's NestedGroup (library not served here): the shared base of Section and
// ExpandableGroup. Rows are the children's rows in order; child changes are passed up with the
// child's offset added.
package com.xwray.groupie

abstract class NestedGroup : Group, GroupDataObserver {

    private val observers = ArrayList<GroupDataObserver>()

    /** The children shown now, in order. */
    abstract val groupCount: Int

    abstract fun getGroup(position: Int): Group

    override fun getItemCount(): Int {
        var count = 0
        for (i in 0 until groupCount) count += getGroup(i).getItemCount()
        return count
    }

    override fun getItem(position: Int): Item<*> {
        var previous = 0
        for (i in 0 until groupCount) {
            val group = getGroup(i)
            val size = group.getItemCount()
            if (position < previous + size) return group.getItem(position - previous)
            previous += size
        }
        throw IndexOutOfBoundsException("No row $position")
    }

    override fun getPosition(item: Item<*>): Int {
        var previous = 0
        for (i in 0 until groupCount) {
            val group = getGroup(i)
            val position = group.getPosition(item)
            if (position >= 0) return previous + position
            previous += group.getItemCount()
        }
        return -1
    }

    private fun rowsBefore(group: Group): Int {
        var count = 0
        for (i in 0 until groupCount) {
            val child = getGroup(i)
            if (child === group) return count
            count += child.getItemCount()
        }
        return count
    }

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        // A second registration of the same observer is ignored here, unlike Groupie's
        // NestedGroup, which throws IllegalStateException.
        if (!observers.contains(groupDataObserver)) observers.add(groupDataObserver)
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        observers.remove(groupDataObserver)
    }

    protected fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        for (observer in observers.toList()) observer.onItemRangeChanged(this, positionStart, itemCount)
    }

    protected fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (itemCount == 0) return
        for (observer in observers.toList()) observer.onItemRangeInserted(this, positionStart, itemCount)
    }

    protected fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (itemCount == 0) return
        for (observer in observers.toList()) observer.onItemRangeRemoved(this, positionStart, itemCount)
    }

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(rowsBefore(group) + positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(rowsBefore(group) + positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(rowsBefore(group) + positionStart, itemCount)
    }
}
