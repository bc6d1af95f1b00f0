/*
 * Shows a list of CronoTask entries in a RecyclerView: CronoTaskEmpty entries become an
 * empty-state row and every other entry becomes a task card. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the item to that
 * holder's bind. Assigning a new list redraws every row. When a card that CronoContent reports as
 * new is tapped, the current user's identification is added to the task's usersIdentifiers and the
 * task is saved. The new label is then hidden and the optional listener is notified, and then the
 * tap is passed to classHelperInterface.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.EmptyStateLayoutBinding
import com.caltenor.multiui.databinding.ItemProfesorActivitiesTabletBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import com.caltenor.multiui.views.tablet.common.clases.activities.model.CronoTaskEmpty
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class ItemActivitiesAdapter(items: ArrayList<CronoTask>, val classHelperInterface: ClassHelperInterface, private val lastNewTaskView: ILastNewTaskView?): RecyclerView.Adapter<ItemActivitiesAdapter.ViewHolder>() {
    /**
     * Only assigning a whole new list calls notifyDataSetChanged; adding to or removing from the
     * current list in place redraws nothing.
     */
    var items: ArrayList<CronoTask> by Delegates.observable(items){
        property, oldValue, newValue -> notifyDataSetChanged()
    }

    /**
     * CronoTaskEmpty entries map to EMPTY_STATE (0) and all other tasks to CRONO_TASK (1).
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is CronoTaskEmpty) EMPTY_STATE
    else CRONO_TASK

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            if(CRONO_TASK == viewType) {
                val binding = ItemProfesorActivitiesTabletBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CronoTaskViewHolder(binding, classHelperInterface, lastNewTaskView)
            } else {
                val binding = EmptyStateLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The empty message is localized when the holder is created, and bind ignores the
                // task it receives.
                EmptyViewHolder(binding, LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_ACTIVITIES))
            }

    override fun getItemCount(): Int = items.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class CronoTaskViewHolder(private val activitiesTabletBinding: ItemProfesorActivitiesTabletBinding, val classHelperInterface: ClassHelperInterface, private val lastNewTaskView: ILastNewTaskView?
    ): ViewHolder(activitiesTabletBinding.root){
        /**
         * One formatter per holder, using the device default locale and the day/month/year
         * pattern.
         */
        val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())

        override fun bind(cronoTask: CronoTask) {
            with(itemView){
                // Non-evaluable tasks show the text of their evaluable type, and all other tasks
                // show typeName.
                if(cronoTask.typeTask == CronoTask.TypeTask.NOEVALUABLE){
                    activitiesTabletBinding.tvTypeValue.text = cronoTask.typeTaskEvaluable.getTypeTaskEvaluable()
                } else {
                    activitiesTabletBinding.tvTypeValue.text = cronoTask.typeName
                }

                // A non-empty subject color goes through Color.parseColor, which throws
                // IllegalArgumentException if it cannot parse the string; an empty color falls
                // back to colorPrimary.
                if (cronoTask.cronoSubject.color.isNotEmpty()){
                    activitiesTabletBinding.lContentTitle.setBackgroundColor(Color.parseColor(cronoTask.cronoSubject.color))
                } else
                    activitiesTabletBinding.lContentTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))

                dateFormat.let {
                    activitiesTabletBinding.tvDateDeivery.text = it.format(cronoTask.deliveryDate())
                }
                if(cronoTask.typeTask == CronoTask.TypeTask.NOEVALUABLE){
                    activitiesTabletBinding.tvMateriaValue.text = LanguageManager.sharedInstance().localize(R.string.NA)

                } else {
                    activitiesTabletBinding.tvMateriaValue.text = cronoTask.cronoSubject.name
                }

                // The class name comes from the currently selected class, not from the task; a
                // null selection leaves the text empty.
                activitiesTabletBinding.tvClaseValue.text = classHelperInterface.getCronoClassSelected()?.name
                activitiesTabletBinding.tvTitle.text = cronoTask.name

                activitiesTabletBinding.cvContentCard.setOnClickListener {
                    // The marking runs only while CronoContent still reports the task as new at
                    // the moment of the tap.
                    if(CronoContent.sharedInstance().isNewTask(cronoTask)){
                        val currentTask = CronoStorageManager.sharedInstance().loadTaskWithID(cronoTask.identification)

                        val identification = CronoSessionManager.sharedInstance().user.identification
                        // Marks the task as seen by the current user
                        if (currentTask != null) {
                            cronoTask.usersIdentifiers = "${currentTask.usersIdentifiers},$identification"
                        } else {
                            cronoTask.usersIdentifiers = identification.toString()
                        }

                        // The bound task object is saved, now carrying the merged identifiers.
                        CronoStorageManager.sharedInstance().saveTask(cronoTask)
                        activitiesTabletBinding.itemProfesorActivitiesTabletLabelNewActivity.hide()
                        lastNewTaskView?.onClickLastNewTask()
                    }

                    // The click is passed on for every tap, whether or not the task was new.
                    classHelperInterface.onElementClick(cronoTask, null)
                }

                activitiesTabletBinding.itemProfesorActivitiesTabletLabelNewActivity.text = LanguageManager.sharedInstance().localize(R.string.last_activities_new_title)

                // The label shows only for tasks that are new and itsNotPast; every other row
                // hides it explicitly, so recycled rows do not keep a stale label.
                when {
                    CronoContent.sharedInstance().isNewTask(cronoTask) && CronoContent.sharedInstance()
                            .itsNotPast(cronoTask) -> {
                        activitiesTabletBinding.itemProfesorActivitiesTabletLabelNewActivity.show()
                    }
                    else -> {
                        activitiesTabletBinding.itemProfesorActivitiesTabletLabelNewActivity.hide()
                    }
                }

                // With no resources, both the icon and the count are hidden; otherwise the count
                // is shown as text.
                if (cronoTask.resources.size == 0) {
                    activitiesTabletBinding.ivResource.hide()
                    activitiesTabletBinding.tvResourceValue.hide()
                } else {
                    activitiesTabletBinding.ivResource.show()
                    activitiesTabletBinding.tvResourceValue.show()
                    activitiesTabletBinding.tvResourceValue.text =
                            "${cronoTask.resources.size}"
                }

            }
        }
    }

    class EmptyViewHolder(private val emptyStateLayoutBinding: EmptyStateLayoutBinding, val text: String): ViewHolder(emptyStateLayoutBinding.root){
        override fun bind(cronoTask: CronoTask) {
            with(itemView) {
                emptyStateLayoutBinding.tvNotProject.text = text
            }
        }
    }

    /**
     * This shared base lets the adapter bind any row through bind, whatever the row type.
     */
    abstract class ViewHolder(view: View): RecyclerView.ViewHolder(view){

        abstract fun bind(cronoTask: CronoTask)
    }
}
