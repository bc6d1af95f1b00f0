/*
 * Shows a list of CronoClass entries as RecyclerView rows, each labelled with the class name, and
 * passes taps on a row's state button to the ClassMenuItemClickListener given at construction.
 */
package com.caltenor.multiui.views.tablet.kinder.menus

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.orZero
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.databinding.KinderCronoclassMenuItemBinding

class MenuLeftClassAdapter(
    private val cronoClass: List<CronoClass>?,
    private val listener: ClassMenuItemClickListener) : RecyclerView.Adapter<MenuLeftClassAdapter.ViewHolder>() {

    interface ClassMenuItemClickListener {
        fun selectClass(cronoClass: CronoClass?)
    }

    inner class ViewHolder(var binding: KinderCronoclassMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cronoClass: CronoClass?) {

            binding.tvNameCronoClass.text = cronoClass?.name

            // Only the state button reacts, not the whole row; each bind registers a new listener,
            // so a recycled holder reports the class now bound to it.
            binding.ivCronoClassButtonState.setOnClickListener {
                listener.selectClass(cronoClass)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = KinderCronoclassMenuItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null list makes this null; getItemCount keeps position inside the list when it is
        // present.
        holder.bind(cronoClass?.get(position))
    }

    /**
     * A null list is passed to orZero instead of being read as a size.
     */
    override fun getItemCount(): Int = cronoClass?.size.orZero()
}
