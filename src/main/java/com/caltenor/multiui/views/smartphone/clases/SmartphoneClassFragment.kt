/*
 * Shows one school class on a phone as four sections (projects, activities, evaluations, library),
 * each a child fragment stacked in one container, and switches between them by hiding every
 * section and then showing one. The class, subject and starting section arrive through the
 * newInstance factories, which set fields and also record identifiers in the arguments Bundle.
 * onViewCreated reads that Bundle back when the fields are empty, then builds the sections, tab
 * texts, drawer listener and click handlers. Every switch goes through selectOption, which updates
 * selectedSection, and setClaseSelected later notifies that section. The right-hand drawer
 * receives each section's filter view and label through cargarFiltro and setTextFilter, and a
 * badge shows whether the loaded task list has any new task.
 */
package com.caltenor.multiui.views.smartphone.clases

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.extension.TAG
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.databinding.FragmentClasesSmartphoneBinding
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.smartphone.clases.activities.ActivitiesFragmentSmartphone
import com.caltenor.multiui.views.smartphone.clases.evaluations.EvaluationsFragmentSmartphone
import com.caltenor.multiui.views.smartphone.clases.library.LibraryFragmentSmartphone
import com.caltenor.multiui.views.smartphone.clases.projects.ProjectsFragmentSmartphone
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView

class SmartphoneClassFragment:Fragment(), ClaseSmartphoneInterface, ILastNewTaskView {


    /**
     * Assigned in onCreateView; every method that touches views relies on onCreateView having run
     * first.
     */
    private lateinit var classesSmartphoneFragmentBinding: FragmentClasesSmartphoneBinding
    private lateinit var fragmentTransaction: FragmentTransaction
    private var cronoClassList:List<CronoClass>? = null
    /**
     * Null on a fragment the fragment manager rebuilt, until onViewCreated looks the class up from
     * the arguments; createSection hands it to each section.
     */
    private var cronoClassSelected: CronoClass? = null
    /**
     * Replaced in onViewCreated; showNewTaskIndicator counts over this list and does not reload
     * it.
     */
    private var taskList:ArrayList<CronoTask> = ArrayList()
    /**
     * Section index: 0 projects, 1 activities, 2 evaluations, 3 library. It is only read when the
     * view is set up.
     */
    private var selection: Int = 0
    /**
     * Pushed into the chosen section on each selectOption; when null, no subject is pushed.
     */
    private var selectedSubject: CronoSubject? = null
    /**
     * Keyed by section class-name strings and filled once per fragment instance. An empty map
     * means the sections were not created yet, so a new view of the same instance reuses them
     * instead of adding them again.
     */
    private val fragmentMap = mutableMapOf<String, Fragment>()


    /**
     * The section last made current; setClaseSelected forwards class changes only to this one.
     */
    private var selectedSection: ClassSectionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        classesSmartphoneFragmentBinding = FragmentClasesSmartphoneBinding.inflate(inflater,container,false)
        fragmentTransaction = childFragmentManager.beginTransaction()

        // Logged on every view creation, using the current session's school country and role name.
        AnalyticsManager.logCustomEvent(
            AnalyticsManager.EventType.MYCLASSES,
            CronoSessionManager.sharedInstance().currentSession.school.country,
            CronoSessionManager.sharedInstance().currentSession.loggedRole.name
        )
        return classesSmartphoneFragmentBinding.root
    }

    companion object{
        private const val ARG_CLASS_ID = "classId"
        private const val ARG_SUBJECT_ID = "subjectId"
        private const val ARG_SELECTION = "selection"

        /**
         * Here the selection is neither set nor stored, so it stays 0 and a rebuilt fragment also
         * reads 0 (projects). No subject id is stored either.
         */
        fun newInstance(cronoClassList: List<CronoClass>?, cronoClass: CronoClass): SmartphoneClassFragment{

            val fragment = SmartphoneClassFragment()
            // These values are set through setters on the instance. The class's identification
            // is also stored in the arguments Bundle, which the fragment manager keeps, so a
            // rebuilt fragment can look the class up again.
            fragment.setClaseSelected(cronoClass)
            fragment.setCronoClassList(cronoClassList)
            fragment.arguments = Bundle().apply { putLong(ARG_CLASS_ID, cronoClass.identification) }
            return fragment
        }

        fun newInstance(
            cronoClassList: List<CronoClass>?,
            cronoClass: CronoClass,
            cronoSubject: CronoSubject?,
            select: Int
        ): SmartphoneClassFragment {
            // The subject id is stored only when a subject is given, while the selection is always
            // stored.
            val fragment = SmartphoneClassFragment().also {
                it.setClaseSelected(cronoClass)
                it.setCronoClassList(cronoClassList)
                it.selectedSubject = cronoSubject
                it.setSelectionSeccion(select)
                it.arguments = Bundle().apply {
                    putLong(ARG_CLASS_ID, cronoClass.identification)
                    cronoSubject?.let { subject -> putLong(ARG_SUBJECT_ID, subject.identification) }
                    putInt(ARG_SELECTION, select)
                }
            }
            return fragment
        }

    }

    override fun onResume() {
        super.onResume()
        // The class and method names come from index 2 of the current thread's stack trace and are
        // logged with the screen constant.
        val className = Thread.currentThread().stackTrace[2].className
        val methodName = Thread.currentThread().stackTrace[2].methodName
        CrashlyticsManager.infoLog(
            className,
            methodName, ScreenConstants.MyClasses
        )
        // Runs on every resume, so returning to this screen logs it again.
        AnalyticsManager.logCurrentScreen(ScreenConstants.MyClasses)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment the fragment manager rebuilds after rotation or restore has had no setters
        // called, so its class, subject and section come back from the arguments.
        if (cronoClassSelected == null) {
            val arguments = requireArguments()
            // Bundle.getLong returns 0 when the key is absent, as with the subject id from the
            // first factory.
            cronoClassSelected = CronoContent.sharedInstance().getClass(arguments.getLong(ARG_CLASS_ID))
            selectedSubject = CronoContent.sharedInstance().getSubject(arguments.getLong(ARG_SUBJECT_ID))
            selection = arguments.getInt(ARG_SELECTION)
        }
        // This must come after the restore above, because it reads cronoClassSelected and
        // selection.
        getSubjectsFromSelectedClass()
        setColorButtons()
        setDrawerListener()
        val cronoSession = CronoSessionManager.sharedInstance().currentSession
        // The tasks belong to the session user at the active level; showNewTaskIndicator below
        // needs this list.
        taskList = CronoContent.sharedInstance().getAllTasksForUser(
            cronoSession.user,
            cronoSession.activeLevel.identification
        )
        showNewTaskIndicator()
    }

    private fun setColorButtons(){
        this.context?.let {
            classesSmartphoneFragmentBinding.ivBAck.setColorFilter(ContextCompat.getColor(it,R.color.colorPrimary))
            classesSmartphoneFragmentBinding.ivSettings.setColorFilter(ContextCompat.getColor(it,R.color.colorPrimary))
        }
    }

    /**
     * Click listeners are bound even when no class is set. With a class that has subjects, the
     * sections are created and one is shown. For example, selection 2 maps to
     * "EvaluationsFragmentSmartphone", and selectOption shows the evaluations section.
     */
    private fun getSubjectsFromSelectedClass(){
        initClickListeners()
        this.cronoClassSelected?.let {
            // When subjects is null, nothing else is set up: no tab texts and no sections.
            if(it.subjects != null){
                loadTextValues()
                createSections()

                val list = it.subjects!!

                if(list.isNotEmpty()){

                    // Any other selection gives a tag that is not one of the four map keys, so f
                    // is null and selectOption only hides every section and resets the tabs.
                    val fragmentTag = when(selection){
                        0->{
                            "ProjectsFragmentSmartphone"
                        }
                        1->{
                            "ActivitiesFragmentSmartphone"
                        }
                        2->{
                            "EvaluationsFragmentSmartphone"
                        }
                        3->{
                            "LibraryFragmentSmartphone"
                        }
                        else -> ""
                    }

                    // With no context (fragment detached) no section is selected.
                    this.context?.let {
                        val f = fragmentMap[fragmentTag]
                        selectOption(it,f)
                    }
                }

            }
        }
    }

    private fun setDrawerListener(){
        // Only closing matters: the activity's finder, hidden when the settings button opens the
        // drawer, is shown again.
        classesSmartphoneFragmentBinding.drMainMenu.addDrawerListener(object: DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {

            }

            override fun onDrawerClosed(drawerView: View) {
                (activity as? SmartphoneActivity)?.showFinder(true)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    /**
     * Subjects are checked here as well. An empty list hides the tab bar and creates no sections.
     */
    private fun createSections(){
        cronoClassSelected?.let{
           it.subjects?.let { subjects ->
               if( subjects.isNotEmpty() ){
                  val isNew = fragmentMap.isEmpty()
                  if (isNew) initializeFragments()
                  // The first time, every section fragment is added to the same container in its
                  // own committed transaction, so all four end up stacked. selectOption then hides
                  // them all and shows only one.
                  fragmentMap.values.forEachIndexed { _, fragment ->
                      createSection(fragment as? ISetSmartphoneClass)
                      if (isNew) loadFragment(fragment)
                  }
                  // This sets Projects as the default current section.
                  // getSubjectsFromSelectedClass calls selectOption right after, which replaces it
                  // with the actual choice.
                  val selectFragment = fragmentMap["ProjectsFragmentSmartphone"]
                  selectedSection = (selectFragment as? ClassSectionListener)
                  classesSmartphoneFragmentBinding.rloutSubject.hide()
               }else{
                   classesSmartphoneFragmentBinding.llTab.hide()
               }
           }

        }
    }



    private fun loadFragment(fragment: Fragment?) {
        // A null fragment still commits an empty transaction. A section of the same type that the
        // fragment manager restored into the container is replaced, not stacked under the new one.
        val trasaction = childFragmentManager.beginTransaction()
        fragment?.let {
            childFragmentManager.findFragmentByTag(it.TAG)?.let { old -> trasaction.remove(old) }
            // The same TAG is used for the lookup above and for the add, so a later call finds
            // this instance.
            trasaction.add(R.id.fragment_container_clases, it, it.TAG)
        }
        trasaction.commit()
    }

    /**
     * Four new instances, and only the activities section is given this fragment. Calling this
     * again would replace the map's entries without removing any fragment already added.
     */
    private fun initializeFragments() {

        fragmentMap.put(
            "LibraryFragmentSmartphone",
            LibraryFragmentSmartphone.newInstance()
        )

        fragmentMap.put(
            "EvaluationsFragmentSmartphone",
            EvaluationsFragmentSmartphone.newInstance()
        )

        fragmentMap.put(
            "ActivitiesFragmentSmartphone",
            ActivitiesFragmentSmartphone.newInstance(this)
        )

        fragmentMap.put(
            "ProjectsFragmentSmartphone",
            ProjectsFragmentSmartphone.newInstance()
        )
    }

    /**
     * A section that is not an ISetSmartphoneClass arrives as null and gets nothing.
     */
    private fun createSection(fragment: ISetSmartphoneClass?) {
        fragment?.setSelectedClass(cronoClassSelected)
        fragment?.setSmartphoneClassInterface(this)
    }


    /**
     * The class name is written only when it is non-null. The four tab labels are localized
     * through LanguageManager.
     */
    private fun loadTextValues(){
        val languageManager = LanguageManager.sharedInstance()

        cronoClassSelected?.let{
            it.name?.let {
                classesSmartphoneFragmentBinding.tvSelector.setText( it )
            }
        }
        classesSmartphoneFragmentBinding.tvProyectos.setText(
            languageManager.localize( R.string.PROJECTS
            )
        )
        classesSmartphoneFragmentBinding.tvActividades.setText(
            languageManager.localize( R.string.ACTIVITIES
            )
        )
        classesSmartphoneFragmentBinding.tvEvaluaciones.setText(
            languageManager.localize( R.string.EVALUATIONS
            )
        )
        classesSmartphoneFragmentBinding.tvBiblioteca.setText(
            languageManager.localize( R.string.LIBRARY
            )
        )

    }

    private fun getFragmentByTag(tag: String): Fragment? {
        // Usamos el Map para obtener el fragmento directamente
        return fragmentMap[tag]
    }


    /**
     * Each tab looks its section up by tag and goes through selectOption, the same path used for
     * the initial selection.
     */
    private fun initClickListeners(){
        classesSmartphoneFragmentBinding.apply {
            ivCloseFilterRight.setOnClickListener {
                drMainMenu.closeDrawer(GravityCompat.END)
            }

            ivBAck.setOnClickListener {
                // Pops the activity's back stack, not this fragment's child stack.
                activity?.supportFragmentManager?.popBackStack()
            }

            tvProyectos.setOnClickListener {
                this@SmartphoneClassFragment.context?.let {
                     val f = getFragmentByTag("ProjectsFragmentSmartphone")
                    selectOption(it,f)
                }
            }

            tvActividades.setOnClickListener {
                this@SmartphoneClassFragment.context?.let {
                    val f = getFragmentByTag("ActivitiesFragmentSmartphone")
                    selectOption(it,f)
                }

            }

            tvEvaluaciones.setOnClickListener {
                this@SmartphoneClassFragment.context?.let {
                    val f = getFragmentByTag("EvaluationsFragmentSmartphone")
                    selectOption(it,f)
                }
            }

            tvBiblioteca.setOnClickListener {
                this@SmartphoneClassFragment.context?.let {
                    val f = getFragmentByTag("LibraryFragmentSmartphone")
                    selectOption(it,f)
                }
            }

            ivSettings.setOnClickListener {


               // Toggles the end drawer. Before opening, the finder is hidden, and the drawer
               // listener shows it again on close.
               if(drMainMenu.isDrawerOpen(GravityCompat.END)){
                   drMainMenu.closeDrawer(GravityCompat.END)

               }else{
                   (activity as SmartphoneActivity?)?.let {
                       it.showFinder(false)
                   }
                   drMainMenu.openDrawer(GravityCompat.END)
               }

            }

        }
    }

    /**
     * The fragment argument only chooses the branch, and the instance shown is looked up again by
     * tag. A null or unknown fragment leaves every section hidden. In each branch the subject is
     * pushed before the show is committed, then the tab is highlighted, selectedSection is updated
     * and the section's own activation call runs. The library branch gets no subject.
     */
    private fun selectOption(context: Context, fragment: Fragment?){

        // Hiding everything first ensures that only the section shown below is visible.
        unSelectAll()
        val binding = classesSmartphoneFragmentBinding
        when(fragment){
            is LibraryFragmentSmartphone ->{
                getFragmentByTag("LibraryFragmentSmartphone")?.let {
                    childFragmentManager.beginTransaction().show(it).commit()

                    setBackgroundAndTextColor(context,binding.tvBiblioteca)
                    selectedSection = (it as? ClassSectionListener)
                    ((it) as? LibraryFragmentSmartphone)?.activar()
                }

            }

            is EvaluationsFragmentSmartphone -> {
                getFragmentByTag("EvaluationsFragmentSmartphone")?.let {
                    selectedSubject?.let { subject ->
                        ((it) as? EvaluationsFragmentSmartphone)?.selectCronoSubject(subject)
                    }
                    childFragmentManager.beginTransaction().show(it).commit()

                    setBackgroundAndTextColor(context,binding.tvEvaluaciones)
                    selectedSection = (it as? ClassSectionListener)
                    ((it) as? EvaluationsFragmentSmartphone)?.turnOn()
                }

            }

            is ActivitiesFragmentSmartphone ->{
                getFragmentByTag("ActivitiesFragmentSmartphone")?.let {
                    selectedSubject?.let { subject ->
                        ((it) as? ActivitiesFragmentSmartphone)?.setSubjectSelected(subject)
                    }
                    childFragmentManager.beginTransaction().show(it).commit()

                    setBackgroundAndTextColor(context,binding.tvActividades)
                    selectedSection = (it as? ClassSectionListener)
                    ((it) as? ActivitiesFragmentSmartphone)?.let {
                        it.activate()
                    }
                }

            }

            is ProjectsFragmentSmartphone -> {
                getFragmentByTag("ProjectsFragmentSmartphone")?.let {
                    selectedSubject?.let { subject ->
                        ((it) as? ProjectsFragmentSmartphone)?.setSelectedSubject(subject)
                    }
                    childFragmentManager.beginTransaction().show(it).commit()

                    setBackgroundAndTextColor(context,binding.tvProyectos)
                    selectedSection = (it as? ClassSectionListener)
                    ((it) as? ProjectsFragmentSmartphone)?.let { fragment ->
                        fragment.loadFilter()
                    }
                }
            }
        }

    }

    /**
     * Marks a tab as active. unSelectAll resets it to a transparent background and white text.
     */
    private fun setBackgroundAndTextColor(context: Context,textView: TextView){
        textView.setBackgroundResource(R.drawable.ic_bg_tab_clases_on)

        textView.setTextColor(ContextCompat.
                getColor(context,R.color.text_background_tabs))
    }

    private fun unSelectAll(){

        // Each section is hidden in its own committed transaction.
        fragmentMap.values.forEachIndexed { _, fragment ->

            if(fragment != null ) {
                childFragmentManager.beginTransaction().hide(fragment).commit()
            }

        }

        val binding = classesSmartphoneFragmentBinding
        setTextViewCategoriesBackground(binding)
        // Without a context the backgrounds are reset but the text colors are not.
        this.context?.let {
            setCategoriesTextViewColor(binding,it)
        }
    }

    private fun setCategoriesTextViewColor(binding: FragmentClasesSmartphoneBinding, context: Context){
        binding.apply {
            tvProyectos.setTextColor(ContextCompat.getColor(context,R.color.white))
            tvActividades.setTextColor(ContextCompat.getColor(context,R.color.white))
            tvEvaluaciones.setTextColor(ContextCompat.getColor(context,R.color.white))
            tvBiblioteca.setTextColor(ContextCompat.getColor(context,R.color.white))
        }
    }

    private fun setTextViewCategoriesBackground(binding: FragmentClasesSmartphoneBinding){
        binding.apply {
            tvProyectos.setBackgroundResource(R.color.transparent)
            tvActividades.setBackgroundResource(R.color.transparent)
            tvEvaluaciones.setBackgroundResource(R.color.transparent)
            tvBiblioteca.setBackgroundResource(R.color.transparent)
        }
    }


    /**
     * Stores into the same field as setCronoClassList.
     */
    fun setClases(cronoClassList: List<CronoClass>?){
        this.cronoClassList = cronoClassList
    }

    /**
     * When this is called from newInstance, selectedSection is still null, so no section is
     * notified. Later calls notify only the current section.
     */
    fun setClaseSelected(cronoClassSelected: CronoClass){
        this.cronoClassSelected = cronoClassSelected

        selectedSection?.let {
            it.onNewClassSelected(cronoClassSelected)
        }
    }

    fun setCronoClassList(cronoClassList: List<CronoClass>?){
        this.cronoClassList = cronoClassList
    }

    /**
     * Read only while the view is set up, so calling this afterwards does not switch the visible
     * section.
     */
    fun setSelectionSeccion(selectionSeccion:Int){
        selection = selectionSeccion
    }

    /**
     * removeAllViews runs first so the filter container holds only the latest view. A view still
     * held by a container of an earlier view of this screen is taken out of it, because Android's
     * addView throws if the view already has a parent.
     */
    override fun cargarFiltro(view: View) {
        val binding = classesSmartphoneFragmentBinding
        binding.flFilterSmartphone.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        binding.flFilterSmartphone.addView(view)
    }

    override fun setTextFilter(text: String) {
        val binding = classesSmartphoneFragmentBinding
        // Sets the label of the drawer's filter header.
        binding.tvFilterRightSeleccionAsignaturas.text = text
    }

    override fun onClickLastNewTask() {
        // Recounts over the task list loaded in onViewCreated, so only changes in isNewTask show
        // up here.
        showNewTaskIndicator()
    }

    /**
     * The badge is shown when at least one task counts as new. For example, 3 tasks with 1 new
     * give a count of 1 and the badge shows, while an empty list hides it.
     */
    private fun showNewTaskIndicator() {
        var taskListSize = 0
        for (task in taskList) {
            if (CronoContent.sharedInstance().isNewTask(task)) {
                taskListSize++
            }
        }
        val binding = classesSmartphoneFragmentBinding
        if (taskListSize > 0) {
            binding.fragmentClasesSmartphoneImgNewActivities.show()
        } else {
            binding.fragmentClasesSmartphoneImgNewActivities.hide()
        }
    }

}
