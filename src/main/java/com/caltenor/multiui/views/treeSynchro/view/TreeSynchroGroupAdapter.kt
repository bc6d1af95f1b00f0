/*
 * Extends the Groupie adapter so that replacing the list through update or updateAsync keeps which
 * expandable groups were open. Both overrides first copy the expanded flags from the groups still
 * shown onto the incoming ones, matched by position over two levels. Only then do they hand the
 * list to the base adapter.
 */
package com.caltenor.multiui.views.treeSynchro.view

import android.util.Log
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class TreeSynchroGroupAdapter<VH : GroupieViewHolder> : GroupAdapter<VH>() {
    companion object {
        const val LOG_TAG = "TreeSynchroGroupAdapter"
    }

    override fun update(newGroups: Collection<Group>, detectMoves: Boolean) {
        // Expanded state is copied before super.update swaps the groups in, because
        // getTopLevelGroup still reads the groups currently shown.
        restoreExpandedStatus(newGroups)
        super.update(newGroups, detectMoves)
    }

    override fun updateAsync(newGroups: List<Group>) {
        restoreExpandedStatus(newGroups)
        super.updateAsync(newGroups)
    }

    // Carries the expanded state of the groups currently shown over to the new ones
    private fun restoreExpandedStatus(newGroups: Collection<Group>) {
        try {
            // With nothing shown yet there is nothing to copy, so a first load keeps each group's
            // own initial expanded flag.
            if (groupCount > 0) {
                // Groups are paired by index, not by id. For example, if the old group at 0 was
                // collapsed, the new group at 0 starts collapsed. A group or child with no
                // expandable counterpart at the same index defaults to expanded.
                newGroups.forEachIndexed { index, newGroup ->
                    (getTopLevelGroup(index) as? ExpandableGroup).let { prevGroup ->
                        (newGroup as? ExpandableGroup)?.isExpanded =
                            prevGroup?.isExpanded ?: true
                        (0 until (newGroup as? ExpandableGroup)?.groupCount!!).forEach { childIndex ->
                            ((newGroup as? ExpandableGroup)?.getGroup(childIndex) as? ExpandableGroup)?.isExpanded =
                                (prevGroup?.getGroup(childIndex) as? ExpandableGroup)?.isExpanded
                                    ?: true
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // Any exception ends the copy for the remaining groups, but it is only logged, so the
            // caller still goes on to update.
            Log.e(LOG_TAG, "Couldn't restore expanded status", ex)
        }
    }
}
