/*
 * Feeds a mixed list of collections and resources into a RecyclerView. Each holder gets a fresh
 * LibraryView that shares the adapter's helper, folder listener and parent collection.
 * getItemViewType picks the type from the item's runtime class, and bind casts the item to match,
 * so every non-collection item must be a CronoResource. Replacing items triggers a full refresh.
 */
package com.caltenor.multiui.views.tablet.common.clases.library

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import kotlin.properties.Delegates

class LibraryAdapter(
    items: List<*>,
    var classHelperInterface: ClassHelperInterface,
    val cronoCollection: CronoCollection,
    val listener: CollectionFolderView.clickCollection
) :
    RecyclerView.Adapter<LibraryAdapter.ViewHolder>() {
    /**
     * Only assigning a new list redraws the rows; changes made inside the same list are not
     * observed.
     */
    var items: List<*> by Delegates.observable(items) { _, _, _ ->
        notifyDataSetChanged()
    }


    companion object {
        const val VIEW_TYPE_CRONO_COLLECTION = 1
        const val VIEW_TYPE_CRONO_RESOURCE = 2
    }

    inner class ViewHolder(view: View, var cronoCollection: CronoCollection) :
        RecyclerView.ViewHolder(view) {
        fun bind(items: Any) {
            // An identification of -1 gives the view a null element; any other value passes the
            // parent collection on to it.
            if (-1L != cronoCollection.identification) {
                (itemView as LibraryView).element = cronoCollection
            } else {
                (itemView as LibraryView).element = null

            }
            // itemViewType comes from getItemViewType, so the casts below agree with the class
            // checks made there.
            if (VIEW_TYPE_CRONO_RESOURCE == itemViewType) {
                (itemView as LibraryView).setResources(items as CronoResource)
            } else if (VIEW_TYPE_CRONO_COLLECTION == itemViewType) {
                val coll = items as CronoCollection
                (itemView as LibraryView).setCronoCollections(coll)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val view = LibraryView(context)
        view.classHelperInterface = classHelperInterface
        view.listener = listener
        return ViewHolder(view, cronoCollection)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null entries still take a row in getItemCount but skip bind.
        items[position]?.let { holder.bind(it) }
    }

    override fun getItemViewType(position: Int): Int {
        val element = items[position]
        if (element is CronoCollection) {
            return VIEW_TYPE_CRONO_COLLECTION
        }
        // Anything that is not a CronoCollection lands here, and bind then casts it to
        // CronoResource.
        return VIEW_TYPE_CRONO_RESOURCE

    }


}
