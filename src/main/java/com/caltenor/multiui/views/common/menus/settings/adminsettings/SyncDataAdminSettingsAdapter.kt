/*
 * Shows admin sync choices as one list that mixes header rows, each with a level's title and
 * description, and grade rows, each with a checkbox. getItemViewType picks the layout from
 * Level.header. A single ViewHolder class serves both layouts and looks up its views again on
 * every bind. Checkbox state is read from the AddDeleteGradeOfList listener, and clicks are
 * reported back to it.
 */
package com.caltenor.multiui.views.common.menus.settings.adminsettings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.multiui.R
import com.caltenor.multiui.utils.inflate
import com.caltenor.multiui.views.common.menus.settings.adminsettings.model.Level
import kotlin.properties.Delegates

/**
 * These values come from getItemViewType and are checked in onCreateViewHolder. Any type other
 * than TYPE_HEADER gets the grade layout.
 */
const val TYPE_HEADER = 1
const val TYPE_ELEMENT = 2

class SyncDataAdminSettingsAdapter (
    items: List<Level>,
    var context: Context?,
    private val listener: AddDeleteGradeOfList
): RecyclerView.Adapter<SyncDataAdminSettingsAdapter.ViewHolder>() {

    var items: List<Level> by Delegates.observable(items){
            _, _, _ ->
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_HEADER) {
            ViewHolder(parent.inflate(R.layout.item_sync_data_admin_settings), context, listener)
        } else {
            ViewHolder(parent.inflate(R.layout.item_grade_admin_settings), context, listener)
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder receives the whole list so it can look at the following row when deciding
        // whether to show the separator.
        holder.bind(items[position], items, position)
    }

    /**
     * For example, the rows [header A, grade 1, grade 2, header B] give the types 1, 2, 2, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].header) {
            TYPE_HEADER
        } else {
            TYPE_ELEMENT
        }
    }

    interface IBindable {
        fun bind(level: Level, items: List<Level>, position: Int)
    }

    class ViewHolder(view: View, context: Context?, private val listener: AddDeleteGradeOfList) : RecyclerView.ViewHolder(view), IBindable {

        // Sync Data Fragment
        private var titleLabel: TextView? = null

        // Grade Fragment
        private var selectSyncCheckBox: CheckBox? = null
        private var viewSeparator: View? = null

        /**
         * initValues must run first, because the separator and the listener work on the views it
         * finds.
         */
        override fun bind(level: Level, items: List<Level>, position: Int) {
            this.initValues(itemView, level)
            this.showAndHideSeparator(items)
            this.initListeners(level)
        }

        private fun initListeners(level: Level) {
            // By the time the click listener runs, the checkbox has already toggled itself. So
            // isChecked holds the new state: checked means add, unchecked means delete.
            selectSyncCheckBox?.setOnClickListener {
                selectSyncCheckBox?.apply {
                    if (isChecked) {
                        isChecked = true
                        addGradeOfList(level)
                    } else {
                        deleteGradeOfList(level)
                        isChecked = false
                    }
                }
            }
        }

        private fun showAndHideSeparator(items: List<Level>) {
            // Hides the separator when the next row starts a new header group, and shows it
            // otherwise. The bounds check keeps the last row from indexing past the list. It reads
            // adapterPosition, not the bound position.
            viewSeparator?.visibility =
                if((adapterPosition + 1) < items.size && items[adapterPosition + 1].header) View.INVISIBLE else View.VISIBLE
        }

        /**
         * An id that is missing from the inflated layout makes findViewById return null. The ?.
         * calls below then skip that view, which lets one holder class serve both layouts.
         */
        private fun initValues(view: View, level: Level) {
            titleLabel = view.findViewById(R.id.item_sync_data_admin_settings__label__header_title)
            viewSeparator = view.findViewById(R.id.item_grade_admin_settings__view__separator)
            selectSyncCheckBox = view.findViewById(R.id.item_grade_admin_settings__check_box__select_sync)
            // The format string takes the title and the description as its two arguments.
            titleLabel?.text = itemView.context.getString(
                R.string.synch_data_admin_settings_level_name,
                level.title, level.description
            )
            selectSyncCheckBox?.apply {
                text = level.title
                // Setting isChecked from code does not fire the click listener, so restoring the
                // state here calls neither add nor delete.
                isChecked = listener.isGradeOfList(level)
            }
        }

        private fun addGradeOfList(level: Level) {
            listener.addGradeOfList(level)
        }


        private fun deleteGradeOfList(level: Level) {
            listener.deleteGradeOfList(level)
        }
    }
}
