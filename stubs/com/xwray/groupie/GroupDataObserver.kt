// Stand-in for Groupie's GroupDataObserver (library not served here): how a group tells its parent
// (a nested group or the adapter) that rows changed, with positions inside that group.
package com.xwray.groupie

interface GroupDataObserver {
    fun onItemRangeChanged(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeInserted(group: Group, positionStart: Int, itemCount: Int)
    fun onItemRangeRemoved(group: Group, positionStart: Int, itemCount: Int)
}
