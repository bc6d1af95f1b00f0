/*
 * Hosts a teacher's class screen as a tab strip over five child fragments (projects, activities,
 * evaluations, library, groups) that share one container and are switched by hiding all of them
 * and showing one. The host sets the class and any pending project, task or collection through
 * setters before the view is created. onCreateView then builds the children only when that class
 * has subjects, adds them, and lets selectSection pick the tab, using up and clearing each pending
 * object. Taps on the tab labels and class picks from a selector are passed on to the children. A
 * receiver registered in onResume and removed in onDestroyView relabels the screen on a
 * language-change broadcast, and a badge shows whether any of the user's tasks are new.
 */
package com.caltenor.multiui.views.tablet.profesor.clases

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.caltenor.common.constants.ScreenConstants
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
import com.caltenor.multiui.databinding.FragmentClasesProfesorBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.TAG
import com.caltenor.multiui.views.tablet.common.SelectorFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivitiesFragment
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import com.caltenor.multiui.views.tablet.common.clases.evaluations.EvaluationsFragment
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view.CreateActivityGroupsFragment
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.contract.ShowFloatingButton
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.view.GroupsFragment
import com.caltenor.multiui.views.tablet.common.clases.library.LibraryFragment
import com.caltenor.multiui.views.tablet.common.clases.projects.ProjectsFragment

/**
 * Acts as the selector listener for class picks, as the groups fragment's floating-button callback
 * and as the activities fragment's last-new-task callback; the last two are wired in
 * checkIfSubjectAreNull only when the children are created.
 */
class TeacherClassFragment : Fragment(),
    SelectorFragment.OnSelectorFragmentListener,
    OnFloatingButtonGroupsClick,
    ILastNewTaskView {

    /**
     * Assigned in onCreateView; code that touches it must not run earlier, which the initialized
     * flag guards for selectSection.
     */
    private lateinit var fragmentTeacherClassBinding: FragmentClasesProfesorBinding
    /**
     * The child fragments stay null until initializeFragments runs, which happens only when the
     * selected class has subjects; every use goes through ?. so the tab methods do nothing
     * otherwise.
     */
    private var activitiesFragment: ActivitiesFragment? = null
    private var projectsFragment: ProjectsFragment? = null
    private var groupsFragment: GroupsFragment? = null
    private var libraryFragment: LibraryFragment? = null
    private var evaluationsFragment: EvaluationsFragment? = null
    private var transaction: FragmentTransaction? = null
    /**
     * Read when the view is created and on language change; a new value takes effect on the next
     * onCreateView, not on the view already built.
     */
    private var cronoClassSelected: CronoClass? = null
    /**
     * Set in onCreateView; stops selectSection, which is public, from reaching the lateinit
     * binding before it exists.
     */
    private var initialized = false
    /**
     * Pending selections handed in by the host: selectSection uses each one once, passes it to its
     * child and then clears it.
     */
    private var cronoProjectSelected: CronoProject? = null
    var cronoSubjectSelected: CronoSubject? = null
    private var cronoCollection: CronoCollection? = null
    private var cronoTaskSelected: CronoTask? = null
    /**
     * One receiver instance, so the one unregistered in onDestroyView is the same one registered
     * in onResume.
     */
    private val myBroadcastReceiver = LanguageChangedReceiver()
    /**
     * Fetched once in onCreateView for the session's user and active level; the new-task badge
     * always re-checks this same list.
     */
    private var taskList =  ArrayList<CronoTask>()

    companion object {
        // The arguments are an empty Bundle; all state arrives through the setters and the
        // selectedClass property instead.
        fun newInstance(): TeacherClassFragment {
            val fragment = TeacherClassFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentTeacherClassBinding = FragmentClasesProfesorBinding.inflate(inflater, container, false)
        transaction = childFragmentManager.beginTransaction()
        initialized = true
        loadLanguage()
        // Loaded before the badge check, which counts the new tasks among them.
        taskList = CronoContent.sharedInstance().getAllTasksForUser(
            CronoSessionManager.sharedInstance().currentSession.user,
            CronoSessionManager.sharedInstance().currentSession.activeLevel.identification)
        showNewTaskIndicator()
        // Builds and selects the tabs only if a class with subjects was set before this call.
        checkIfSubjectAreNull()
        AnalyticsManager.logCustomEvent(AnalyticsManager.EventType.MYCLASSES,
                                        CronoSessionManager.sharedInstance().currentSession.school.country,
                                        CronoSessionManager.sharedInstance().currentSession.loggedRole.name )

        return fragmentTeacherClassBinding.root
    }

    private fun checkIfSubjectAreNull() {
        // Both the class and its subjects must be non-null; otherwise no child fragment is created
        // and the tab strip is hidden.
        if (cronoClassSelected != null && cronoClassSelected!!.subjects != null) {
            initializeFragments()
            // Callbacks are wired right after creation so the activities and groups children can
            // report back to this fragment.
            activitiesFragment?.setLastTaskViewInterface(this)
            // Sections are added before selectSection runs, because selecting only hides and shows
            // fragments already in the container.
            createClassSections()
            // marcamos la opción inicial.
            selectSection()
            initClickListeners()
            groupsFragment?.setOnFloatingButtonGroupsClick(this)

            fragmentTeacherClassBinding.rloutSubject.hide()
        }
        else {
            fragmentTeacherClassBinding.llTab.hide()
        }

    }

    private fun initializeFragments() {
        evaluationsFragment = EvaluationsFragment.newInstance()
        projectsFragment = ProjectsFragment.newInstance()
        groupsFragment = GroupsFragment.newInstance()
        libraryFragment = LibraryFragment.newInstance()
        activitiesFragment = ActivitiesFragment.newInstance()
    }

    private fun createClassSections() {
        createProjectsSection()
        createActivitiesSection()
        createEvaluationsSection()
        createLibrariesSection()
        // All children go into the same container; selectOption later hides all of them and shows
        // one, so the order of adding does not decide which tab is visible.
        loadFragments(projectsFragment)
        loadFragments(activitiesFragment)
        loadFragments(libraryFragment)
        loadFragments(evaluationsFragment)
        loadFragments(groupsFragment)
        // Passes the class again to all five children; within this setup it is the only place the
        // groups child receives it.
        setSelectedClassForFragment()
    }

    private fun loadFragments(fragment: Fragment?) {
        // A fresh transaction per child; with a null child the transaction is still committed, but
        // empty.
        val transaction = childFragmentManager.beginTransaction()
        fragment?.let {
            // A child already registered under the same tag is removed first, so the manager does
            // not keep two fragments under one tag.
            childFragmentManager.findFragmentByTag(it.TAG)?.let { old -> transaction.remove(old) }
            transaction.add(R.id.fragment_container_clases,
                it, it.TAG)
        }
        transaction.commit()
    }


    private fun createLibrariesSection() {
        libraryFragment?.setSelectedClass(cronoClassSelected)
    }
    private fun createEvaluationsSection() {
        evaluationsFragment?.setSelectedClass(cronoClassSelected)
    }
    private fun createActivitiesSection() {
        activitiesFragment?.setSelectedClass(cronoClassSelected)
    }

    /**
     * Projects is the only section that also receives the subject at creation.
     */
    private fun createProjectsSection() {
        projectsFragment?.setSelectedClass(cronoClassSelected)
        projectsFragment?.setSelectedSubject(cronoSubjectSelected)
    }

    private fun setSelectedClassForFragment() {
        libraryFragment?.setSelectedClass(cronoClassSelected)
        evaluationsFragment?.setSelectedClass(cronoClassSelected)
        activitiesFragment?.setSelectedClass(cronoClassSelected)
        projectsFragment?.setSelectedClass(cronoClassSelected)
        groupsFragment?.setSelectedClass(cronoClassSelected)
    }

    private fun loadLanguage() {
        val languageManager = LanguageManager.sharedInstance()
        // Labels come from LanguageManager at run time, so reloadChangeLanguage can call this
        // again to relabel them.
        fragmentTeacherClassBinding.tvProyectos.text = languageManager.localize(R.string.PROJECTS)
        fragmentTeacherClassBinding.tvActividades.text = languageManager.localize(R.string.ACTIVITIES)
        fragmentTeacherClassBinding.tvEvaluaciones.text = languageManager.localize(R.string.EVALUATIONS)
        fragmentTeacherClassBinding.tvBiblioteca.text = languageManager.localize(R.string.LIBRARY)
        this.fragmentTeacherClassBinding.fragmentClasesLabelGroups.text =
            languageManager.localize(R.string.groups)
    }

    private fun initClickListeners() {
        // Context is read again at click time, so a tap after detach does nothing.
        val currentFragment = this
        fragmentTeacherClassBinding.tvProyectos.setOnClickListener {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage("ProyectosDeMateria")
            context?.let { currentFragment.selectOption(it, currentFragment.projectsFragment) }
        }
        fragmentTeacherClassBinding.tvActividades.setOnClickListener {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Actividades")
            context?.let { currentFragment.selectOption(it, currentFragment.activitiesFragment) }
        }
        fragmentTeacherClassBinding.tvEvaluaciones.setOnClickListener {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Evaluaciones")
            context?.let { currentFragment.selectOption(it, currentFragment.evaluationsFragment) }
        }
        fragmentTeacherClassBinding.tvBiblioteca.setOnClickListener {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Biblioteca")
            context?.let { currentFragment.selectOption(it, currentFragment.libraryFragment) }
        }
        this.fragmentTeacherClassBinding.fragmentClasesLabelGroups.setOnClickListener {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage("Groups")
            context?.let { currentFragment.selectOption(it, currentFragment.groupsFragment) }
        }
    }

    /**
     * Seleccionamos por defecto "Projects".
     */
    fun selectSection() {
        // Does nothing before onCreateView has run; see initialized.
        if (initialized) {
            // Order matters. Projects is selected by default first, then a pending section
            // receives its object and is shown instead. The projects step keeps the subject when a
            // task is also pending, so the activities tab receives it.
            selectGroupsSection()
            // Groups was shown a step earlier, but selectOption hides every child first, so
            // projects replaces it; the last selectOption that runs decides the visible tab.
            context?.let { selectOption(it, projectsFragment) }
            selectProjectsSection()
            // Example: with a project and a task pending, the projects step shows projects and
            // keeps the subject; this step gives the subject and task to activities, shows it and
            // clears both, leaving projects hidden.
            selectActivitiesSection()
            // Runs last, so a pending collection wins over any project or task shown just before.
            selectLibrariesSection()
        }
    }

    private fun selectLibrariesSection() {
        if (cronoCollection != null) {
            libraryFragment?.setSelectedClass(cronoClassSelected)
            libraryFragment?.setCronoCollectionSelected(cronoCollection)
            context?.let { selectOption(it, libraryFragment) }
            // The collection, task and subject are cleared here, so the next selectSection does
            // not pass the collection to the library again.
            this.cronoCollection = null
            this.cronoTaskSelected = null
            this.cronoSubjectSelected = null
        }
    }

    private fun selectActivitiesSection() {
        if (cronoTaskSelected != null) {
            // The class is passed again so the activities child has this fragment's class before
            // it is shown.
            activitiesFragment?.setSelectedClass(cronoClassSelected)
            activitiesFragment?.setCronoSubjectSelected(cronoSubjectSelected)
            activitiesFragment?.setCronoTaskSelected(cronoTaskSelected)
            context?.let { selectOption(it, activitiesFragment) }
            // Clearing stops a later selectSection from opening the same task again.
            cronoTaskSelected = null
            cronoSubjectSelected = null
        }
    }

    private fun selectProjectsSection() {
        if (cronoProjectSelected != null) {
            projectsFragment?.setSelectedClass(cronoClassSelected)
            projectsFragment?.setSelectedSubject(cronoSubjectSelected)
            projectsFragment?.setSelectedProject(cronoProjectSelected)
            context?.let { selectOption(it, projectsFragment) }
            cronoProjectSelected = null
            // The subject is kept only when a task is pending, since selectActivitiesSection still
            // needs it; otherwise it is cleared with the project.
            if (cronoTaskSelected == null) cronoSubjectSelected = null
        }
    }

    private fun selectGroupsSection() {
        context?.let { selectOption(it, groupsFragment) }
    }

    private fun selectOption(context: Context, fragmentSelected: Fragment?) {
        // Every call starts from a blank state, with all five children hidden and all labels
        // reset, and then shows one.
        unSelectAll()

        val childFragmentManager = childFragmentManager

        // The branch is chosen by the argument's type, but the fragment shown is the matching
        // field; a null argument matches no branch, so every child stays hidden and no tab is
        // highlighted.
        if(fragmentSelected is LibraryFragment) {
            setBackgroundAndTextColor(context, fragmentTeacherClassBinding.tvBiblioteca)
            libraryFragment?.let {
                childFragmentManager.beginTransaction().show(it).commit()
            }
        } else if(fragmentSelected is EvaluationsFragment) {
            setBackgroundAndTextColor(context, fragmentTeacherClassBinding.tvEvaluaciones)
            evaluationsFragment?.let {
                childFragmentManager.beginTransaction().show(it).commit()
            }
            // Evaluations, activities and projects are told to refresh after being shown; library
            // and groups are not.
            evaluationsFragment?.refreshSelection()
        } else if(fragmentSelected is ActivitiesFragment) {
            setBackgroundAndTextColor(context, fragmentTeacherClassBinding.tvActividades)
            activitiesFragment?.let {
                childFragmentManager.beginTransaction().show(it).commit()
            }
            activitiesFragment?.refreshSelection()
        }
        else if(fragmentSelected is ProjectsFragment) {
            setBackgroundAndTextColor(context, fragmentTeacherClassBinding.tvProyectos)
            projectsFragment?.let {
                childFragmentManager.beginTransaction().show(it).commit()
            }
            projectsFragment?.refreshSelection()
        }
        else if(fragmentSelected is GroupsFragment) {
            setBackgroundAndTextColor(context, fragmentTeacherClassBinding.fragmentClasesLabelGroups)
            groupsFragment?.let {
                childFragmentManager.beginTransaction().show(it).commit()
            }
        }
    }

    private fun setBackgroundAndTextColor(context: Context?, textView: TextView) {
        // The background is set even without a context; the text color needs one and is skipped
        // when context is null.
        textView.setBackgroundResource(R.drawable.button_background_secundary)
        context?.let {
            textView.setTextColor(ContextCompat.getColor(it, R.color.text_background_tabs))
        }
    }

    private fun unSelectAll() {
        // Each hide is its own commit; the manager runs commits in the order they were made, so
        // the show committed afterwards in selectOption runs after these hides.
        projectsFragment?.let {
            childFragmentManager.beginTransaction().hide(it).commit()
        }
        activitiesFragment?.let {
            childFragmentManager.beginTransaction().hide(it).commit()
        }
        evaluationsFragment?.let {
            childFragmentManager.beginTransaction().hide(it).commit()
        }
        libraryFragment?.let {
            childFragmentManager.beginTransaction().hide(it).commit()
        }
        groupsFragment?.let {
            childFragmentManager.beginTransaction().hide(it).commit()
        }
        // Resets every tab label to transparent with white text, the unselected look;
        // setBackgroundAndTextColor then marks one.
        fragmentTeacherClassBinding.tvProyectos.setBackgroundResource(R.color.transparent)
        fragmentTeacherClassBinding.tvActividades.setBackgroundResource(R.color.transparent)
        fragmentTeacherClassBinding.tvEvaluaciones.setBackgroundResource(R.color.transparent)
        fragmentTeacherClassBinding.tvBiblioteca.setBackgroundResource(R.color.transparent)
        this.fragmentTeacherClassBinding.fragmentClasesLabelGroups.setBackgroundResource(R.color.transparent)
        context?.let {
            fragmentTeacherClassBinding.tvProyectos.setTextColor(ContextCompat.getColor(it, R.color.white))
            fragmentTeacherClassBinding.tvActividades.setTextColor(ContextCompat.getColor(it, R.color.white))
            fragmentTeacherClassBinding.tvEvaluaciones.setTextColor(ContextCompat.getColor(it, R.color.white))
            fragmentTeacherClassBinding.tvBiblioteca.setTextColor(ContextCompat.getColor(it, R.color.white))
            this.fragmentTeacherClassBinding.fragmentClasesLabelGroups.setTextColor(ContextCompat.getColor(it, R.color.white))
        }
    }

    override fun onSelectorFragmentItemSelected(objectSelected: Any?, position: Int) {
        // Only CronoClass picks are handled; other objects and the position are ignored.
        if (objectSelected is CronoClass) {
            updateSelectedClass(objectSelected)
        }
    }


    /**
     * The setter only stores the class, which is read when the view is built, so it must be set
     * before the view is created for the tabs to appear.
     */
    var selectedClass: CronoClass?
        get() = cronoClassSelected
        set(selectedClass) {
            cronoClassSelected = selectedClass
        }

    fun setCronoProjectSelected(cronoProjectSelected: CronoProject?) {
        this.cronoProjectSelected = cronoProjectSelected
    }

    fun setCronoTaskSelected(cronoTaskSelected: CronoTask?) {
        this.cronoTaskSelected = cronoTaskSelected
    }

    fun setCronoCollection(cronoCollection: CronoCollection?) {
        this.cronoCollection = cronoCollection
    }

    /**
     * Passes the new class to every existing child; cronoClassSelected itself is left unchanged,
     * so this fragment's own checks still use the class set through selectedClass.
     */
    private fun updateSelectedClass(selectedClass: CronoClass) {
        this.projectsFragment?.onNewClassSelected(selectedClass)
        this.activitiesFragment?.onNewClassSelected(selectedClass)
        this.evaluationsFragment?.onNewClassSelected(selectedClass)
        this.libraryFragment?.onNewClassSelected(selectedClass)
        this.groupsFragment?.onNewClassSelected(selectedClass)
    }

    fun reloadChangeLanguage() {
        // When the fragment is detached, nothing is relocalized and the tab strip is hidden.
        if(!this.isDetached) {
            // The children exist only under this same condition, so relabeling them is skipped
            // when they were never created.
            if (cronoClassSelected != null && cronoClassSelected?.subjects != null) {
                loadLanguage()
                // The subject is given back to activities before it reloads its text and
                // refreshes.
                activitiesFragment?.selectCronoSubject(cronoSubjectSelected)
                activitiesFragment?.loadLenguaje()
                activitiesFragment?.refreshSelection()
                libraryFragment?.loadLanguage()
                evaluationsFragment?.loadLanguage()
                evaluationsFragment?.refreshSelection()
            }
        }else{
            fragmentTeacherClassBinding.llTab.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("LANGUAGE_CHANGED")
        // From Android 13 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED
        // keeps outside apps from sending it the LANGUAGE_CHANGED broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity?.registerReceiver(myBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity?.registerReceiver(myBroadcastReceiver, filter)
        }

        AnalyticsManager.logCurrentScreen(ScreenConstants.MyClasses)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering a receiver that is not registered throws; the exception is caught and
        // logged so view teardown goes on.
        try {
            activity?.unregisterReceiver(myBroadcastReceiver)
        } catch (e: java.lang.Exception) {
            Log.e(
                    getString(R.string.broadcast_receiver_try_catch),
                    e.toString()
            )
        }
    }

    /**
     * Inner, so onReceive can call reloadChangeLanguage on this fragment; it runs on the main
     * thread because no handler was given at registration.
     */
    inner class LanguageChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadChangeLanguage()
        }
    }

    override fun clickOnFloatingButton(
        showFloatingButtonWhenBack: ShowFloatingButton,
        selectedClass: CronoClass?
    ) {
        // A new creation screen is built for each tap and given the class and the callback that
        // brings the floating button back.
        val createActivityGroupsFragment = CreateActivityGroupsFragment.newInstance()
        createActivityGroupsFragment.setSelectedClass(selectedClass)
        createActivityGroupsFragment.setShowFloatingButtonWhenBack(showFloatingButtonWhenBack)
        // Added over the tab content in its own container and put on the back stack under
        // "GroupsFragment", so popping that stack removes it.
        childFragmentManager.beginTransaction().add(
            R.id.fragment_clases_profesor__container__create_group_activity,
            createActivityGroupsFragment
        ).
        addToBackStack("GroupsFragment").commit()
    }

    private fun showNewTaskIndicator() {
        // Example: with three tasks of which one is new, the counter ends at 1 and the badge is
        // shown; with none new it is hidden.
        var newCounter = 0
        taskList.forEach{ cronoTask ->
            if(CronoContent.sharedInstance().isNewTask(cronoTask)) {
                newCounter++
            }
        }

        if(newCounter > 0) {
            fragmentTeacherClassBinding.fragmentClasesProfesorImgNewActivities.show()
        }
        else {
            fragmentTeacherClassBinding.fragmentClasesProfesorImgNewActivities.hide()
        }

    }

    /**
     * Called by the activities child through the interface wired in checkIfSubjectAreNull; the
     * badge is recomputed from the task list loaded at view creation.
     */
    override fun onClickLastNewTask() {
        showNewTaskIndicator()
    }
}
