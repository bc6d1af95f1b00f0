/*
 * Lists up to five tasks in rows showing the task's name, type, delivery date, class and subject,
 * and forwards row taps to the optional widget listener. Class and subject are looked up on the
 * shared CronoContent instance when each row is bound, not read from fields of the task.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.databinding.FragmentWidgetLastActivitiesRowBinding
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LastActivitiesAdapter(
        var taskList: List<CronoTask>,
        private val listener: WidgetInteractionListener?
) : RecyclerView.Adapter<LastActivitiesAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: FragmentWidgetLastActivitiesRowBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each bind reads CronoContent again, so rows show its state at bind time.
         */
        fun bind(task: CronoTask) = with(binding) {
            val cronoContent = CronoContent.sharedInstance()

            widgetLastActivitiesRowLabelTitle.text = task.name
            widgetLastActivitiesRowLabelCalendar.text = task.typeName
            widgetLastActivitiesRowLabelDate.text =
                    timeStampToDate(task.deliveryDate().time)
            widgetLastActivitiesRowLabelClass.text =
                    cronoContent.getClassOfTask(task).name
            widgetLastActivitiesRowLabelSubject.text =
                    cronoContent.getSubject(task.subjectId).name


            // An empty color string leaves the background as it already is, and Color.parseColor
            // throws IllegalArgumentException for a non-empty string it cannot parse.
            if (cronoContent.getSubject(task.subjectId).color.isNotEmpty())
                root.setBackgroundColor(Color.parseColor(cronoContent.getSubject(task.subjectId).color))

            // With a null listener the tap does nothing.
            root.setOnClickListener {
                listener?.onClickLastTask(task)
            }

        }

        /**
         * Formats epoch milliseconds in the default locale and time zone as day/month/year, a
         * colon, then 24-hour time, creating a new formatter on every call.
         */
        private fun timeStampToDate(timestamp: Long): String {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy: HH:mm", Locale.getDefault())
            return dateFormat.format(Date(timestamp))
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
            FragmentWidgetLastActivitiesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Positions are always below getItemCount, so only the first five entries are bound; for
     * example, eight tasks bind indices 0 to 4.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(taskList[position])


    // Shows at most five tasks
    override fun getItemCount(): Int =
        if(5 >= taskList.size) taskList.size else 5

}
