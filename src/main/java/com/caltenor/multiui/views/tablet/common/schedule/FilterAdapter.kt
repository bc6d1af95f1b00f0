/*
 * ArrayAdapter for a list that mixes section headers with checkable rows. Each row's checkbox
 * writes its state straight back into the ItemNormal it shows, so the list items themselves hold
 * the current selection.
 */
package com.caltenor.multiui.views.tablet.common.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.caltenor.multiui.R

class FilterAdapter(context: Context, private val items: ArrayList<Item>) :
        ArrayAdapter<Item>(context, 0, items) {
    private val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    open class ViewHolder {
        var checkbox: CheckBox? = null
        protected var title: TextView? = null
    }

    /**
     * A new view and holder are built on every call; convertView is never reused, so no state
     * carries over from another row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val i = items[position]
        val holder = ViewHolder()

        val view: View
        // isSection must be true only for an ItemSeccion and false only for an ItemNormal, or the
        // cast below throws.
        if (i.isSection) {
            val si = i as ItemSeccion
            view = inflater.inflate(R.layout.seccion_item, parent, false)

            view.setOnClickListener(null)
            view.setOnLongClickListener(null)
            view.isLongClickable = false
            view.findViewById<TextView>(R.id.list_item_section_text)!!.text = si.title

        } else {
            val ei = i as ItemNormal

            view = inflater.inflate(R.layout.fila_item, parent, false)

            val title = view.findViewById<View>(R.id.list_item_entry_title) as TextView
            holder.checkbox = view.findViewById<View>(R.id.checkbox) as CheckBox
            holder.checkbox?.setButtonDrawable(R.drawable.apptheme_btn_check_holo_light)

            holder.checkbox?.setOnCheckedChangeListener { buttonView, _ ->
                (holder.checkbox?.tag as ItemNormal).isSelected =buttonView.isChecked

            }

            view.tag = holder
            // The tag must be set before isChecked is assigned. The listener above fires on that
            // assignment when the state changes and casts the tag, which would fail on null.
            holder.checkbox?.tag = i


            title.text = ei.title
            holder.checkbox?.isChecked = ei.isSelected
        }

        return view
    }
}
