package com.caltenor.multiui.views.tablet.common.widgets.adapters

import androidx.recyclerview.widget.DiffUtil
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

/**
 * The dashboard holds one widget of each kind, so rows are matched by their kind. A matched row is
 * rebound when its data differs.
 */
internal val widgetsDiffCallback = object : DiffUtil.ItemCallback<WidgetViewEntity>() {
    override fun areItemsTheSame(oldItem: WidgetViewEntity, newItem: WidgetViewEntity): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: WidgetViewEntity, newItem: WidgetViewEntity): Boolean {
        return oldItem == newItem
    }
}
