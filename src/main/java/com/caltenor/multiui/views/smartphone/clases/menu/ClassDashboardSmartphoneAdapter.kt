/*
 * Lists class names from a list given at construction. Tapping a row sends that row's CronoClass
 * to IOnClickItemClass. The item count follows the list's size, and there is no diffing, so a
 * changed list needs the adapter to be notified.
 */
package com.caltenor.multiui.views.smartphone.clases.menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.databinding.ClassItemRowBinding

class ClassDashboardSmartphoneAdapter(
    private val cronoClasses: List<CronoClass>,
    private val onClickItemClass: IOnClickItemClass
) : RecyclerView.Adapter<ClassDashboardSmartphoneAdapter.ViewHolder>() {

    class ViewHolder(var binding: ClassItemRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(cronoClass: CronoClass, onClickItemClass: IOnClickItemClass) {

            binding.classItemRowLabelClassName.text = cronoClass.name

            // The listener is set again on every bind, so a recycled row reports the class it now
            // shows.
            binding.classItemRowContainerParent.setOnClickListener {
                onClickItemClass.onClickItemClass(cronoClass)
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val view = ClassItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cronoClasses[position], onClickItemClass)
    }

    override fun getItemCount(): Int = cronoClasses.size

}
