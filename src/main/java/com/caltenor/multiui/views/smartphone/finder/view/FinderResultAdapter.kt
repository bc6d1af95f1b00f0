/*
 * Shows search results grouped by category, each group being a header row with a collapsible
 * nested list. Every outer ViewHolder creates one FinderItemsResultAdapter and keeps it for its
 * lifetime. bind attaches that adapter to the row's inner RecyclerView and assigns the group's
 * itemInner, whose setter redraws the inner list. Tapping the header toggles the inner list's
 * visibility and rotates the arrow.
 */
package com.caltenor.multiui.views.smartphone.finder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isVisible
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.multiui.databinding.ItemResultSearchSmartphoneBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.smartphone.finder.Model.CronoResult

import kotlin.properties.Delegates

class FinderResultAdapter(
    items: List<CronoResult>,
    private val classHelperInterface: ClassHelperInterface,
    var context: Context,
    var listener: () -> Unit


) : RecyclerView.Adapter<FinderResultAdapter.ViewHolder>() {
    /**
     * Any assignment triggers a full notifyDataSetChanged over all groups.
     */
    var items: List<CronoResult> by Delegates.observable(initialValue = items) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val binding: ItemResultSearchSmartphoneBinding,
        classHelperInterface: ClassHelperInterface,
        context: Context,
        listener: () -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Made once per holder and starting empty, so a recycled holder keeps this adapter and
         * only swaps its items on bind.
         */
        var adapter = FinderItemsResultAdapter(emptyList(),classHelperInterface, context, listener)

        fun bind(item: CronoResult) = with(itemView) {

            binding.tvTitleCategoty.text = item.name

            binding.rvResultSearch.adapter = this@ViewHolder.adapter
            // Assigning items fires the inner adapter's observer, which calls notifyDataSetChanged
            // on the nested list.
            this@ViewHolder.adapter.items = item.itemInner as MutableList<CronoResultSearch>
            // The header listener is replaced on each bind, so it always toggles this row's own
            // inner list and arrow.
            binding.clContent.setOnClickListener {
                expandCollapse(binding.rvResultSearch,binding.ivExpandButton)

            }



        }

        /**
         * The inner list's visibility is the only state: if visible, it collapses and the arrow
         * turns to 180 degrees; if hidden, it expands and the arrow turns back to 0. The
         * translationY animation to 0 runs only on collapse.
         */
        private fun expandCollapse(rvResultSearch: RecyclerView, ivExpandButton: ImageView){
            if(rvResultSearch.isVisible){
                rvResultSearch.hide()
                rvResultSearch.animate().translationY(0F)
                ivExpandButton.animate().rotation(180F)

            }else{
                rvResultSearch.show()
                ivExpandButton.animate().rotation(0F)
            }
        }


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemResultSearchSmartphoneBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(itemBinding,classHelperInterface, context, listener )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])


    }
}
