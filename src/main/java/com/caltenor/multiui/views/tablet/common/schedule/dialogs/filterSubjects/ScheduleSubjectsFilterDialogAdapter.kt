/*
 * Lists subjects as rows, each with a name and a check mark that follows the subject's isSelected
 * flag. Tapping a row flips that flag on the CronoSubject object itself, tells the
 * ClassSubjectsListener through stateChanged, and then shows or hides the row's check mark.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterSubjects

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.multiui.databinding.HorarioSubjectItemBinding

class ScheduleSubjectsFilterDialogAdapter(
    private val subjectsList: List<CronoSubject>,
    private val listener: ClassSubjectsListener
) : RecyclerView.Adapter<ScheduleSubjectsFilterDialogAdapter.ScheduleSubjectsFilterDialogViewHolder>() {

    inner class ScheduleSubjectsFilterDialogViewHolder(private val binding: HorarioSubjectItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            // The click below uses the position from this bind, so it acts on the subject shown in
            // this row as long as the list keeps its order.
            refreshState(subjectsList[position], binding.ivSelected)

            binding.tvSubject.text = subjectsList[position].name
            binding.rlSubject.setOnClickListener {
                toggleCheck(subjectsList[position], binding.ivSelected)
            }
        }
    }

    private fun refreshState(cronoSubject: CronoSubject, checkImage: ImageView) {
        if (cronoSubject.isSelected) {
            checkImage.show()
        } else {
            checkImage.hide()
        }
    }

    private fun toggleCheck(cronoSubject: CronoSubject, checkImage: ImageView) {
        // The flag is flipped before stateChanged, so a listener that reads the flags sees the new
        // value.
        cronoSubject.isSelected = !cronoSubject.isSelected
        listener.stateChanged()
        // Only this row's check mark is updated; no notify call is made, because the row's view
        // already reflects the change.
        refreshState(cronoSubject, checkImage)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduleSubjectsFilterDialogViewHolder {
        val binding: HorarioSubjectItemBinding =
            HorarioSubjectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleSubjectsFilterDialogViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ScheduleSubjectsFilterDialogViewHolder,
        position: Int
    ) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return subjectsList.size
    }
}
