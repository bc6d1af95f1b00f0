/*
 * Shows students by name with a circular face picture loaded by Glide, falling back to a
 * gender-based default drawable, and opens a detail dialog for the tapped student.
 */
package com.caltenor.multiui.views.tablet.common.widgets.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.caltenor.crono.entities.CronoUser
import com.caltenor.multiui.databinding.ItemWidgetStudentBinding
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.dialog.StudentsDetailDialog

class StudentsAdapter(var items: List<CronoUser>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class ItemStudentViewHolder(private val binding: ItemWidgetStudentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The return type is the Glide target only because it is the last expression inside with.
         * When the load fails, error() shows the drawable that Utils picks from the student's
         * gender.
         */
        fun bind(student: CronoUser): ViewTarget<ImageView, Drawable> = with(binding) {
            tvNameStudent.text = student.name
            val defaultImage = Utils.getDefaultKidDrawableId(student.gender)
            Glide.with(root.context)
                    .load(student.urlIconFace ?: "")
                    .circleCrop()
                    .error(defaultImage)
                    .into(ivPicture)

        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ItemStudentViewHolder(ItemWidgetStudentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        (holder as ItemStudentViewHolder).bind(items[position])

        // This cast requires the item view's context to be an AppCompatActivity; with any other
        // context it throws ClassCastException.
        val supportFragmentManager = (holder.itemView.context as AppCompatActivity)
                .supportFragmentManager

        // The lambda captures the position from bind time and reads items[position] only when
        // tapped, so items must still hold that index then.
        holder.itemView.setOnClickListener {
            StudentsDetailDialog.newInstance(items[position])
                    .show(supportFragmentManager, "")
        }
    }
}
