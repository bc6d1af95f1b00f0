// Stand-in for Groupie's ExpandableGroup (library not served here): a header row whose children are
// shown only while expanded; expanding or collapsing inserts or removes the children's rows.
package com.xwray.groupie

open class ExpandableGroup(private val expandableItem: Group) : NestedGroup() {

    private val children = ArrayList<Group>()

    var isExpanded: Boolean = false
        set(value) {
            if (field == value) return
            val start = expandableItem.getItemCount()
            val childRows = childrenItemCount()
            field = value
            if (value) notifyItemRangeInserted(start, childRows) else notifyItemRangeRemoved(start, childRows)
        }

    init {
        expandableItem.registerGroupDataObserver(this)
        (expandableItem as? ExpandableItem)?.setExpandableGroup(this)
    }

    override val groupCount: Int
        get() = 1 + if (isExpanded) children.size else 0

    override fun getGroup(position: Int): Group =
        if (position == 0) expandableItem else children[position - 1]

    fun onToggleExpanded() {
        isExpanded = !isExpanded
    }

    fun add(group: Group) {
        val start = getItemCount()
        children.add(group)
        group.registerGroupDataObserver(this)
        if (isExpanded) notifyItemRangeInserted(start, group.getItemCount())
    }

    fun addAll(groups: Collection<Group>) {
        for (group in groups) add(group)
    }

    private fun childrenItemCount(): Int = children.sumOf { it.getItemCount() }

    /** Changes inside a collapsed child are not rows of the adapter, so they are not passed on. */
    private fun isShown(group: Group): Boolean = isExpanded || group === expandableItem

    override fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int) {
        if (isShown(group)) super.onItemRangeChanged(group, positionStart, itemCount)
    }

    override fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int) {
        if (isShown(group)) super.onItemRangeInserted(group, positionStart, itemCount)
    }

    override fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int) {
        if (isShown(group)) super.onItemRangeRemoved(group, positionStart, itemCount)
    }
}
