/*
 * Lists classes as collapsible sections, each with a header and a nested vertical list of that
 * class's subjects. Every bind builds a fresh ScheduleSubjectsFilterDialogAdapter for its class
 * and hands it the one ClassSubjectsListener, so changes in any section reach the same callback. A
 * section's open state is shown by its nested list's visibility and arrow icon, and
 * collapsedPositions records which rows the user closed so a recycled holder is restored to the
 * right state.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.HorarioClassSubjectsBinding

class ScheduleClassesFilterDialogAdapter(
    private val classList: List<CronoClass>,
    private val listener: ClassSubjectsListener
) : RecyclerView.Adapter<ScheduleClassesFilterDialogAdapter.ScheduleClassesFilterDialogViewHolder>() {

    /**
     * Adapter positions of sections the user collapsed; an empty set means every section is
     * expanded. Positions match indexes into classList.
     */
    private val collapsedPositions = mutableSetOf<Int>()

    private fun collapse(resourcesView: RecyclerView, expandButton: ImageView) {
        resourcesView.hide()
        expandButton.setImageResource(R.drawable.ico_arrow_expand_more)
    }

    private fun expand(resourcesView: RecyclerView, expandButton: ImageView) {
        resourcesView.show()
        expandButton.setImageResource(R.drawable.ico_arrow_expand_less)
    }

    /**
     * Only View.GONE counts as collapsed; any other visibility leads to a collapse.
     */
    private fun toggleExpand(resourcesView: RecyclerView, expandButton: ImageView) {
        if (resourcesView.visibility == View.GONE) {
            expand(resourcesView, expandButton)
        } else {
            collapse(resourcesView, expandButton)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduleClassesFilterDialogViewHolder {
        val binding = HorarioClassSubjectsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ScheduleClassesFilterDialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ScheduleClassesFilterDialogViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = classList.size

    inner class ScheduleClassesFilterDialogViewHolder(private val binding: HorarioClassSubjectsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // A new nested adapter is made on every bind, so the nested list is rebuilt from the
            // class's subjects each time the row is shown.
            val subjectsFilterAdapter = ScheduleSubjectsFilterDialogAdapter(
                classList[position].subjects,
                listener
            )

            // Collapsed state is kept per position and applied on every bind; rows start expanded.
            if (position in collapsedPositions) {
                collapse(binding.llSubjectRecursos, binding.ivExpandButton)
            } else {
                expand(binding.llSubjectRecursos, binding.ivExpandButton)
            }
            // The click handler captures this bind's position and is replaced on the next bind, so
            // a recycled holder never toggles its old row.
            binding.rlSubjectHeader.setOnClickListener {
                // remove returns false when the position was absent, so this flips membership: a
                // first tap on row 2 adds 2, a second tap removes it. The set stays in step with
                // the visible state because bind applied that state just before.
                if (!collapsedPositions.remove(position)) collapsedPositions.add(position)
                toggleExpand(
                    binding.llSubjectRecursos,
                    binding.ivExpandButton
                )
            }

            binding.tvSubjectTitle.text = classList[position].name
            // A layout manager is set on every bind so the nested list lays out vertically even in
            // a freshly inflated holder.
            binding.llSubjectRecursos.layoutManager =
                LinearLayoutManager(
                    binding.llSubjectRecursos.context,
                    RecyclerView.VERTICAL,
                    false
                )
            binding.llSubjectRecursos.adapter = subjectsFilterAdapter
        }
    }
}
