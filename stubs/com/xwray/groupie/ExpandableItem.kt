// Stand-in for Groupie's ExpandableItem (library not served here): a header that is told its group.
package com.xwray.groupie

interface ExpandableItem {
    fun setExpandableGroup(onToggleListener: ExpandableGroup)
}
