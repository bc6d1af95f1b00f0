/*
 * Shows a list of CronoClass rows, one name per row, and reports row taps as adapter positions to
 * an optional IOnClickClassMenuLeftListener set through setItemListener. The list is held by
 * reference, so whoever changes it must notify the adapter, as MenuLeftFragment.setClasses does.
 */
package com.caltenor.multiui.views.tablet.profesor.menus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.databinding.ClassDashboardRowBinding
import com.caltenor.multiui.views.tablet.profesor.menus.contract.IOnClickClassMenuLeftListener

class ClassDashboardAdapter(private val classList: ArrayList<CronoClass>) : RecyclerView.Adapter<ClassDashboardAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ClassDashboardRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cronoClass: CronoClass) {
            binding.classDashboardRowLabelTitle.text = cronoClass.name
            // The position is read at tap time. It is RecyclerView.NO_POSITION (-1) if the holder
            // was removed before the tap, and MenuLeftFragment drops such taps.
            binding.root.setOnClickListener { itemListener?.itemListClicked(adapterPosition) }
        }
    }

    private var itemListener: IOnClickClassMenuLeftListener? = null

    fun getItem(position: Int): CronoClass {
        return classList[position]
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val binding: ClassDashboardRowBinding =
            ClassDashboardRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(classList[position])
    }

    fun setItemListener(itemListener: IOnClickClassMenuLeftListener?) {
        this.itemListener = itemListener
    }

    override fun getItemCount(): Int {
        return classList.size
    }
}
