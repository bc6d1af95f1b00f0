// Stand-in for Groupie's Section (library not served here): an optional header, the children, then
// an optional footer; each change is reported as rows inserted or removed.
package com.xwray.groupie

/**
 * Unlike Groupie's Section, this stub has only a no-argument constructor and cannot remove a
 * child, header or footer; add, setHeader and setFooter are its only changes.
 */
open class Section : NestedGroup() {

    private var header: Group? = null
    private var footer: Group? = null
    private val children = ArrayList<Group>()

    override val groupCount: Int
        get() = (if (header != null) 1 else 0) + children.size + (if (footer != null) 1 else 0)

    override fun getGroup(position: Int): Group {
        var index = position
        header?.let {
            if (index == 0) return it
            index--
        }
        if (index < children.size) return children[index]
        index -= children.size
        footer?.let { if (index == 0) return it }
        throw IndexOutOfBoundsException("No group $position")
    }

    fun setHeader(group: Group) {
        header?.let { old ->
            old.unregisterGroupDataObserver(this)
            header = null
            notifyItemRangeRemoved(0, old.getItemCount())
        }
        header = group
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(0, group.getItemCount())
    }

    fun setFooter(group: Group) {
        footer?.let { old ->
            val start = getItemCount() - old.getItemCount()
            old.unregisterGroupDataObserver(this)
            footer = null
            notifyItemRangeRemoved(start, old.getItemCount())
        }
        val start = getItemCount()
        footer = group
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(start, group.getItemCount())
    }

    fun add(group: Group) {
        val start = getItemCount() - (footer?.getItemCount() ?: 0)
        children.add(group)
        group.registerGroupDataObserver(this)
        notifyItemRangeInserted(start, group.getItemCount())
    }
}
