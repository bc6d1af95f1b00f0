/*
 * Shows one task as a card in a smartphone list. setCronoTask fills in the title, type, subject,
 * class, resource count, deadline, header colour and a "new" label. Each constructor runs init,
 * which inflates the binding and attaches the card's click handler. When the task counts as new, a
 * click adds the current user's id to the task's usersIdentifiers, saves the task, hides the label
 * and notifies lastNewTaskView. Every click then forwards the task to classHelperInterface. The
 * class name is read from classHelperInterface inside setCronoTask, so setClassHelperInterface has
 * to be called first.
 */
package com.caltenor.multiui.views.smartphone.clases.activities

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.core.storage.CronoStorageManager
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseActividadItemSmartphoneViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import java.text.SimpleDateFormat
import java.util.Locale

class ActivityItemViewSmartphone : LinearLayout
{

    private lateinit var binding: ClaseActividadItemSmartphoneViewBinding
    private var cronoTask: CronoTask? = null
    // The pattern gives day/month/year, then a colon, then 24-hour time. Month and day names are
    // not used, so the default locale affects little beyond digits.
    private val format = SimpleDateFormat("dd/MM/yyyy: HH:mm", Locale.getDefault())
    // Supplies the selected class name for the card and receives every card click; while it is
    // null, the class label is empty and clicks are not forwarded.
    private var classHelperInterface: ClassHelperInterface? = null
    // Notified only when a click hits a task that is still new, after the user has been recorded
    // on it.
    private var lastNewTaskView: ILastNewTaskView? = null

    fun setLastNewTaskView(lastNewTaskView: ILastNewTaskView?)
    {
        this.lastNewTaskView = lastNewTaskView
    }

    constructor(context: Context) : super(context)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
    {
        init()
    }


    private fun init()
    {
        binding =
            ClaseActividadItemSmartphoneViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.claseActividadItemLabelNewActivity.text =
            LanguageManager.sharedInstance().localize(R.string.last_activities_new_title)

        binding.claseActividadItemSmartphoneContainerCardContainer.setOnClickListener {
            if (CronoContent.sharedInstance().isNewTask(cronoTask))
            {
                // The identifiers are built from the stored copy of the task, not the in-memory
                // one. For example, if the stored value is "12" and the user id is 34, the result
                // is "12,34". If nothing is stored under this id, the in-memory value is replaced
                // by the user id alone. The same id is not checked for duplicates before it is
                // appended.
                val cronoTaskLocal = if (cronoTask != null) CronoStorageManager.sharedInstance()
                    .loadTaskWithID(cronoTask!!.identification) else null
                val userId = CronoSessionManager.sharedInstance().user.identification

                if (cronoTaskLocal != null)
                {
                    cronoTask?.usersIdentifiers =
                        cronoTaskLocal.usersIdentifiers + "," + userId
                } else
                {
                    cronoTask?.usersIdentifiers = "$userId"
                }

                // Saving the task stores the updated identifiers, which persists the user on the
                // task.
                CronoStorageManager.sharedInstance().saveTask(cronoTask)
                binding.claseActividadItemLabelNewActivity.hide()
                lastNewTaskView?.onClickLastNewTask()
            }

            // This runs on every click, whether or not the task was new; the second argument is
            // always null here.
            classHelperInterface?.onElementClick(cronoTask, null)

        }
    }


    fun setCronoTask(cronoTask: CronoTask)
    {
        this.cronoTask = cronoTask
        binding.claseActividadItemSmartphoneLabelActivityTitle.text = cronoTask.name

        // Non-evaluable tasks take their type text from typeTaskEvaluable and hide the subject
        // image; the subject label is left untouched.
        if (cronoTask.typeTask == CronoTask.TypeTask.NOEVALUABLE)
        {
            binding.claseActividadItemSmartphoneLabelTypeValue.text =
                cronoTask.typeTaskEvaluable.typeTaskEvaluable
            binding.claseActividadItemSmartphoneImgSubjectValue.hide()
        } else
        {
            binding.claseActividadItemSmartphoneLabelTypeValue.text = cronoTask.typeName
            binding.claseActividadItemSmartphoneLabelSubjectValue.text = cronoTask.cronoSubject.name
        }

        // The class name is read once at bind time, so a later change of the selected class is not
        // reflected until setCronoTask runs again.
        binding.claseActividadItemSmartphoneLabelClassValue.text =
            classHelperInterface?.getCronoClassSelected()?.name

        // With no resources, the whole resources group is hidden; otherwise it shows only the
        // count, for example "3" for three resources.
        if (cronoTask.resources.isEmpty())
        {
            binding.claseActividadItemSmartphoneGroupResources.hide()
        } else
        {
            binding.claseActividadItemSmartphoneGroupResources.show()
            binding.claseActividadItemSmartphoneLabelResourcesValue.text =
                cronoTask.resources.size.toString()
        }

        binding.claseActividadItemSmartphoneLabelDeadlineDateValue.text =
            format.format(cronoTask.deliveryDate())

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so any
        // non-empty subject colour must be a valid colour string.
        if (cronoTask.cronoSubject.color != null && cronoTask.cronoSubject.color.isNotEmpty())
        {
            binding.claseActividadItemSmartphoneContainerActivityHeader.setBackgroundColor(
                Color.parseColor(
                    cronoTask.cronoSubject.color
                )
            )
        } else
        {
            // Without a subject colour, the header falls back to gray for non-evaluable tasks and
            // to colorPrimary for all others.
            if (CronoTask.TypeTask.NOEVALUABLE == cronoTask.typeTask)
            {
                binding.claseActividadItemSmartphoneContainerActivityHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.gray
                    )
                )
            } else
            {
                binding.claseActividadItemSmartphoneContainerActivityHeader.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
            }
        }

        // The label needs both conditions: a task that is new but fails itsNotPast stays unmarked,
        // though a click on it still runs the new-task branch above.
        if (CronoContent.sharedInstance().isNewTask(cronoTask) && CronoContent.sharedInstance()
                .itsNotPast(cronoTask)
        )
        {
            binding.claseActividadItemLabelNewActivity.show()
        } else
        {
            binding.claseActividadItemLabelNewActivity.hide()
        }
    }

    fun setClassHelperInterface(classHelperInterface: ClassHelperInterface?)
    {
        this.classHelperInterface = classHelperInterface
    }

}
