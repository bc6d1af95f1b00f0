/*
 * Lists the resources of one CronoTask, each drawn by a HorizontalRecursoView that also gets the
 * shared ClassHelperInterface and the task. Updates go through ListAdapter, so only changed rows
 * rebind. Each view reports close requests to this adapter. The adapter passes them on to the
 * CloseTeacherKinderActivityDialogInterface given through setListener.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.interfaces.CloseDialogListener
import com.caltenor.multiui.views.common.views.HorizontalRecursoView

private val diffCallback = object : DiffUtil.ItemCallback<CronoResource>() {

    // Rows count as the same resource when their identification values match, even if other fields
    // changed.
    override fun areItemsTheSame(oldItem: CronoResource, newItem: CronoResource): Boolean {
        return oldItem.identification == newItem.identification
    }

    // Content equality uses CronoResource's equals; when it returns false, the row is rebound.
    override fun areContentsTheSame(oldItem: CronoResource, newItem: CronoResource): Boolean {
        return oldItem == newItem
    }

}

class ActivityDetailAdapter(
    private val listener: ClassHelperInterface?, private val cronoTask: CronoTask
) : ListAdapter<CronoResource, ActivityDetailAdapter.ActivityDetailViewHolder>(diffCallback),
    CloseDialogListener {

    /**
     * Stays null until setListener is called, and close requests made before then are dropped.
     */
    private var closeTeacherKinderActivityDialogInterface: CloseTeacherKinderActivityDialogInterface? =
        null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActivityDetailViewHolder(HorizontalRecursoView(parent.context, 2).apply {
            // Each new view reports close requests to this adapter, which passes them on through
            // closeDilaog.
            setListener(this@ActivityDetailAdapter)
        })

    override fun onBindViewHolder(holder: ActivityDetailViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ActivityDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Sets every property on each bind because views are recycled; every row gets the same
         * cronoTask.
         */
        fun bind(position: Int) {
            (itemView as HorizontalRecursoView).apply {
                // Passes an already resolved color int rather than a resource id.
                setTextResourceName(ContextCompat.getColor(context, R.color.colorTextNormalDark))
                setClassHelperInterface(listener)
                setResource(getItem(position))
                setElement(cronoTask)
            }
        }
    }

    fun setListener(closeTeacherActivityDialogInterface: CloseTeacherKinderActivityDialogInterface) {
        this.closeTeacherKinderActivityDialogInterface = closeTeacherActivityDialogInterface
    }

    /**
     * With no listener set, the safe call makes this do nothing.
     */
    override fun closeDilaog() {
        closeTeacherKinderActivityDialogInterface?.closeDialog()

    }
}
