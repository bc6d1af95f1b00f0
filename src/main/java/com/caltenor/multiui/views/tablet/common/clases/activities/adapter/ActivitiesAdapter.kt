/*
 * Shows a list of task groups, each row with its title, its count of inner tasks and a nested grid
 * of those tasks. Each view holder owns one ItemActivitiesAdapter, which gets the group's tasks on
 * bind, or a single CronoTaskEmpty placeholder when the group has none. Assigning a new list to
 * items redraws every row. On each bind, only the row at position 1 is shown expanded. A click on
 * a row's content hands its position, nested list and arrow to the caller's listener, which is
 * left to toggle them.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.databinding.ItemActivitiesProfesorBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import com.caltenor.multiui.views.tablet.common.clases.activities.model.ActivitiesTask
import com.caltenor.multiui.views.tablet.common.clases.activities.model.CronoTaskEmpty
import kotlin.properties.Delegates

class ActivitiesAdapter(
    items: List<ActivitiesTask>,
    val classHelperInterface: ClassHelperInterface,
    private val lastTaskView: ILastNewTaskView?,
    val listener: (position: Int, rvChildren: View, ivExpand: View) -> Unit
) : RecyclerView.Adapter<ActivitiesAdapter.ViewHolder>() {

    /**
     * Any assignment calls notifyDataSetChanged, so every row is rebound and any expand state
     * changed by clicks is reset by bind.
     */
    var items: List<ActivitiesTask> by Delegates.observable(items) { _, _, _ ->
        notifyDataSetChanged()
    }

    class ViewHolder(
        val binding: ItemActivitiesProfesorBinding,
        classHelperInterface: ClassHelperInterface,
        lastTaskView: ILastNewTaskView?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created once per holder and reused whenever the holder is recycled; bind only swaps its
         * items.
         */
        private val adapter = ItemActivitiesAdapter(ArrayList(), classHelperInterface, lastTaskView)

        fun bind(item: ActivitiesTask, position: Int) {
            with(binding) {
                tvTitle.text = item.name
                tvNumber.text = item.listInner.size.toString()
                rvChilldren.adapter = adapter
                // With tasks, each cell takes the grid's default single span.
                if (item.listInner.size > 0) {
                    (binding.rvChilldren.layoutManager as GridLayoutManager).spanSizeLookup =
                        GridLayoutManager.DefaultSpanSizeLookup()
                    adapter.items = item.listInner
                } else {
                    (binding.rvChilldren.layoutManager as GridLayoutManager).spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            // Every cell, here only the placeholder, takes two spans so it
                            // stretches across the grid instead of sitting in one column.
                            override fun getSpanSize(position: Int) = 2
                        }
                    adapter.items = arrayListOf<CronoTask>(CronoTaskEmpty())
                }
                // Expand state is set from scratch on each bind: position 1 shows its children
                // with the arrow flipped 180 degrees, and every other position is collapsed with
                // the arrow at 0.
                if (position == 1) {
                    rvChilldren.visibility = View.VISIBLE
                    ivExpandButton.rotationX = 180F
                } else {
                    rvChilldren.visibility = View.GONE
                    ivExpandButton.rotationX = 0F
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemActivitiesProfesorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, classHelperInterface, lastTaskView)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
        // The position is captured when the row is bound, and the two views are passed so the
        // listener can show or hide the list and rotate the arrow itself.
        holder.binding.lContent.setOnClickListener {
            listener(position, holder.binding.rvChilldren, holder.binding.ivExpandButton)
        }
    }
}
