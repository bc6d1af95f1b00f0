/*
 * Shows schedule events as RecyclerView rows with a title, a time interval and a background color
 * taken from the event. Every row's click forwards to the optional widget listener's
 * onClickSchedule, which receives no event data, so all rows trigger the same action.
 */
package com.caltenor.multiui.views.common.views

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.databinding.HorarioEventoViewBinding
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener

internal class EventAdapter(private val eventList: ArrayList<JSONScheduleEvent>,
                            val listener: WidgetInteractionListener?) :
    RecyclerView.Adapter<EventAdapter.ViewHolder>() {

    class ViewHolder(private val binding: HorarioEventoViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(event: JSONScheduleEvent, listener: WidgetInteractionListener?) {
            with(itemView) {
                this@ViewHolder.binding.tvNombre.text = event.title
                val hour = event.getLessonIntervalTime()
                this@ViewHolder.binding.tvHora.text = hour
                // Color.parseColor throws IllegalArgumentException when event.color is not a
                // recognizable color string, so each event needs a valid color.
                this@ViewHolder.binding.llContentEvento.setBackgroundColor(Color.parseColor(event.color))
                this@ViewHolder.binding.llContentEvento.setOnClickListener {
                    // A null listener makes the click do nothing.
                    listener?.onClickSchedule()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HorarioEventoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = eventList[position]
        holder.bind(data, listener)
    }

    override fun getItemCount(): Int {
        return eventList.size
    }
}
