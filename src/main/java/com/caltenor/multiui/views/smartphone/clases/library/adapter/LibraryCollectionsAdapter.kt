/*
 * Shows CronoResource items in a RecyclerView through ListAdapter, which compares each submitted
 * list with the previous one using diffCallback and updates only the rows that changed. Each row
 * is a VerticalResourceView created in code. When a row is bound, it receives the shared listener
 * and the item at that position.
 */
package com.caltenor.multiui.views.smartphone.clases.library.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.VerticalResourceView

/**
 * Items count as the same entry when their identification matches. Only then are their contents
 * compared, using equals, to decide whether the row must be redrawn.
 */
private val diffCallback = object : DiffUtil.ItemCallback<CronoResource>() {
    override fun areItemsTheSame(oldItem: CronoResource, newItem: CronoResource): Boolean =
        oldItem.identification == newItem.identification

    override fun areContentsTheSame(oldItem: CronoResource, newItem: CronoResource): Boolean =
        oldItem == newItem
}

class LibraryCollectionsAdapter(val listener: ClassHelperInterface?) :
    ListAdapter<CronoResource, LibraryCollectionsAdapter.LibraryCollectionsViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryCollectionsViewHolder {
        // The row view is built directly rather than inflated, so no parent is attached here.
        // RecyclerView attaches it itself.
        val itemViewVerticalResource = VerticalResourceView(parent.context, 2)
        return LibraryCollectionsViewHolder(itemViewVerticalResource)
    }

    override fun onBindViewHolder(holder: LibraryCollectionsViewHolder, position: Int) {
        // Only the position is passed. The holder reads the item from the adapter's current list.
        holder.bind(position)
    }

    /**
     * Inner, so the holder can reach the adapter's listener and getItem. A null listener is passed
     * on unchanged.
     */
    inner class LibraryCollectionsViewHolder(private val itemViewVerticalResource: VerticalResourceView) : RecyclerView.ViewHolder(itemViewVerticalResource) {
        fun bind(position: Int) {
            itemViewVerticalResource.apply {
                this.setClassHelperInterface(listener)
                this.setResource(getItem(position))
            }
        }
    }

}
