/*
 * Shows the learners of one selected class in a wrapping list, with an empty-state message and a
 * button that opens a detail dialog for a randomly picked learner. Every constructor inflates the
 * binding, and only after that may initData be called. initData localizes the labels, then
 * refreshes learner roles from CronoContent, then either fills the list or shows the empty state,
 * and finally wires a tap on the class name to the listener. The adapter is created once, and each
 * initData call replaces its items.
 */
package com.caltenor.multiui.views.tablet.common.widgets.widgetViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.WidgetStudentsViewBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.dialog.StudentsDetailDialog
import com.caltenor.multiui.views.tablet.common.widgets.adapters.StudentsAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity

class WidgetStudentsView : ConstraintLayout {

    /**
     * Every constructor assigns this through initLayout, so every other method depends on
     * construction having finished.
     */
    private lateinit var widgetStudentsViewBinding: WidgetStudentsViewBinding
    /**
     * Public and never recreated, so the same instance stays attached to the RecyclerView while
     * showStudent swaps its items.
     */
    var adapter = StudentsAdapter(arrayListOf())
    /**
     * Only the listener-taking constructor sets this, so for instances built from XML it stays
     * null and a tap on the class name does nothing.
     */
    private var listener: WidgetInteractionListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    constructor(context: Context, listener: WidgetInteractionListener?) : super(context) {
        this.listener = listener
        init()
    }

    private fun init() {
        initLayout()
    }

    private fun initLayout() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        widgetStudentsViewBinding = WidgetStudentsViewBinding.inflate(inflater, this, true)
    }

    /**
     * positionClassArraySelected indexes infoWidget; for example, with three classes and position
     * 1, the second class is the one shown.
     */
    fun initData(item: WidgetViewEntity.StudentsWidget) {
        initValuesLanguage()
        initView(
            item.infoWidget,
            item.positionClassArraySelected
        )

        initListener(item)
    }

    /**
     * The whole widget entity is passed rather than only the shown class, so the listener gets
     * every class and the current position.
     */
    private fun initListener(item: WidgetViewEntity.StudentsWidget) {
        widgetStudentsViewBinding.widgetStudentsViewContainerClassName.setOnClickListener {
            listener?.onClickSelectClass(item)
        }
    }

    private fun initView(cronoClasses: List<CronoClass>, positionSelected: Int) {
        // Refresh each learner's roles from the shared content store
        cronoClasses.forEach {
            it.learners.forEach { cronoUser ->
                if (cronoUser.roles.isNotEmpty()) {
                    // The current roles stay if the store has no user for that identification or
                    // its roles are null. Learners with empty roles are never looked up.
                    cronoUser.roles =
                        CronoContent.sharedInstance().getUser(cronoUser.identification)?.roles
                            ?: cronoUser.roles
                }
            }
        }

        // With no classes, only the random button, the empty image and the empty label change, so
        // the class-name label and the list keep whatever an earlier call gave them.
        if (cronoClasses.isNotEmpty()) {
            widgetStudentsViewBinding.widgetStudentsViewLabelClassName.text =
                cronoClasses[positionSelected].name
            showStudent(cronoClasses[positionSelected])
        } else {
            widgetStudentsViewBinding.widgetStudentButtonRandomStudent.hide()
            widgetStudentsViewBinding.widgetStudentsImageViewEmpty.show()
            widgetStudentsViewBinding.widgetStudentsViewLabelEmptyStudents.text =
                LanguageManager.sharedInstance().localize(R.string.EMPTY_WIDGET_STUDENT)
            widgetStudentsViewBinding.widgetStudentsViewLabelEmptyStudents.show()
        }
    }

    private fun showStudent(cronoClass: CronoClass) {
        // Assigned before the empty check, so an empty class still replaces the old items, and the
        // notifyDataSetChanged inside checkExistStudent then clears the list on screen.
        adapter.items = cronoClass.learners
        loadRandomStudentButton(cronoClass.learners)

        if (checkExistStudent(cronoClass)) {
            adapter.items = cronoClass.learners
            // Each call installs a new FlexboxLayoutManager that places learners left to right and
            // wraps them onto new rows when a row is full.
            with(
                FlexboxLayoutManager(context).apply {
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            ) {
                widgetStudentsViewBinding.widgetStudentsViewRecyclerViewMain.layoutManager = this
            }

            widgetStudentsViewBinding.widgetStudentsViewRecyclerViewMain.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The click lambda captures this list, so the dialog picks from the class that was shown when
     * the listener was set, and each later call replaces the listener.
     */
    private fun loadRandomStudentButton(students: List<CronoUser>) {
        if (students.isNotEmpty()) {
            widgetStudentsViewBinding.widgetStudentButtonRandomStudent.show()
            widgetStudentsViewBinding.widgetStudentsImageViewEmpty.hide()
            widgetStudentsViewBinding.widgetStudentButtonRandomStudent.setOnClickListener {
                val studentDetailDialog =
                    StudentsDetailDialog.newInstance(
                        students.random()
                    )
                // The view's context is cast to AppCompatActivity to reach its fragment manager,
                // and the dialog is shown with an empty tag.
                studentDetailDialog.show((context as AppCompatActivity).supportFragmentManager, "")
            }
        } else {
            widgetStudentsViewBinding.widgetStudentButtonRandomStudent.hide()
        }
    }

    private fun initValuesLanguage() {
        widgetStudentsViewBinding.widgetStudentsViewLabelTitle.text =
            LanguageManager.sharedInstance().localize(R.string.STUDENT_WIDGET_TITLE)
        widgetStudentsViewBinding.widgetStudentButtonRandomStudent.text =
            LanguageManager.sharedInstance()
                .localize(R.string.widget_students__random_student_btn)
    }

    /**
     * Besides returning whether the class has learners, this sets the class name in both branches
     * and toggles the empty label; for a non-empty class, the empty image is hidden earlier by
     * loadRandomStudentButton.
     */
    private fun checkExistStudent(cronoClass: CronoClass): Boolean {
        return if (cronoClass.learners.isEmpty()) {
            widgetStudentsViewBinding.widgetStudentsViewLabelEmptyStudents.text =
                LanguageManager.sharedInstance().localize(R.string.EMPTY_WIDGET_STUDENT)
            widgetStudentsViewBinding.widgetStudentsViewLabelEmptyStudents.visibility =
                View.VISIBLE
            widgetStudentsViewBinding.widgetStudentsImageViewEmpty.show()
            widgetStudentsViewBinding.widgetStudentsViewLabelClassName.text = cronoClass.name
            adapter.notifyDataSetChanged()
            false
        } else {
            widgetStudentsViewBinding.widgetStudentsViewLabelEmptyStudents.visibility = View.GONE
            widgetStudentsViewBinding.widgetStudentsViewLabelClassName.text = cronoClass.name
            true
        }
    }
}
