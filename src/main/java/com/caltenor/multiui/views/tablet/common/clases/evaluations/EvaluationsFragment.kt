/*
 * Shows a filter list of a class's subjects, headed by an "all" entry, next to a recycler of those
 * subjects' tasks grouped into past, today and this-week sections. The class must be set with
 * setSelectedClass, and onCreateView must have run, before loadCronoSubjects can fill the list.
 * loadCronoSubjects rebuilds the subject list, selects every entry and calls selectCronoSubject,
 * which recomputes the "all" flag and calls loadEvaluations to fill the sections or show the empty
 * state. Taps on tasks open a detail dialog or an info toast. Taps on section headers scroll to
 * them and toggle their child list.
 */
package com.caltenor.multiui.views.tablet.common.clases.evaluations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentEvaluationsBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.model.ActivitiesTask
import com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter.EvaluationsAdapter
import com.caltenor.multiui.views.tablet.common.clases.evaluations.adapter.EvaluationsSubjectListAdapter
import com.caltenor.multiui.views.tablet.common.dialog.ToastDialog
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class EvaluationsFragment : Fragment(), ClassSectionListener ,ClassHelperInterface{
    private var binding: FragmentEvaluationsBinding? = null
    private var cronoClassSelected: CronoClass? = null
    private var cronoSubjectSelected: CronoSubject? = null
    /**
     * The synthetic "all" entry, always first in cronoSubjects, with identification -1 so that it
     * matches number.
     */
    private var cronoSubjectTodas: CronoSubject? = null
    /**
     * Holds the "all" entry plus each subject with tasks; the list adapter and loadEvaluations
     * both read it, and it is replaced on every loadCronoSubjects call.
     */
    private var cronoSubjects : ArrayList<CronoSubject>? = null
    private var evaluationsSubjectListAdapter: EvaluationsSubjectListAdapter? = null
    /**
     * Built with the fragment; the header callback hands the tapped position and the child list
     * and arrow views to setPosition.
     */
    val adapter = EvaluationsAdapter(ArrayList(),this) { p, rvChildren, ivExpandButton ->
        setPosition(p, rvChildren, ivExpandButton)
    }
    /**
     * Set once the view exists, so refreshSelection does nothing before then.
     */
    private var iniciado = false
    /**
     * The identification that marks the "all" entry in selectCronoSubject.
     */
    private var number : Long = -1;

    companion object {
        fun newInstance() : EvaluationsFragment {
            val args = Bundle()
            val fragment = EvaluationsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated before loadCronoSubjects, because that method only wires the list view when
        // binding is not null.
        binding = FragmentEvaluationsBinding.inflate(layoutInflater, container, false)
        loadCronoSubjects()
        iniciado = true
        return binding?.root
    }

    fun loadLanguage() {
        // not evaluations
        binding?.tvNotEvaluations?.text =
            LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_EVALUATIONS)
    }

    private fun initRecycler(items: List<ActivitiesTask>) {
        adapter.items = items
        binding?.rlEvaluations?.adapter = adapter
    }

    private fun loadCronoSubjects() {
        // Starts from an empty list each time, so earlier selection flags are discarded.
        cronoSubjects = ArrayList()

        // add item todas
        cronoSubjectTodas = CronoSubject().apply {
            identification = -1L
        }
        cronoSubjectTodas?.apply {
            name = LanguageManager.sharedInstance().localize(R.string.ALL)
        }
        cronoSubjectTodas?.let { cronoSubjects?.add(it) }

        // Crono Subjects
        val cronoSubjects = CronoSubject.cloneCronoSubjectList(cronoClassSelected?.subjects)

        // validate if Subject has tasks
        for (subject in cronoSubjects) {
            val tasks = cronoClassSelected?.getTasksForSubject(subject.identification)
            // Only subjects with at least one task are listed; a class with three subjects, one
            // without tasks, yields "all" plus two entries.
            if (tasks?.isNotEmpty().isTrue()) {
                this.cronoSubjects?.add(subject)
            }
        }
        binding?.let {binding ->
            val listView = binding.lvEvaluaciones;
            val subjectList = this.cronoSubjects ?: emptyList()
            listView.adapter = EvaluationsSubjectListAdapter(listView , subjectList).also {
                evaluationsSubjectListAdapter = it
            }
            listView.clipToPadding = false // Permite que los elementos se dibujen sobre el padding
            listView.clipChildren = false // Evita que los hijos se recorten durante la animación

            // Forzar la redibujada completa
            listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                // Invalidates every visible row on each scroll callback.
                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    // Forzar redibujado completo después de un scroll
                    val childCount = listView.childCount
                    for (i in 0 until childCount) {
                        listView.getChildAt(i)?.invalidate()
                    }
                }

                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                }
            })
            // Flips the tapped entry's flag before applying it, so a second tap on the same
            // subject deselects it.
            listView.setOnItemClickListener { parent, _, position, _ ->
                val cronoSubject = parent.getItemAtPosition(position) as CronoSubject
                cronoSubject.isSelected = !cronoSubject.isSelected
                selectCronoSubject(cronoSubject)
            }

        }

        // select first chip
        setSelectAllCronoSubject(true)
        // With everything selected and "all" passed in, selectCronoSubject takes the "all" branch
        // and loads evaluations for every subject.
        cronoSubjectTodas?.isSelected = true
        cronoSubjectTodas?.let { selectCronoSubject(it) }
    }

    private fun loadEvaluations() {
        val activitiesTasks = ArrayList<ActivitiesTask>()
        val lstPastTasks : ArrayList<CronoTask> = ArrayList<CronoTask>()
        val lstCurrentTask : ArrayList<CronoTask> = ArrayList<CronoTask>()
        val lstNextTask : ArrayList<CronoTask> = ArrayList<CronoTask>()

        val today = Date()
        // beginningOfDay holds the current instant; the Utils checks compare each delivery date
        // against it.
        today.time = System.currentTimeMillis()
        val beginningOfDay = Calendar.getInstance()
        beginningOfDay.time = today
        // One Calendar is reused for every task's delivery date.
        val cal = Calendar.getInstance()

        // Becomes true when any selected subject has tasks, even if none of them falls in the
        // three sections.
        var razePost = false // check if hasTasks
        val iterator = cronoSubjects?.iterator()
        // cronoSubjects must already have been built by loadCronoSubjects; if it is still null,
        // the !! throws.
        while (iterator?.hasNext()!!) {
            val cronoSubject = iterator.next()
            if (cronoSubject.isSelected) {
                val tasks = cronoClassSelected?.getTasksForSubject(cronoSubject.identification)

                if(tasks?.isNotEmpty().isTrue()) {
                    razePost = true
                }

                if(tasks!=null) {
                    for (tar in tasks) {
                        // Each task is tagged with the subject it was listed under.
                        tar.cronoSubject = cronoSubject
                        cal.time = tar.deliveryDate()
                        // The checks run in order, so a date that is both today and this week goes
                        // to today; a date matching none of them, such as one beyond this week, is
                        // dropped.
                        when {
                            Utils.isForToday(cal, beginningOfDay) -> lstCurrentTask.add(tar)
                            Utils.isForThisWeek(cal, beginningOfDay) -> lstNextTask.add(tar)
                            Utils.isForPast(cal, beginningOfDay) -> lstPastTasks.add(tar)
                            else -> {}
                        }
                    }
                }
            }
        }

        // All three sections are always built in the fixed order past, today, this week, even when
        // a section is empty.
        val activitiesTasksAnteriores =ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.PAST).toString(), lstPastTasks)

        val activitiesTasksToday = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.TODAY).toString(), lstCurrentTask)

        val activitiesTasksWeekly = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.THIS_WEEK).toString(), lstNextTask)

        activitiesTasks.add(activitiesTasksAnteriores)
        activitiesTasks.add(activitiesTasksToday)
        activitiesTasks.add(activitiesTasksWeekly)
        // With nothing to show, the card is hidden and the localized empty message is shown.
        if (!razePost) {

            binding?.cvEvaluaciones?.let { it.hide() }
            binding?.llEmpty?.let { it.show() }
            loadLanguage()
        } else {
            binding?.cvEvaluaciones?.let { it.show() }
            binding?.llEmpty?.let { it.hide() }
            // The lists are sorted only when they are shown, each with the flag true.
            CronoTask.sortByEnDate(lstPastTasks, true)
            CronoTask.sortByEnDate(lstCurrentTask, true)
            CronoTask.sortByEnDate(lstNextTask, true)
            initRecycler(activitiesTasks)
        }
    }

    private fun selectCronoSubject(cronoSubject: CronoSubject) {
        cronoSubjectSelected = cronoSubject
        // Tapping "all" copies its new flag to every entry, so tapping it while it is selected
        // clears the whole filter.
        if (cronoSubject.identification == number) {
            //all option
            setSelectAllCronoSubject(cronoSubject.isSelected)
            evaluationsSubjectListAdapter?.notifyDataSetChanged()
            loadEvaluations()
        } else {
            // the option others
            var todas = true
            val iterator = cronoSubjects?.iterator()
            while (iterator?.hasNext()!!) {
                val currentCronoSubject = iterator.next()
                if (cronoSubject.identification == currentCronoSubject.identification) {
                    currentCronoSubject.isSelected = currentCronoSubject.isSelected
                }
                // The "all" flag stays true only if every real subject is selected; deselecting
                // one of two subjects clears it.
                if (currentCronoSubject.identification!=number&&!currentCronoSubject.isSelected) {
                    todas = false
                }
            }

            // validate checkbox
            cronoSubjectTodas?.isSelected = todas
            evaluationsSubjectListAdapter?.notifyDataSetChanged()

            // Records the filter use with the chosen subject's name; the "all" branch records
            // nothing.
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Evaluaciones", "/Filtro", cronoSubjectSelected?.name, true))
            loadEvaluations()
        }
    }

    private fun setSelectAllCronoSubject(isSelected: Boolean) {
        val iterator = cronoSubjects?.iterator()
        while (iterator?.hasNext()!!) {
            val cp = iterator.next()
            cp.isSelected = isSelected
        }
    }

    /**
     * The class is set first, then the subjects are rebuilt, which already loads evaluations once,
     * and then evaluations load again.
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        setSelectedClass(cronoClass)
        loadCronoSubjects()
        loadEvaluations()
    }

    override fun collapseAll() {
    }

    /**
     * Only CronoTask elements react; a task with learner evaluations opens the detail dialog, and
     * any other task shows an info toast for TOAST_TIME_DURATION.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        if (element is CronoTask) {
            val task: CronoTask = element
            if (task.learnerEvaluations.isNotEmpty()) {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Evaluaciones", "/VistaEvaluaciones", task.name, true))
                with(EvaluationDetailDialog.newInstance()) {
                    // The dialog gets this fragment as its helper, so it can read the selected
                    // class and subject.
                    setClassHelperInterface(this@EvaluationsFragment)
                    setCronoTask(task)
                    show(this@EvaluationsFragment.requireActivity().supportFragmentManager, "")
                }
            }else{
                ToastDialog.showToast(
                    this@EvaluationsFragment.activity as AppCompatActivity,
                    LanguageManager.sharedInstance().localize(R.string.INFORMATION),
                    LanguageManager.sharedInstance().localize(R.string.EVALUATIONS_WITHOUT_CALIFICATION),
                    ToastDialog.ToastType.info, TOAST_TIME_DURATION)

            }
        }
    }

    override fun getCronoClassSelected(): CronoClass? = cronoClassSelected

    override fun getCronoSubjectSelected(): CronoSubject? = cronoSubjectSelected

    fun setSelectedClass(cronoClassSelected: CronoClass?) {
        this.cronoClassSelected = cronoClassSelected
    }

    /**
     * Scrolls to the tapped section first, then toggles its child list.
     */
    fun setPosition(position: Int,rvChilldren : View,ivExpandButton: View) {
        binding?.rlEvaluations?.scrollToPosition(position)
        expand(rvChilldren,ivExpandButton)
    }
    fun expand(rvChilldren : View, row : View){
        // A visible child list is hidden and its arrow flipped to 180 degrees; a hidden one is
        // shown and the arrow reset to 0.
        if(rvChilldren.isVisible){
            rvChilldren.hide()
            row.rotationX = 180f
            row.animate()
        }else{
            rvChilldren.show()
            row.rotationX = 0f
            row.animate()
        }
    }

    fun refreshSelection() {
        // Before onCreateView the binding is null, so nothing is rebuilt.
        if (iniciado){
            loadCronoSubjects()
        }
    }

}
