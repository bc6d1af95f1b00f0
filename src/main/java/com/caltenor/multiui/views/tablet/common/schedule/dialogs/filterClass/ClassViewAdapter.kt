/*
 * Shows a list of classes as tappable rows with a selection mark and lets the user toggle each
 * class in place. add replaces the backing list, onBindViewHolder copies a class's name and
 * isSelected flag into a row, and tapping a row flips isSelected on that CronoClass and then calls
 * the registered listener. The selection therefore lives in the CronoClass objects themselves, so
 * whoever passed them in sees each change directly.
 */
package com.caltenor.multiui.views.tablet.common.schedule.dialogs.filterClass

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.invisible
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.R

class ClassViewAdapter internal constructor(var context: Context) : RecyclerView.Adapter<ClassViewAdapter.ViewHolder>() {

    fun setItemListener(itemListener: ClassListItemClickListener?) {
        this.itemListener = itemListener
    }

    private var itemListener: ClassListItemClickListener? = null


    var itemsView: MutableList<ViewHolder> = mutableListOf()
    var cronoClassArrayList: MutableList<CronoClass> = mutableListOf()

    /**
     * Replaces rather than appends: the list is cleared first, and a null argument leaves it
     * empty.
     */
    fun add(classes: Collection<CronoClass>?) {
        cronoClassArrayList.clear()
        if (classes != null) {
            cronoClassArrayList.addAll(classes)
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    fun getItem(position: Int): CronoClass {
        return cronoClassArrayList[position]
    }

    fun clear() {
        cronoClassArrayList.clear()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.dialog_horario_filtro_clase_item, viewGroup, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val cc = cronoClassArrayList[position]

        viewHolder.cronoClass = cc
        viewHolder.classTextLabel.text = cc.name

        // The mark is set on every bind because holders are recycled and would otherwise keep the
        // previous class's state.
        if (cc.isSelected)
            viewHolder.selectedImg.show()
        else
            viewHolder.selectedImg.invisible()

        // Appends on every bind, so a recycled holder can be added more than once.
        itemsView.add(viewHolder)

    }

    override fun getItemCount(): Int {
        return cronoClassArrayList.size
    }

    interface ClassListItemClickListener {
        fun stateChanged()
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set in onBindViewHolder; onClick writes isSelected straight onto this object.
         */
        var cronoClass: CronoClass? = null
        val classTextLabel: TextView = itemView.findViewById(R.id.tvClase)!!
        val selectedImg: ImageView = itemView.findViewById(R.id.ivSelected)!!

        init {
            itemView.setOnClickListener(this)
        }


        // Toggles the selection of the bound class and notifies the listener
        override fun onClick(v: View) {

            if (cronoClass?.isSelected.isTrue()) {
                cronoClass?.isSelected = false
                selectedImg.hide()
            } else {
                cronoClass?.isSelected = true
                selectedImg.show()
            }

            // Called after the flag and icon have changed, so stateChanged can read the new
            // selection from the classes.
            itemListener?.stateChanged()
        }
    }

}
