/*
 * Runs a tablet class screen with five child sections (projects, activities, evaluations, library,
 * groups) stacked in one container and switched by tab labels. onCreateView inflates the binding
 * and localizes the labels. It builds and selects sections only when the selected class has
 * subjects; otherwise it hides the tab bar. Every tab switch first goes through unSelectAll, which
 * hides all sections and restyles all labels, and then shows and highlights one section. The
 * new-task badge is computed from the user's task list and is recomputed when the activities
 * section calls back through ILastNewTaskView.
 */
package com.caltenor.multiui.views.tablet.kinder.clases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.getSafeColor
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoCollection
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.databinding.FragmentKinderClasesBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.tablet.common.SelectorFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivitiesFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import com.caltenor.multiui.views.tablet.common.clases.evaluations.EvaluationsFragment
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.view.GroupsFragment
import com.caltenor.multiui.views.tablet.common.clases.library.LibraryFragment
import com.caltenor.multiui.views.tablet.common.clases.projects.ProjectsFragment
import kotlin.jvm.JvmStatic

class ClassesKinderFragment : Fragment(), SelectorFragment.OnSelectorFragmentListener,
    ILastNewTaskView {

    /**
     * Logic variables
     */
    private var taskList: ArrayList<CronoTask> = ArrayList()

    /**
     * Navigation variables
     */
    private var cronoProjectSelected: CronoProject? = null
    private var cronoTaskSelected: CronoTask? = null
    /**
     * Must be set, for example through setClassSelected, before onCreateView, because that method
     * reads its subjects to decide whether the sections are built at all.
     */
    var cronoClassSelected: CronoClass? = null
    var cronoSubjectSelected: CronoSubject? = null
    /**
     * Read once by selectSection to open the library on this collection; that branch then clears
     * it back to null.
     */
    var cronoCollection: CronoCollection? = null

    /**
     * Null until onCreateView, so each UI method checks it before touching views.
     */
    private var binding: FragmentKinderClasesBinding? = null

    /**
     * Fragments
     */
    private var projectsKinderFragment: ProjectsFragment? = null
    /**
     * Created only by createSections, so while the class has no subjects all of these stay null
     * and every ?.let and ?.apply on them does nothing.
     */
    private var activitiesFragment: ActivitiesFragment? = null
    private var evaluationsFragment: EvaluationsFragment? = null
    private var libraryFragment: LibraryFragment? = null
    private var groupsFragment: GroupsFragment? = null


    companion object {
        @JvmStatic
        fun newInstance(): ClassesKinderFragment = ClassesKinderFragment()
    }

    /**
     * any on an empty list is false, so with no tasks loaded the badge is hidden; a single task
     * for which isNewTask returns true is enough to show it.
     */
    private fun showNewTaskIndicator()
    {
        val isNewTaskAvailable = taskList.any{ task -> CronoContent.sharedInstance().isNewTask(task)}

        binding?.fragmentKinderClasesImgNewActivities?.let {
            if (isNewTaskAvailable) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * Each tab label first logs a usage message under its own name, then switches to the matching
     * section.
     */
    private fun initViews() {
        if (binding != null) {
            binding!!.tvProyectos.setOnClickListener {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("ProyectosDeMateria")
                this.selectProjects()
            }

            binding!!.tvActividades.setOnClickListener {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Actividades")
                this.selectActivities()
            }

            binding!!.tvEvaluaciones.setOnClickListener{
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Evaluaciones")
                this.selectEvaluations()
            }

            binding!!.tvBiblioteca.setOnClickListener{
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Biblioteca")
                this.selectLibrary()
            }

            binding!!.fragmentClasesLabelGroups.setOnClickListener {
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Groups")
                this.selectGroups()
            }
        }
    }

    /**
     * Builds fresh section instances bound to the current class and attaches all five to the same
     * container in one transaction. They overlap there until a select method hides all but one.
     */
    private fun createSections(){
        this.projectsKinderFragment = ProjectsFragment().apply {
            this.setSelectedClass(cronoClassSelected)
            this.setSelectedSubject(cronoSubjectSelected)
        }
        this.activitiesFragment = ActivitiesFragment.newInstance().apply {
            setLastTaskViewInterface(this@ClassesKinderFragment)
            setSelectedClass(cronoClassSelected)
        }
        this.evaluationsFragment = EvaluationsFragment.newInstance().apply {
            setSelectedClass(cronoClassSelected)
        }
        this.libraryFragment = LibraryFragment.newInstance().apply {
            setSelectedClass(cronoClassSelected)
        }
        this.groupsFragment = GroupsFragment.newInstance().apply {
            setSelectedClass(cronoClassSelected)
        }

        val fragmentManager = this.childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Removing existing children in the same transaction as the adds means a second call
        // replaces the earlier sections instead of stacking duplicates.
        fragmentManager.fragments.forEach { fragmentTransaction.remove(it) }

        this.projectsKinderFragment?.let {
            fragmentTransaction.add(R.id.fragment_container_clases, it)
        }
        this.activitiesFragment?.let {
            fragmentTransaction.add(R.id.fragment_container_clases, it)
        }
        this.evaluationsFragment?.let {
            fragmentTransaction.add(R.id.fragment_container_clases, it)
        }
        this.libraryFragment?.let {
            fragmentTransaction.add(R.id.fragment_container_clases, it)
        }
        this.groupsFragment?.let {
            fragmentTransaction.add(R.id.fragment_container_clases, it)
        }
        // commit only schedules the transaction, so the sections attach later; the calls below
        // apply the selected class again to the same instances after scheduling.
        fragmentTransaction.commit()

        this.projectsKinderFragment?.apply {
            setSelectedClass(cronoClassSelected)
        }
        this.activitiesFragment?.apply {
            setSelectedClass(cronoClassSelected)
        }
        this.evaluationsFragment?.apply {
            setSelectedClass(cronoClassSelected)
        }
        this.libraryFragment?.apply {
            setSelectedClass(cronoClassSelected)
        }
        this.groupsFragment?.apply {
            setSelectedClass(cronoClassSelected)
        }
    }

    private fun loadLanguage() {
        if (binding != null) {
            binding!!.tvProyectos.text = LanguageManager.sharedInstance().localize(R.string.PROJECTS)
            binding!!.tvActividades.text = LanguageManager.sharedInstance().localize(R.string.ACTIVITIES)
            binding!!.tvEvaluaciones.text = LanguageManager.sharedInstance().localize(R.string.EVALUATIONS)
            binding!!.tvBiblioteca.text = LanguageManager.sharedInstance().localize(R.string.LIBRARY)
            binding!!.fragmentClasesLabelGroups.text = LanguageManager.sharedInstance().localize(R.string.groups)
        }
    }

    /**
     * unSelectAll runs first so only this label keeps the highlight and only this section stays
     * visible.
     */
    private fun selectProjects() {
        this.unSelectAll()
        if (binding != null) {
            binding!!.tvProyectos.let {
                it.setBackgroundResource(R.drawable.button_background_secundary)
                it.setTextColor(it.context.getSafeColor(R.color.text_background_tabs))
            }
        }
        this.projectsKinderFragment?.let {
            this.childFragmentManager.beginTransaction().show(it).commit()
        }
    }

    private fun selectActivities() {
        this.unSelectAll()
        if (binding != null) {
            binding!!.tvActividades.apply {
                this.setBackgroundResource(R.drawable.button_background_secundary)
                setTextColor(this@ClassesKinderFragment.context.getSafeColor(R.color.text_background_tabs))
            }
        }
        this.activitiesFragment?.let {
            this.childFragmentManager.beginTransaction().show(it).commit()
            // Runs right after the show is scheduled, on the same instance, so the section
            // refreshes its selection whenever its tab is chosen.
            it.refreshSelection()
        }

    }

    private fun selectEvaluations() {
        this.unSelectAll()
        if (binding != null) {
            binding!!.tvEvaluaciones.apply {
                this.setBackgroundResource(R.drawable.button_background_secundary)
                this.setTextColor(this@ClassesKinderFragment.context.getSafeColor(R.color.text_background_tabs))
            }
        }
        this.evaluationsFragment?.let {
            this.childFragmentManager.beginTransaction().show(it).commit()
            it.refreshSelection()
        }
    }

    /**
     * The section is shown before its label is styled; the order does not matter, since
     * unSelectAll has already reset everything.
     */
    private fun selectLibrary(){
        this.unSelectAll()
        this.libraryFragment?.let {
            this.childFragmentManager.beginTransaction().show(it).commit()
        }
        if (binding != null) {
            binding!!.tvBiblioteca.apply {
                this.setBackgroundResource(R.drawable.button_background_secundary)
                setTextColor(this@ClassesKinderFragment.context.getSafeColor(R.color.text_background_tabs))
            }
        }
    }

    private fun selectGroups() {
        this.unSelectAll()
        this.groupsFragment?.let {
            this.childFragmentManager.beginTransaction().show(it).commit()
        }
        if (binding != null) {
            binding!!.fragmentClasesLabelGroups.apply {
                setBackgroundResource(R.drawable.button_background_secundary)
                setTextColor(this@ClassesKinderFragment.context.getSafeColor(R.color.text_background_tabs))
            }
        }
    }

    /**
     * Commits one hide transaction per existing section and resets every label to a transparent
     * background and white text. Every select method calls this first, so at most one section ends
     * up shown and one label highlighted.
     */
    private fun unSelectAll() {
        this.projectsKinderFragment?.let {
            this.childFragmentManager.beginTransaction().hide(it).commit()
        }
        this.activitiesFragment?.let {
            this.childFragmentManager.beginTransaction().hide(it).commit()
        }
        this.evaluationsFragment?.let {
            this.childFragmentManager.beginTransaction().hide(it).commit()
        }
        this.libraryFragment?.let {
            this.childFragmentManager.beginTransaction().hide(it).commit()
        }
        this.groupsFragment?.let {
            this.childFragmentManager.beginTransaction().hide(it).commit()
        }
        if (binding != null) {
            binding!!.tvProyectos.let {
                it.setBackgroundResource(R.color.transparent)
                it.setTextColor(context.getSafeColor(R.color.white))
            }
            binding!!.tvActividades.also {
                it.setBackgroundResource(R.color.transparent)
                it.setTextColor(context.getSafeColor(R.color.white))
            }
            binding!!.tvEvaluaciones.also {
                it.setBackgroundResource(R.color.transparent)
                it.setTextColor(context.getSafeColor(R.color.white))
            }
            binding!!.tvBiblioteca.also {
                it.setBackgroundResource(R.color.transparent)
                it.setTextColor(context.getSafeColor(R.color.white))
            }
            binding!!.fragmentClasesLabelGroups.also {
                it.setBackgroundResource(R.color.transparent)
                it.setTextColor(context.getSafeColor(R.color.white))
            }
        }
    }

    /**
     * Only stores the class; sections that already exist are not told. updateClassSelected
     * forwards a change to them.
     */
    fun setClassSelected(cronoClassSelected: CronoClass) {
        this.cronoClassSelected = cronoClassSelected
    }

    /**
     * Forwards the class to each section that exists; it leaves the cronoClassSelected field
     * unchanged.
     */
    fun updateClassSelected (cronoClassSelected: CronoClass?){
        this.projectsKinderFragment?.onNewClassSelected(cronoClassSelected)
        this.activitiesFragment?.onNewClassSelected(cronoClassSelected)
        this.evaluationsFragment?.onNewClassSelected(cronoClassSelected)
        this.libraryFragment?.onNewClassSelected(cronoClassSelected)
        this.groupsFragment?.onNewClassSelected(cronoClassSelected)
    }

    /**
     * Chooses the starting tab by priority: project, then task, then collection, else the default.
     * A matched branch clears its own trigger and the subject, so the next call falls through to a
     * later branch or to the default. Example: with both a task and a collection set, activities
     * opens and the task is cleared; the next call opens the library.
     */
    fun selectSection(){
        if (this.cronoProjectSelected != null){
            this.projectsKinderFragment?.apply {
                this.setSelectedClass(cronoClassSelected)
                this.setSelectedSubject(cronoSubjectSelected)
            }
            this.selectProjects()
            this.cronoProjectSelected = null
            this.cronoSubjectSelected = null
        }
        else if (cronoTaskSelected != null){
            this.activitiesFragment?.apply {
                this.setSelectedClass(this@ClassesKinderFragment.cronoClassSelected)
                this.setCronoSubjectSelected(this@ClassesKinderFragment.cronoSubjectSelected)
                this.setCronoTaskSelected(this@ClassesKinderFragment.cronoTaskSelected)
            }
            this.selectActivities()
            this.cronoTaskSelected = null
            this.cronoSubjectSelected = null
        }
        else if (cronoCollection != null){
            this.libraryFragment?.apply {
                this.setSelectedClass(cronoClassSelected)
                this.setCronoCollectionSelected(cronoCollection)
            }
            this.selectLibrary()
            this.cronoCollection = null
            this.cronoSubjectSelected = null
        }
        else {
            // Groups is selected and then immediately hidden again by selectProjects' unSelectAll,
            // so projects is the section left showing.
            this.selectGroups()
            this.selectProjects()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentKinderClasesBinding.inflate(inflater, container, false)
        loadLanguage()

        //check if there is subjects for this class
        if (cronoClassSelected?.subjects.isNullOrEmpty()) {
            binding?.llTab?.hide()
        } else {
            createSections()
            selectSection()
        }

        // The task list is loaded after the sections are set up and before showNewTaskIndicator
        // reads it.
        val cronoSession = CronoSessionManager.sharedInstance().getCurrentSession()
        this.taskList =
            CronoContent.sharedInstance().getAllTasksForUser(
                cronoSession.getUser(),
                cronoSession.getActiveLevel().getIdentification()
            )

        initViews()

        // Must follow the taskList assignment above; called earlier, it would see the empty
        // initial list and hide the badge.
        showNewTaskIndicator()

        // Logs the my-classes event with the session school's country and the logged role's name.
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.EventType.MYCLASSES,
            CronoSessionManager.sharedInstance().getCurrentSession().getSchool().country,
            CronoSessionManager.sharedInstance().getCurrentSession().getLoggedRole().name
        )


        return binding?.root
    }

    /**
     * Only CronoClass elements are acted on; any other element, or null, is ignored.
     */
    override fun onSelectorFragmentItemSelected(element: Any?, position: Int) {
        if (element is CronoClass){
            this.updateClassSelected(element)
        }
    }

    /**
     * The activities section calls this through the interface set in createSections. The list is
     * not reloaded here, so only changes in what isNewTask reports for the same tasks can change
     * the badge.
     */
    override fun onClickLastNewTask() {
        showNewTaskIndicator()
    }
}
