/*
 * Tells ListAdapter how to compare CronoResource items when a new list is submitted: a row is the
 * same item when its identification matches, and it is redrawn when the objects are not equal.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import androidx.recyclerview.widget.DiffUtil
import com.caltenor.crono.entities.CronoResource

val diffCallback: DiffUtil.ItemCallback<CronoResource> = object :
    DiffUtil.ItemCallback<CronoResource>() {
    override fun areItemsTheSame(
        oldItem: CronoResource,
        newItem: CronoResource
    ): Boolean {
        return oldItem.identification == newItem.identification
    }

    override fun areContentsTheSame(
        oldItem: CronoResource,
        newItem: CronoResource
    ): Boolean {
        // == calls CronoResource.equals, so what counts as changed content is defined by that
        // class.
        return oldItem == newItem
    }
}
