/*
 * Renders collections as folder rows. Each row shows the title, a child indicator on every row
 * except the last, and a folder icon whose tap reports that collection through ItemSelect.
 * Assigning a new list refreshes all rows. The title text is forced to white when any of four
 * context checks matches.
 */
package com.caltenor.multiui.views.tablet.common.clases.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.isCrescemos
import com.caltenor.common.extension.isEducate
import com.caltenor.common.extension.isFariasBrito
import com.caltenor.common.extension.isUNOi
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ItemCollectionFolderGuideBinding
import kotlin.properties.Delegates

class LibraryGuideAdapter(items: List<CronoCollection>, val listener: ItemSelect) :
    RecyclerView.Adapter<LibraryGuideAdapter.ViewHolder>() {
    /**
     * onBindViewHolder and bind both read this list, so the last-row test always uses the current
     * size.
     */
    var items: List<CronoCollection> by Delegates.observable(items) { property, oldValue, newValue ->
        notifyDataSetChanged()

    }


    inner class ViewHolder(private val binding: ItemCollectionFolderGuideBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Returns the binding it filled in; onBindViewHolder ignores the return value.
         */
        fun bind(cronoCollection: CronoCollection, pos: Int): ItemCollectionFolderGuideBinding {
            val context = itemView.context
            // The checks are tried in order and at most one branch runs. Every branch applies the
            // same white colour, and when none match the colour is left unchanged.
            if (context.isUNOi()) {
                binding.itemCollectionFolderGuideLabelCollectionName.setTextColor(
                    ContextCompat.getColor(context, R.color.white)
                )
            } else if (context.isEducate()) {
                binding.itemCollectionFolderGuideLabelCollectionName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else if (context.isFariasBrito()) {
                binding.itemCollectionFolderGuideLabelCollectionName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            } else if (context.isCrescemos()) {
                binding.itemCollectionFolderGuideLabelCollectionName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }

            binding.itemCollectionFolderGuideLabelCollectionName.text = cronoCollection.title
            // pos is zero-based. With 3 items, only position 2 satisfies 2 + 1 == 3 and hides the
            // indicator, while positions 0 and 1 show it.
            if (pos + 1 == items.size) {
                binding.itemCollectionFolderGuideImgChildIndicatorIcon.visibility = View.GONE
            } else {
                binding.itemCollectionFolderGuideImgChildIndicatorIcon.visibility = View.VISIBLE
            }
            // The click listener is set again on every bind, so a recycled holder reports the
            // collection it now shows and not an earlier one.
            binding.itemCollectionFolderGuideImgFolderIcon.setOnClickListener {
                listener.select(cronoCollection)
            }

            return binding
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = ItemCollectionFolderGuideBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(items[position], position)
    }

    /**
     * The caller implements this to react when a folder icon is tapped.
     */
    interface ItemSelect {
        fun select(cronoCollection: CronoCollection)
    }


}
