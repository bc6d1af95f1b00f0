/*
 * Feeds a RecyclerView with one LibraryViewSmartphone per collection model. Each created view
 * receives the shared class helper. On bind, the model is mapped back to a CronoCollection entity
 * through CronoCollectionMapper and handed to the view. refreshItems replaces the whole list and
 * redraws every row.
 */
package com.caltenor.multiui.views.smartphone.clases.library

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.mappers.CronoCollectionMapper
import com.caltenor.multiui.views.common.model.CronoCollectionModelView

class LibraryAdapterSmartphone(
    var items: List<CronoCollectionModelView>,
    val classHelper: ClassHelperInterface,
    val context: Context
) : RecyclerView.Adapter<LibraryAdapterSmartphone.LibrarySmartphoneViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibrarySmartphoneViewHolder {
        // The row view is built in code from the adapter's context. It gets the helper before any
        // setLibrary call, because setLibrary passes that helper to the resource adapter it
        // creates.
        val classCollectionSmartphoneView = LibraryViewSmartphone(context)
        classCollectionSmartphoneView.classHelperInterface = classHelper
        return LibrarySmartphoneViewHolder(classCollectionSmartphoneView, context)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LibrarySmartphoneViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun refreshItems(newItems: List<CronoCollectionModelView>) {
        this.items = newItems
        // This is a full data-set notification, so every visible row rebinds even when only some
        // items changed.
        this.notifyDataSetChanged()
    }

    class LibrarySmartphoneViewHolder(itemView: LibraryViewSmartphone, val context: Context) : RecyclerView.ViewHolder(itemView) {
        var mapper: CronoCollectionMapper = CronoCollectionMapper.Factory.getInstance()

        /**
         * The as? cast skips binding without error if itemView is not a LibraryViewSmartphone.
         */
        fun bind(cronoCollectionModelView: CronoCollectionModelView) {
            (itemView as? LibraryViewSmartphone)?.setLibrary(mapper.mapToEntity(cronoCollectionModelView))
        }
    }
}
