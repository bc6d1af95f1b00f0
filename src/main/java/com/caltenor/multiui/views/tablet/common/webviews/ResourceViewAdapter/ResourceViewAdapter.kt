/*
 * Lists CronoResource items in a RecyclerView, each shown as a VerticalResourceView that shares
 * the adapter's ClassHelperInterface; replacing items redraws the whole list.
 */
package com.caltenor.multiui.views.tablet.common.webviews.ResourceViewAdapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.VerticalResourceView
import kotlin.properties.Delegates

class ResourceViewAdapter(
    items: List<CronoResource>,
    val classHelperInterface: ClassHelperInterface,
) :
    RecyclerView.Adapter<ResourceViewAdapter.ViewHolder>() {

    /**
     * Any assignment, even of the same list, calls notifyDataSetChanged, so every row is rebound.
     */
    var items: List<CronoResource> by Delegates.observable(items) { _, _, _ -> notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every row view is built in code with the argument 2 and marked as shared; viewType is
        // ignored.
        val view = VerticalResourceView(parent.context, 2)
        view.setClassHelperInterface(classHelperInterface)
        view.resourceShared = true
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(items: CronoResource) {
            (itemView as VerticalResourceView).setResource(items)
        }
    }
}
