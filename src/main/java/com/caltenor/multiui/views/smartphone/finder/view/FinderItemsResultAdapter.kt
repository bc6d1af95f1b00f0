/*
 * Shows one category's search hits as rows of two kinds, chosen per item by whether its entity is
 * a CronoResource. getItemViewType returns 1 for resources and 2 for anything else.
 * onCreateViewHolder builds an icon-and-title ViewHolder for 2, or wraps a VerticalResourceView in
 * a ViewHolder2 otherwise. onBindViewHolder then casts the holder back by that same view type.
 * Inside each holder, the item's numeric type picks the icon and the title source, or hands the
 * entity to the resource view. Replacing items redraws the whole list.
 */
package com.caltenor.multiui.views.smartphone.finder.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoResultSearch
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.ItemFinderResultResourceSmartphoneBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.views.VerticalResourceView

import kotlin.properties.Delegates

/**
 * The same classHelperInterface is handed to both row kinds, so clicks from projects, collections,
 * tasks and resource views all reach one handler.
 */
class FinderItemsResultAdapter(
    items: List<CronoResultSearch>,
    val classHelperInterface: ClassHelperInterface,
    var context :Context,
    var listener: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so every visible row
     * rebinds; there is no per-item diff.
     */
    var items: List<CronoResultSearch> by Delegates.observable(initialValue = items) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(
        private val binding: ItemFinderResultResourceSmartphoneBinding,
        var classHelperInterface : ClassHelperInterface,
        var listener: () -> Unit
    ): RecyclerView.ViewHolder(binding.root){

            // Item type: 1 project, 2 collection, 3 task
            fun bind(item: CronoResultSearch) = with(itemView) {

                // Each branch casts entity to the class that matches its type, so a type that
                // disagrees with the entity's class throws ClassCastException; any type outside 1
                // to 3 changes nothing in the row.
                when(item.type){

                    1 ->{
                        binding.homeScreenWidgetLastResourceRowImgResourceImage.setImageResource(R.drawable.project_ico_search)
                        // The click listener is set again on every bind, so a recycled row reports
                        // the item it currently shows, always with null as the second argument.
                        binding.claseProyectoRecursoViewContainerResource.setOnClickListener {
                            classHelperInterface.onElementClick(item.entity, null)

                        }
                        val project = item.entity as CronoProject
                        binding.tvTitle.text = project.title
                        // Inside with(itemView), context resolves to the row view's own context,
                        // not the adapter's field.
                        if (UnoiApplication.isEducate(context) ||
                            UnoiApplication.isFariasBrito(context)

                        ) {
                            // The title turns white only when one of these two application checks
                            // passes; otherwise its color is not set here.
                            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
                        }
                    }


                    2->{
                        binding.homeScreenWidgetLastResourceRowImgResourceImage.setImageResource(R.drawable.library_search_ico)
                        binding.claseProyectoRecursoViewContainerResource.setOnClickListener {
                            classHelperInterface.onElementClick(item.entity, null)
                        }
                        val collection = item.entity as CronoCollection
                        binding.tvTitle.text = collection.title
                    }

                    3->{
                        binding.homeScreenWidgetLastResourceRowImgResourceImage.setImageResource(R.drawable.actividad_search_ico)
                        binding.claseProyectoRecursoViewContainerResource.setOnClickListener {
                            classHelperInterface.onElementClick(item.entity, null)
                        }
                        val task = item.entity as CronoTask
                        binding.tvTitle.text = task.name
                    }

                }

            }

    }

    class ViewHolder2(view: View): RecyclerView.ViewHolder(view){

        fun bind(item: CronoResultSearch) = with(itemView) {

            // Types 4, 5, 6 and 9 all pass the entity to setResource, and any other type leaves
            // the view unchanged. The itemView cast holds because onCreateViewHolder only builds
            // ViewHolder2 around a VerticalResourceView.
            when(item.type){
                5 -> {
                    (itemView as VerticalResourceView).setResource(item.entity as CronoResource)
                }

                4 -> {
                    (itemView as VerticalResourceView).setResource(item.entity as CronoResource)
                }

                6->{
                    (itemView as VerticalResourceView).setResource(item.entity as CronoResource)
                }

                9->{
                    (itemView as VerticalResourceView).setResource(item.entity as CronoResource)
                }

            }

        }

    }

    // View type 2: project, collection or task; otherwise a resource
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewH : RecyclerView.ViewHolder
        // getItemViewType only returns 1 or 2, so the else branch serves resources, which get view
        // type 1.
        if (viewType == 2){
            val itemBinding = ItemFinderResultResourceSmartphoneBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            itemViewH = ViewHolder(itemBinding,classHelperInterface,listener)
        }else{
            // Unlike the binding branch, this view is built with the adapter's context rather than
            // parent.context.
            val itemView = VerticalResourceView(context,1)
            itemView.setClassHelperInterface(classHelperInterface)
            itemViewH = ViewHolder2(itemView)
        }
        return itemViewH
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the entity's class matters here, not its numeric type: a CronoResource entity gives 1
     * even if its type is 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].entity) {
            is CronoResource -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType gave when the holder was created, so the cast
        // matches the class onCreateViewHolder built for it.
        if (holder.itemViewType == 2){
            (holder as ViewHolder).bind(items[position])
        }else{
            (holder as ViewHolder2).bind(items[position])
        }
    }

}
