/*
 * Lists activity groups as expandable rows, each showing the group name and the count of its inner
 * tasks. Each row has its own nested ItemEvaluationAdapter that fills a grid of child tasks.
 * Assigning items redraws the whole list. A tap on a row's content area goes to listener with the
 * position, the child list view and the expand icon, so the caller does the expanding and
 * collapsing. On bind, only position 1 starts expanded.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.databinding.ItemEvaluationsProfesorBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.model.ActivitiesTask
import com.caltenor.multiui.views.tablet.common.clases.activities.model.CronoTaskEmpty

import kotlin.properties.Delegates

class EvaluationsAdapter(
    items: List<ActivitiesTask>,
    val classHelperInterface: ClassHelperInterface,
    val listener: (
        position : Int,
        recyclerView: View,
        ivIconToExpand: View
    ) -> Unit
) :  RecyclerView.Adapter<EvaluationsAdapter.ViewHolder>() {
    /**
     * Any assignment calls notifyDataSetChanged, even with the same list. Changing the list in
     * place does not.
     */
    var items:  List<ActivitiesTask> by Delegates.observable(items) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int)  {
        holder.bind(items[position],position)
        // A new click listener is set on every bind and captures that bind's position. Because
        // every items change calls notifyDataSetChanged, all rows are rebound and the captured
        // positions stay current.
        holder.binding.lContent.setOnClickListener {

            listener(
                position,
                holder.binding.rvChilldren,
                holder.binding.ivExpandButton
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEvaluationsProfesorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, classHelperInterface)
    }

    //ViewHolder
    class ViewHolder(val binding: ItemEvaluationsProfesorBinding, classHelperInterface: ClassHelperInterface) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder and reused across binds. Only its items are replaced, so a
         * recycled holder keeps its adapter instance.
         */
        private val adapter: ItemEvaluationAdapter = ItemEvaluationAdapter(
            ArrayList(), classHelperInterface
        )
        fun bind(item: ActivitiesTask, position: Int) {
            binding.tvTitle.text = item.name
            binding.tvNumber.text = item.listInner.size.toString()
            binding.rvChilldren.adapter = adapter
            // The cast requires rvChilldren to already have a GridLayoutManager. The default
            // lookup (one span per cell) must be set again here, because a recycled holder may
            // still carry the full-row lookup from an empty group.
            if (item.listInner.size > 0) {
                (binding.rvChilldren.layoutManager as GridLayoutManager).spanSizeLookup =
                    GridLayoutManager.DefaultSpanSizeLookup()
                adapter.items = item.listInner
            } else {
                // The empty placeholder spans the whole row
                (binding.rvChilldren.layoutManager as GridLayoutManager).spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return 2
                    }
                }

                // An empty group gets one CronoTaskEmpty placeholder, so its grid shows that
                // placeholder instead of nothing.
                adapter.items = arrayListOf<CronoTask>(CronoTaskEmpty())
            }

            // Both branches set visibility and rotation, because recycled holders keep the state
            // of their last group. A rotationX of 180 flips the icon to show the collapsed state.
            if (position == 1) {
                binding.rvChilldren.visibility = View.VISIBLE
                binding.ivExpandButton.rotationX = 0.0f
            } else {
                binding.rvChilldren.visibility = View.GONE
                binding.ivExpandButton.rotationX = 180.0f
            }
        }
    }

}
