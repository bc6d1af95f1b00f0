/*
 * A collapsible section that lists evaluation tasks under a header showing their count. Tapping
 * the header toggles it open or closed. Expanding first asks the ClassHelperInterface to collapse
 * all sections, then shows either the scrolling list or an empty-state panel. setCronoTaskList
 * rebuilds one row per task. Each row takes the classHelperInterface current at that moment, so
 * set the helper before the list.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isEven
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.ClaseEvaluacionSmartphoneViewBinding
import com.caltenor.multiui.views.common.clases.ClassHelperInterface

/**
 * These are the expand arrow's angles in degrees: 180 points it the other way when open.
 */
const val EXPAND_BUTTON_EXPANDED_ROTATION = 180.0f
const val EXPAND_BUTTON_COLLAPSED_ROTATION = 0.0f

class EvaluationsViewSmartphone : LinearLayout {

    private var cronoTaskList: List<CronoTask> = emptyList()
    var classHelperInterface: ClassHelperInterface? = null

    private var binding : ClaseEvaluacionSmartphoneViewBinding? = null

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, style: Int): super(context, attrs, style) {
        init()
    }

    private fun initListeners()
    {
        listOf(
           binding?.rlActividadHeader
        ).forEach { it?.setOnClickListener { toggleExpand() } }
    }

    private fun init()
    {
        val inflater = LayoutInflater.from(context)
        binding = ClaseEvaluacionSmartphoneViewBinding.inflate(inflater, this, true)
        initListeners()
    }

    private fun toggleExpand()
    {
        binding?.let{
            // The section counts as open if either panel is shown. isShown also needs every
            // ancestor visible, so while a parent is hidden a tap expands.
            if(it.svActivitySmartPhoneView.isShown || it.rlSinActividades.isShown) {
                collapse()
            } else {
                expand()
            }
        }
    }

    private fun setTasksNumber(taskNumber: Int)
    {
        // The count goes through a formatted string resource, so zero tasks still reads as a
        // count.
        binding?.tvTaskNumbers?.text = context.getString(R.string.activity_count_value, taskNumber)
    }

    private fun addEvaluationsViewsList() {
        if (cronoTaskList.isNotEmpty()) {
            setTasksNumber(cronoTaskList.size)

            // A new row view is built for each task every time the list is set.
            cronoTaskList.forEachIndexed { index, it ->
                val siv = EvaluationsItemViewSmartphone(context)
                siv.setClassHelperInterface(classHelperInterface)
                // Rows alternate colors: index 0 is white, 1 is cultured, 2 is white again.
                if (index.isEven()) siv.setBackgroundResource(R.color.white)
                else siv.setBackgroundResource(R.color.cultured)
                siv.setCronoTask(it)
                binding?.llActividades?.addView(siv)
            }
        } else {
            setTasksNumber(0)
        }
    }

    fun collapse() {
        binding?.let {
            it.svActivitySmartPhoneView.hide()
            it.rlSinActividades.hide()
            it.rlActividadHeader.setBackgroundResource(R.drawable.border_underline_white_color)
            it.ivExpandButton.rotation = EXPAND_BUTTON_COLLAPSED_ROTATION
        }
    }

    fun expand() {
        // collapseAll runs before this section's own panels are shown, so if it also closes this
        // section, the steps below open it again.
        classHelperInterface?.collapseAll()

        binding?.let {
            // An empty list opens to the "no activities" panel instead of an empty scroll view.
            if (cronoTaskList.isEmpty()) {
                it.svActivitySmartPhoneView.hide()
                it.rlSinActividades.show()
            } else {
                it.svActivitySmartPhoneView.show()
                it.rlSinActividades.hide()
            }
            it.rlActividadHeader.setBackgroundResource(R.color.background_cell_activities_expand)
            it.ivExpandButton.rotation = EXPAND_BUTTON_EXPANDED_ROTATION
        }
    }

    fun setCronoTaskList(list: List<CronoTask>) {
        cronoTaskList = list
        // Old rows are cleared first, so calling this twice does not duplicate them.
        binding?.llActividades?.removeAllViews()
        addEvaluationsViewsList()
    }

    fun setTitle(title: String?) {
        // A null title leaves the header text blank.
        binding?.tvActividadTitle?.text = title
    }

}
