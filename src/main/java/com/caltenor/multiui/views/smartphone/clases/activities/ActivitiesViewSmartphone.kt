/*
 * A collapsible section that lists tasks as rows of alternating color under a title and a task
 * count. Its header toggles the section between expanded and collapsed. Expanding first asks the
 * owner, through collapseAll, to close every section, so only one section is open at a time.
 * setCronoTaskList replaces the rows, and lastNewTaskView and classHelperInterface must be set
 * before that call because each new row copies them.
 */
package com.caltenor.multiui.views.smartphone.clases.activities

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isEven
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseActividadSmartphoneViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView

/**
 * Rotation of the expand arrow in degrees; 180 flips the arrow when the section is expanded.
 */
const val EXPAND_BUTTON_COLLAPSED_ROTATION = 0f
const val EXPAND_BUTTON_EXPANDED_ROTATION = 180f

@SuppressLint("ViewConstructor")
class ActivitiesViewSmartphone @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    private var cronoTaskList: List<CronoTask> = listOf()
    var lastNewTaskView: ILastNewTaskView? = null
    var classHelperInterface: ClassHelperInterface? = null
    private var binding: ClaseActividadSmartphoneViewBinding?


    init {
        binding = ClaseActividadSmartphoneViewBinding.inflate(LayoutInflater.from(context), this, true)
        loadLanguagesValue()
        initListeners()
    }

    private fun loadLanguagesValue(){
        val clasesText = LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_ACTIVITIES)
        binding?.rlSinActividades?.text = clasesText
    }

    private fun initListeners() {
        binding?.rlActividadHeader?.setOnClickListener {
            toggleExpand()
        }
    }

    private fun setTasksNumber(number: Int?) {
        binding?.tvTaskNumbers?.text = context.getString(R.string.activity_count_value, number)
    }

    private fun toggleExpand() {
        val binding = binding ?: return
        // The section counts as expanded when either the task list or the empty label is visible.
        if (binding.svActivitySmartPhoneView.isShown || binding.rlSinActividades.isShown) {
            collapse()
        }else{
            expand()
        }
    }

    /**
     * Rows alternate backgrounds by index: rows 0, 2 and 4 get white, and rows 1 and 3 get
     * cultured. The count text is set to the list size, or to 0 when the list is empty.
     */
    private fun addActivitiesViewsList() {
        if (cronoTaskList.isNotEmpty()) {
            setTasksNumber(cronoTaskList.size)
            for ((counter, crono) in cronoTaskList.withIndex()) {
                val cronoTaskView = ActivityItemViewSmartphone(context)
                cronoTaskView.setLastNewTaskView(lastNewTaskView);
                cronoTaskView.setClassHelperInterface(classHelperInterface);
                if (counter.isEven()) cronoTaskView.setBackgroundResource(R.color.white)
                else cronoTaskView.setBackgroundResource(R.color.cultured)
                cronoTaskView.setCronoTask(crono)
                binding?.llActividades?.addView(cronoTaskView)
            }
        } else {
            setTasksNumber(0)
        }
    }

    fun collapse() {
        binding?.svActivitySmartPhoneView?.hide()
        binding?.rlSinActividades?.hide()
        binding?.rlActividadHeader?.setBackgroundResource(R.drawable.border_underline_white_color)
        binding?.ivExpandButton?.rotation = EXPAND_BUTTON_COLLAPSED_ROTATION
    }

    fun expand() {
        // collapseAll also collapses this section, so its content is shown again right after.
        classHelperInterface?.collapseAll()
        if (cronoTaskList.isEmpty()) {
            binding?.svActivitySmartPhoneView?.hide()
            binding?.rlSinActividades?.show()
        }else {
            binding?.svActivitySmartPhoneView?.show()
            binding?.rlSinActividades?.hide()
        }
        binding?.rlActividadHeader?.setBackgroundResource(R.color.background_cell_activities_expand)
        binding?.ivExpandButton?.rotation = EXPAND_BUTTON_EXPANDED_ROTATION
    }

    /**
     * Old rows are removed first so that repeated calls do not stack rows. The expanded or
     * collapsed state is left unchanged.
     */
    fun setCronoTaskList(cronoTaskList: List<CronoTask>) {
        this.cronoTaskList = cronoTaskList
        binding?.llActividades?.removeAllViews()
        addActivitiesViewsList()
    }

    fun setTitle(title: String?) {
        binding?.tvActividadTitle?.text = title
    }
}
