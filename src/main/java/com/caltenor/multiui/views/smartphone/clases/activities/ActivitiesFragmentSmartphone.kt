/*
 * Shows the tasks of the selected class in four sections: past, today, this week and future. A
 * subject filter list, which the parent class screen displays, decides which tasks appear. That
 * list holds two pseudo-subjects, All (-1) and no-evaluable (-2), ahead of the class subjects, and
 * their isSelected flags decide which tasks are loaded. onCreateView builds the layout, the
 * sections and the filter, then selects All, which triggers the first task load. Each later filter
 * tap or class change rebuilds the sections through loadActivities, while activate() hands the
 * filter to the parent and is deferred until the view exists.
 */
package com.caltenor.multiui.views.smartphone.clases.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentActividadesSmartphoneBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.utils.Utils
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.smartphone.SmartphoneActivity
import com.caltenor.multiui.views.smartphone.clases.ClaseSmartphoneInterface
import com.caltenor.multiui.views.smartphone.clases.ISetSmartphoneClass
import com.caltenor.multiui.views.smartphone.clases.activities.adapter.ActivitiesSubjectListAdapterSmartphone
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import java.util.Calendar
import java.util.Date

/**
 * These values equal the identification literals -1 and -2 that loadCronoSubjectsInit gives the
 * All and no-evaluable pseudo-subjects.
 */
const val DEFAULT_SUBJECT_ID = -1L
const val EVALLUABLE_SUBJECT_ID = -2L

class ActivitiesFragmentSmartphone : Fragment(),
    ClassSectionListener,
    ClassHelperInterface, ISetSmartphoneClass {
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentActividadesSmartphoneBinding? = null
    //Crono objects
    private var cronoClassSelected: CronoClass? = null
    private var cronoSubjects: ArrayList<CronoSubject>? = null
    private var cronoSubjectAll: CronoSubject? = null
    private var cronoSubjectNoEvaluable: CronoSubject? = null
    private var cronoSubjectSelected: CronoSubject? = null
    //Adapters
    private var activitiesSubjectListAdapterSmartphone: ActivitiesSubjectListAdapterSmartphone? =
        null

    //Views
    private var pastActivitiesView: ActivitiesViewSmartphone? = null
    private var todayActivitiesView: ActivitiesViewSmartphone? = null
    private var thisWeekActivitiesView: ActivitiesViewSmartphone? = null
    private var futureActivitiesView: ActivitiesViewSmartphone? = null
    /**
     * Created in onCreateView and handed to the parent through activate(). It receives a new
     * adapter whenever the subject list is rebuilt.
     */
    private var filterList: ListView? = null
    private var claseSmartphoneInterface: ClaseSmartphoneInterface? = null
    /**
     * started records that onCreateView has run, and pendingActivated remembers an activate() call
     * that came before it so that onCreateView can replay it.
     */
    private var started = false
    private var pendingActivated = false
    private var lastNewTaskView: ILastNewTaskView? = null

    private val resourcesUtils = ResourcesUtils()
    /**
     * Requires binding to be set, because the four sections are added to its container in the
     * order past, today, this week, future. Each section gets this fragment as its
     * ClassHelperInterface, which lets an expanding section collapse the others through
     * collapseAll.
     */
    private fun loadValues() {
        context?.let { ctx ->
            pastActivitiesView = ActivitiesViewSmartphone(ctx)
            todayActivitiesView = ActivitiesViewSmartphone(ctx)
            thisWeekActivitiesView = ActivitiesViewSmartphone(ctx)
            futureActivitiesView = ActivitiesViewSmartphone(ctx)
        }
        pastActivitiesView?.classHelperInterface = this
        todayActivitiesView?.classHelperInterface = this
        thisWeekActivitiesView?.classHelperInterface = this
        futureActivitiesView?.classHelperInterface = this
        // lastNewTaskView must already be set, as newInstance does, because it is copied here only
        // once.
        pastActivitiesView?.lastNewTaskView = lastNewTaskView
        todayActivitiesView?.lastNewTaskView = lastNewTaskView
        thisWeekActivitiesView?.lastNewTaskView = lastNewTaskView
        futureActivitiesView?.lastNewTaskView = lastNewTaskView
        pastActivitiesView?.setTitle(LanguageManager.sharedInstance().localize(R.string.PAST))
        todayActivitiesView?.setTitle(LanguageManager.sharedInstance().localize(R.string.TODAY))
        thisWeekActivitiesView?.setTitle(LanguageManager.sharedInstance().localize(R.string.THIS_WEEK))
        futureActivitiesView?.setTitle(LanguageManager.sharedInstance().localize(R.string.FUTURE))
        binding?.fragmentActividadesSmartphoneContainerActivitiesContainer?.apply {
            addView(pastActivitiesView)
            addView(todayActivitiesView)
            addView(thisWeekActivitiesView)
            addView(futureActivitiesView)
        }

    }

    /**
     * Rebuilds the filter list from scratch in the order All, no-evaluable, then the selected
     * class's subjects. It marks every entry selected and attaches a new adapter to filterList.
     * With no class selected, the list holds only the two pseudo-subjects.
     */
    private fun loadCronoSubjectsInit() {
        //Set ALL subjects &  NoEvaluable subject (identification -1 = all, -2 = not evaluable)
        cronoSubjectAll = CronoSubject()
        cronoSubjectNoEvaluable = CronoSubject()
        cronoSubjects = ArrayList()
        cronoSubjectAll?.apply {
            setIdentification(-1L)
            setName(LanguageManager.sharedInstance().localize(R.string.ALL))
        }
        cronoSubjectNoEvaluable?.apply {
            setIdentification(-2L)
            setName(LanguageManager.sharedInstance().localize(R.string.NOEVALUABLE))
        }

        cronoSubjectAll?.let {
            cronoSubjects?.add(it)
        }
        cronoSubjectNoEvaluable?.let {
            cronoSubjects?.add(it)
            cronoSubjects?.addAll(CronoSubject.cloneCronoSubjectList(cronoClassSelected?.subjects ?: ArrayList()))
        }
        cronoSubjects?.forEach { it.isSelected = true }
        // cronoSubjects was assigned just above, so the emptyList fallback, which would fail the
        // ArrayList cast, is not reached.
        activitiesSubjectListAdapterSmartphone = ActivitiesSubjectListAdapterSmartphone((cronoSubjects ?: emptyList()) as ArrayList<CronoSubject>){ i, items->
            selectCronoSubject(items[i])
        }
        filterList?.adapter = activitiesSubjectListAdapterSmartphone
    }

    /**
     * Collects the tasks for each selected filter entry, sorts each bucket and pushes the buckets
     * into the four section views. A task goes to the first bucket whose check matches, tested in
     * the order today, this week, future, past. So a task due today never also lands in this week,
     * and a task matching none of the checks is dropped.
     */
    private fun loadActivities() {
        //Activities list to activities view
        val pastActivities = ArrayList<CronoTask>()
        val todayActivities = ArrayList<CronoTask>()
        val thisWeekActivities = ArrayList<CronoTask>()
        val futureActivities = ArrayList<CronoTask>()
        val dateToBase = Date()
        val calendarToBase = Calendar.getInstance()
        val calendarActivity = Calendar.getInstance()
        (calendarToBase).time = (dateToBase).also { it.time = System.currentTimeMillis() }
        var anyActivityFinded = false
        cronoSubjects?.iterator()?.forEach { cronoSubject ->
            if (cronoSubject.isSelected) {
                // The no-evaluable entry selects tasks of type NOEVALUABLE from all of the class's
                // tasks, instead of selecting by subject id.
                val isNoEvaluableFilter = cronoSubject.getIdentification() == -2L
                val auxList = if (!isNoEvaluableFilter) {
                    cronoClassSelected?.getTasksForSubject(cronoSubject.getIdentification())
                } else {
                    cronoClassSelected?.getTasksForType(CronoTask.TypeTask.NOEVALUABLE, cronoClassSelected?.tasks)
                }
                if (auxList?.isNotEmpty().isTrue()) {
                    // Set when any selected entry returned tasks, even if none of those tasks
                    // falls into a bucket.
                    anyActivityFinded = true
                }
                (0 until auxList?.size.orZero()).forEach { idx ->
                    val activity = auxList?.get(idx) ?: CronoTask()
                    // The task is tagged with the filter entry it was found under, so a
                    // no-evaluable task carries the no-evaluable pseudo-subject.
                    activity.cronoSubject = cronoSubject
                    calendarActivity.time = activity.deliveryDate()
                    if (Utils.isForToday(calendarActivity, calendarToBase)) {
                        todayActivities.add(activity)
                    } else if (Utils.isForThisWeek(calendarActivity, calendarToBase)) {
                        thisWeekActivities.add(activity)
                    } else if (Utils.isForFuture(calendarActivity, calendarToBase)) {
                        futureActivities.add(activity)
                    } else if (Utils.isForPast(calendarActivity, calendarToBase)) {
                        pastActivities.add(activity)
                    }
                }
            }
        }
        // When nothing is found, the empty label replaces the scroll view and the section views
        // keep their previous lists.
        if (!anyActivityFinded) {
            binding?.fragmentActividadesSmartphoneLabelNoActivities?.show()
            binding?.fragmentActividadesSmartphoneContainerActivitiesScrollView?.hide()
            return
        }
        binding?.fragmentActividadesSmartphoneLabelNoActivities?.hide()
        binding?.fragmentActividadesSmartphoneContainerActivitiesScrollView?.show()
        //Sort activities by date
        CronoTask.sortByEnDate(pastActivities, true)
        CronoTask.sortByEnDate(todayActivities, true)
        CronoTask.sortByEnDate(thisWeekActivities, true)
        CronoTask.sortByEnDate(futureActivities, true)
        //Activities to views
        pastActivitiesView?.setCronoTaskList(pastActivities)
        todayActivitiesView?.setCronoTaskList(todayActivities)
        thisWeekActivitiesView?.setCronoTaskList(thisWeekActivities)
        futureActivitiesView?.setCronoTaskList(futureActivities)
    }

    private fun setSelectAllCronoObject(selectAll: Boolean) {
        cronoSubjects?.forEach {
            it.isSelected = selectAll
        }

    }

    /**
     * Handles a tap on a filter entry and reloads the tasks. For All, its current flag is copied
     * to every entry. For any other entry, the All flag is recomputed from the other entries
     * before the adapter is refreshed.
     */
    private fun selectCronoSubject(cronoSubject: CronoSubject?) {
        cronoSubjectSelected = cronoSubject
        val isSelectedAllObject = cronoSubject != null && cronoSubject.getIdentification() == -1L
        // Reached only before loadCronoSubjectsInit has created the adapter. In that case a tap on
        // All flips every entry to the opposite of All's flag.
        if (activitiesSubjectListAdapterSmartphone == null) {
            if (isSelectedAllObject && cronoSubject != null) {
                setSelectAllCronoObject(!cronoSubject.isSelected)
                loadActivities()
                return
            }
            return
        }
        if (isSelectedAllObject && cronoSubject != null) {
            setSelectAllCronoObject(cronoSubject.isSelected)
            activitiesSubjectListAdapterSmartphone?.notifyDataSetChanged()
            loadActivities()
        } else {
            var isSelectedAll = true

            var totalSelected = 0
            cronoSubjects?.iterator()?.forEach {
                if (cronoSubject != null && cronoSubject.identification == it.identification) {
                    it.isSelected = it.isSelected
                    if (!it.isSelected) {
                        isSelectedAll = false
                    }
                }
                if (it.getIdentification() != -1L && it.isSelected) {
                    isSelectedAll = false
                }
            }
            cronoSubjectAll?.isSelected = isSelectedAll
            // Count the selected subjects (other than "all") up to the first unselected one
            for (index in cronoSubjects?.indices ?: 0.rangeTo(0)) {
                val subject = cronoSubjects?.get(index)
                if (subject?.getIdentification() != -1L) {
                    if (subject?.let { !it.isSelected }.isTrue()) {
                        break
                    }
                    totalSelected++
                }
            }
            cronoSubjects?.let {
                if (totalSelected == it.lastIndex) {
                    cronoSubjectAll?.isSelected = true
                }
            }
            activitiesSubjectListAdapterSmartphone?.notifyDataSetChanged()
            loadActivities()
        }
    }

    fun loadLanguage() {
        binding?.fragmentActividadesSmartphoneLabelNoActivities?.text =
            LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_ACTIVITIES)
    }

    /**
     * The order matters. binding must come before loadValues, which fills its container, and
     * filterList before loadCronoSubjectsInit, which sets its adapter. Selecting All loads the
     * first tasks, and started is set before a pending activate() is replayed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentActividadesSmartphoneBinding.inflate(inflater, container, false)
        filterList = ListView(context)
        loadValues()
        loadCronoSubjectsInit()
        selectCronoSubject(cronoSubjectAll)
        started = true
        if (pendingActivated) {
            activate()
        }
        loadLanguage()

        return binding?.root
    }

    /**
     * Requires the host to be a SmartphoneActivity, because the cast throws ClassCastException
     * otherwise.
     */
    override fun onResume() {
        super.onResume()
        (activity as SmartphoneActivity).showFinder(true)
    }

    fun setLastNewTaskView(lastNewTaskView: ILastNewTaskView?) {
        this.lastNewTaskView = lastNewTaskView
    }

    /**
     * Before onCreateView, nothing is sent and the call is recorded in pendingActivated.
     * Afterwards, the filter list and its localized label go to the parent interface, which must
     * be set through setSmartphoneClassInterface for anything to appear.
     */
    fun activate() {
        if (started) {
            claseSmartphoneInterface?.cargarFiltro(filterList)
            claseSmartphoneInterface?.setTextFilter(LanguageManager.sharedInstance().localize(R.string.filter_right_smartphone))
        }
        pendingActivated = !started
    }

    /**
     * Drops the binding and section views so they are not held past the view's lifetime. The next
     * onCreateView creates new ones.
     */
    override fun onDestroyView() {
        binding = null
        pastActivitiesView = null
        todayActivitiesView = null
        thisWeekActivitiesView = null
        futureActivitiesView = null
        super.onDestroyView()
    }

    /**
     * The filter is rebuilt with every entry selected, then the tasks are reloaded directly,
     * without going through selectCronoSubject.
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        setSelectedClass(cronoClass)
        loadCronoSubjectsInit()
        loadActivities()
    }

    /**
     * Tasks open a detail dialog in the child fragment manager after usage tracking. Resources are
     * handled only when the host activity implements ElementClickListener: format codes 9, 10 and
     * 11 are opened through ResourcesUtils, and any other format is passed on to the activity.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        val fragmentManager = childFragmentManager
        val dialog = ActivityDetailDialogSmartphone.newInstance()
        if (element is CronoTask) {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
                CronoManagerStats.sharedInstance().formatMessage("Actividades", "/VistaActividades", element.name, true)
            )
            dialog.setClassHelperInterface(this)
            dialog.setCronoTask(element)
            dialog.show(fragmentManager, "")
        }
        if (element is CronoResource) {
            if (activity is ElementClickListener) {
                val resourceFormat = element.typeFormatResourceFromMimeType
                if (9 == resourceFormat || 10 == resourceFormat || 11 == resourceFormat)
                    context?.let { resourcesUtils.openWordFormatTypeFile(element, it) }
                else
                    (activity as ElementClickListener).onElementClick(element, cronoProject)
            }
        }
    }

    override fun getCronoClassSelected(): CronoClass? {
        return cronoClassSelected
    }

    override fun getCronoSubjectSelected(): CronoSubject? {
        return cronoSubjectSelected
    }

    fun setSubjectSelected(cronoSubject: CronoSubject?) {
        cronoSubjectSelected = cronoSubject
    }

    override fun collapseAll() {
        pastActivitiesView?.collapse()
        todayActivitiesView?.collapse()
        thisWeekActivitiesView?.collapse()
        futureActivitiesView?.collapse()
    }

    //To set and get the class *****************************
    override fun setSelectedClass(cronoClassSelected: CronoClass?) {
        this.cronoClassSelected = cronoClassSelected
    }

    companion object {
        /**
         * The listener is stored in a field rather than in the arguments bundle, which stays
         * empty.
         */
        fun newInstance(lastNewTaskView: ILastNewTaskView?): ActivitiesFragmentSmartphone {
            val fragment = ActivitiesFragmentSmartphone()
            val arguments = Bundle()
            fragment.setLastNewTaskView(lastNewTaskView)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun setSmartphoneClassInterface(smartphoneClassInterface: ClaseSmartphoneInterface?) {
        this.claseSmartphoneInterface = smartphoneClassInterface
    }

}
