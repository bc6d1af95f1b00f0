/*
 * Lists widgets as rows, each with a localized name and a switch for its visibility. Each item is
 * a pair of widget type and visibility flag. bind shows the name, locks the switch on for the
 * non-editable types 0, 1 and 7, and for every other type reports user toggles to the listener.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.managers.language.LanguageManager

class WidgetsVisibilityListAdapter(
    private val listener: WidgetsVisibilityAdapterListener
) :
    ListAdapter<Pair<Int, Boolean>, WidgetsVisibilityListAdapter.WidgetVisibilityItemViewHolder>(
        widgetsVisibilityDiffCallback
    ) {

    /**
     * Called with the widget type and the new checked state each time the user flips the switch of
     * an editable row.
     */
    interface WidgetsVisibilityAdapterListener {
        fun onToggleChangeState(
            widgetType: Int,
            toggleState: Boolean
        )
    }

    /**
     * Turns widget type codes 0 to 8 into localized labels. Types 0 and 7 both give the USER
     * string, and any other code gives an empty name.
     */
    private fun getWidgetNameFromType(widgetType: Int): String {
        return when (widgetType) {
            0 -> LanguageManager.sharedInstance()
                .localize(R.string.USER)
            1 -> LanguageManager.sharedInstance()
                .localize(R.string.STUDENT_WIDGET_TITLE)
            2 -> LanguageManager.sharedInstance()
                .localize(R.string.SCHEDULE)
            3 -> LanguageManager.sharedInstance()
                .localize(R.string.PROGRESS)
            4 -> LanguageManager.sharedInstance()
                .localize(R.string.CONNECTIONS_WIDGET)
            5 -> LanguageManager.sharedInstance()
                .localize(R.string.LAST_CONTENTS_VIEWED)
            6 -> LanguageManager.sharedInstance()
                .localize(R.string.news_widget_visibility_dialog_item)
            7 -> LanguageManager.sharedInstance()
                .localize(R.string.USER)
            8 -> LanguageManager.sharedInstance()
                .localize(R.string.widget_last_activities_title)
            else -> ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WidgetVisibilityItemViewHolder {
        return WidgetVisibilityItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_edit_visibility,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: WidgetVisibilityItemViewHolder,
        position: Int
    ) {
        // first holds the widget type code and second holds the stored visibility.
        val curWidgetPair = getItem(position)
        val widgetType = curWidgetPair.first
        val visibilityState = curWidgetPair.second
        holder.bind(
            widgetType,
            getWidgetNameFromType(widgetType),
            visibilityState
        )

    }

    /**
     * Types 0, 1 and 7 cannot be hidden, and any other code, including unknown ones, counts as
     * editable.
     */
    private fun isEditableWidget(widgetType: Int): Boolean {
        return when (widgetType) {
            0, 1, 7 -> false
            else -> true
        }
    }

    inner class WidgetVisibilityItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(widgetType: Int, widgetName: String, visibilityState: Boolean) {

            itemView.findViewById<TextView>(R.id.item_list_edit_visibility__label__widget_name)!!.text =
                widgetName
            // The old listener is removed first because a recycled holder still carries the
            // previous row's listener, and setting isChecked below would otherwise report a change
            // for the wrong widget type.
            itemView.findViewById<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)!!.setOnCheckedChangeListener(null)

            if (!isEditableWidget(widgetType)) {
                itemView.findViewById<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)!!.apply {
                    isEnabled = false
                    // A locked row always shows as checked, whatever its stored visibility flag
                    // says.
                    isChecked = true
                }
                // Returning here leaves locked rows with no listener, so they never call
                // onToggleChangeState.
                return
            }

            // The switch is enabled again because this holder may last have shown a locked,
            // disabled row.
            itemView.findViewById<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)!!.isEnabled = true
            itemView.findViewById<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)!!.isChecked =
                visibilityState

            // The listener is attached only after isChecked is set, so showing the stored state
            // does not trigger a callback, and only later user changes do.
            itemView.findViewById<SwitchCompat>(R.id.item_list_edit_visibility__switch__visibility_button)!!.setOnCheckedChangeListener { compoundButton, checked ->
                listener.onToggleChangeState(widgetType, checked)
            }
        }
    }
}
