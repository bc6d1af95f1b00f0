/*
 * Supplies the DiffUtil callback that WidgetsVisibilityListAdapter uses to compare its widget type
 * and visibility pairs when a new list is submitted.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import androidx.recyclerview.widget.DiffUtil

internal val widgetsVisibilityDiffCallback = object : DiffUtil.ItemCallback<Pair<Int, Boolean>>() {
    override fun areItemsTheSame(
        oldItem: Pair<Int, Boolean>,
        newItem: Pair<Int, Boolean>
    ): Boolean {
        // Both the widget type and the flag must match for two pairs to be the same item.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Pair<Int, Boolean>,
        newItem: Pair<Int, Boolean>
    ): Boolean {
        // Contents are compared by widget type alone.
        return oldItem.first == newItem.first
    }

}
