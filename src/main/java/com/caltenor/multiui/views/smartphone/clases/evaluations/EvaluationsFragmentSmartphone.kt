/*
 * Shows a class's evaluations on a phone, split into past, today and this-week sections, and
 * filtered by a list of subjects that the host screen displays. onCreateView builds the three
 * section views and the subject filter, then selects the "all" pseudo-subject so every subject
 * starts checked. Each filter change or class change calls loadEvaluations, which reads tasks from
 * the selected class and spreads them over the sections by delivery date. The selected class is
 * kept in the companion object, so every instance of this fragment reads the same value. turnOn
 * can be called before the view exists; it is then deferred until onCreateView finishes.
 */
package com.caltenor.multiui.views.smartphone.clases.evaluations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentEvaluacionesSmartphoneBinding
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.smartphone.clases.ClaseSmartphoneInterface
import com.caltenor.multiui.views.smartphone.clases.ISetSmartphoneClass
import com.caltenor.multiui.views.smartphone.clases.evaluations.adapter.EvaluationsSubjectListAdapterSmartphone
import com.caltenor.multiui.views.tablet.common.dialog.ToastDialog
import java.util.Calendar
import java.util.Date

class EvaluationsFragmentSmartphone : Fragment(), ClassSectionListener, ClassHelperInterface,
    ISetSmartphoneClass {

    /**
     * Host callbacks that receive the filter list and its label; set through
     * setSmartphoneClassInterface and null until then, in which case turnOn does nothing visible.
     */
    private var classSmartphoneInterface: ClaseSmartphoneInterface? = null
    private val resourcesUtils = ResourcesUtils()

    /**
     * The three section views are created in loadValues, added to llEvaluaciones in that order,
     * and nulled in onDestroyView.
     */
    private var pastEvaluationsView: EvaluationsViewSmartphone? = null
    private var todayEvaluationsView: EvaluationsViewSmartphone? = null
    private var thisWeekEvaluationsView: EvaluationsViewSmartphone? = null
    private var evaluationsSubjectListAdapterSmartphone: EvaluationsSubjectListAdapterSmartphone? =
        null

    private var binding: FragmentEvaluacionesSmartphoneBinding? = null

    /**
     * Filter entries: index 0 is always the "all" pseudo-subject, followed by clones of the
     * selected class's subjects; isSelected on each entry drives loadEvaluations.
     */
    private var cronoSubjects: ArrayList<CronoSubject>? = null
    /**
     * ListView built in onCreateView and handed to the host by turnOn, so the filter is shown
     * outside this fragment's own layout.
     */
    private var filterList: ListView? = null

    /**
     * pendingStarted records a turnOn call made before onCreateView; started becomes true only
     * once the view and filter are built.
     */
    private var pendingStarted: Boolean = false
    private var started: Boolean = false

    private var cronoSubjectEach: CronoSubject? = null
    private var cronoSubjectSelected: CronoSubject? = null


    companion object {
        private const val DETAIL_DIALOG_TAG = "evaluationDetailDialogSmartphoneTag"
        /**
         * Lives in the companion, so it outlives any single fragment instance and is shared by all
         * of them.
         */
        private var cronoClassSelected: CronoClass? = null

        fun newInstance(): EvaluationsFragmentSmartphone {
            val evaluationsSmartphone = EvaluationsFragmentSmartphone()
            evaluationsSmartphone.arguments = Bundle()
            return evaluationsSmartphone
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Order matters: section views must exist before selectCronoSubject triggers
        // loadEvaluations, and the adapter must exist so the "all" branch with
        // notifyDataSetChanged is taken.
        binding = FragmentEvaluacionesSmartphoneBinding.inflate(inflater, container, false)
        filterList = ListView(context)
        loadValues()
        loadCronoSubjectsInit()
        selectCronoSubject(cronoSubjectEach)
        started = true
        // Replays a turnOn call that arrived before the filter list existed.
        if (pendingStarted) {
            turnOn()
        }

        return binding?.root
    }

    /**
     * Safe to call at any time: before onCreateView it only sets pendingStarted, and onCreateView
     * calls it again once started is true.
     */
    fun turnOn() {
        if (this.started) {
            classSmartphoneInterface?.cargarFiltro(filterList)
            classSmartphoneInterface?.setTextFilter(
                LanguageManager.sharedInstance().localize(R.string.filter_right_smartphone)
            )
            pendingStarted = false
        } else {
            pendingStarted = true
        }
    }

    private fun loadValues() {
        pastEvaluationsView = EvaluationsViewSmartphone(requireContext())
        todayEvaluationsView = EvaluationsViewSmartphone(requireContext())
        thisWeekEvaluationsView = EvaluationsViewSmartphone(requireContext())
        pastEvaluationsView?.classHelperInterface = this
        todayEvaluationsView?.classHelperInterface = this
        thisWeekEvaluationsView?.classHelperInterface = this
        pastEvaluationsView?.setTitle(LanguageManager.sharedInstance().localize(R.string.PAST))
        todayEvaluationsView?.setTitle(LanguageManager.sharedInstance().localize(R.string.TODAY))
        thisWeekEvaluationsView?.setTitle(
            LanguageManager.sharedInstance().localize(R.string.THIS_WEEK)
        )
        binding?.tvNotEvalutions?.text =
            LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_EVALUATIONS)

        binding?.llEvaluaciones?.addView(pastEvaluationsView)
        binding?.llEvaluaciones?.addView(todayEvaluationsView)
        binding?.llEvaluaciones?.addView(thisWeekEvaluationsView)
    }

    /**
     * Rebuilds the filter from the current cronoClassSelected with every entry checked, and
     * replaces the adapter on filterList; callers must reload evaluations afterwards.
     */
    private fun loadCronoSubjectsInit() {
        // Pseudo-subject with identification -1 that stands for "all subjects"
        cronoSubjectEach = CronoSubject()
        cronoSubjectEach!!.identification = -1L
        cronoSubjectEach!!.name = LanguageManager.sharedInstance().localize(R.string.ALL)

        cronoSubjects = ArrayList<CronoSubject>()
        cronoSubjects!!.add(cronoSubjectEach!!)
        // Subjects are cloned, so toggling isSelected here leaves the class's own subject objects
        // unchanged.
        cronoSubjects!!.addAll(CronoSubject.cloneCronoSubjectList(cronoClassSelected?.subjects))

        for (cronoSubject in cronoSubjects!!) cronoSubject.isSelected = true
        this.evaluationsSubjectListAdapterSmartphone =
            EvaluationsSubjectListAdapterSmartphone(
                activity,
                cronoSubjects,
                object : EvaluationsSubjectListAdapterSmartphone.onInteractionCheckFilterSubject {
                    override fun onCheckedFilterSubject(
                        index: Int,
                        cronoSubjectsModified: ArrayList<CronoSubject>?
                    ) {
                        // The adapter passes its own list and the tapped index; the entry at that
                        // index is treated as the subject that changed.
                        val cronoSubject = cronoSubjectsModified!![index]
                        selectCronoSubject(cronoSubject)
                    }
                })

        filterList?.adapter = this.evaluationsSubjectListAdapterSmartphone
    }

    override fun onDestroyView() {
        binding = null
        pastEvaluationsView = null
        todayEvaluationsView = null
        thisWeekEvaluationsView = null
        super.onDestroyView()
    }

    /**
     * With the -1 "all" entry, every entry copies its checked state; with a real subject, the
     * "all" entry is recomputed from the others. Both paths end in loadEvaluations.
     */
    fun selectCronoSubject(cronoSubject: CronoSubject?) {
        this.cronoSubjectSelected = cronoSubject
        if (this.evaluationsSubjectListAdapterSmartphone == null) {
            if (cronoSubject != null && cronoSubject.identification == -1L) {
                setSelectAllCronoObject(!cronoSubject.isSelected)
                loadEvaluations()
            }
        } else {
            if (cronoSubject != null && cronoSubject.identification == -1L) {
                setSelectAllCronoObject(cronoSubject.isSelected)
                this.evaluationsSubjectListAdapterSmartphone!!.notifyDataSetChanged()
                loadEvaluations()
            } else {
                // isEach starts true and turns false if the matched entry is unchecked or if any
                // real subject is checked.
                var isEach = true
                if (cronoSubjects != null) {
                    for (cronoSubjectItem in cronoSubjects!!) {
                        if (cronoSubject != null && cronoSubject.identification == cronoSubjectItem.identification) {
                            cronoSubjectItem.isSelected = cronoSubjectItem.isSelected
                            if (!cronoSubjectItem.isSelected) {
                                isEach = false
                            }
                        }
                        if (cronoSubjectItem.identification != -1L) if (cronoSubjectItem.isSelected) {
                            isEach = false
                        }
                    }
                }
                cronoSubjectEach!!.isSelected = isEach
                // Final rule: if the checked count equals size minus one, "all" is checked.
                // Example: three real subjects checked and "all" unchecked gives count 3 and size
                // 4, so "all" becomes checked.
                val countEach = cronoSubjects?.count { it.isSelected }
                if (countEach != null && countEach == cronoSubjects?.let { it.size - 1 }.orZero())
                    cronoSubjectEach!!.isSelected = true
                this.evaluationsSubjectListAdapterSmartphone!!.notifyDataSetChanged()
                loadEvaluations()
            }
        }
    }

    /**
     * Rebuilds all three sections from scratch on every call, reading tasks only for checked
     * filter entries, including the "all" entry's -1 identification.
     */
    private fun loadEvaluations() {
        val pastEvaluationsList = ArrayList<CronoTask>()
        val todayEvaluationsList = ArrayList<CronoTask>()
        val thisWeekEvaluationsList = ArrayList<CronoTask>()

        // Each task's date is compared against this single "now"; calendarEvaluation is reused for
        // each task, one after another.
        val nowDate = Date()
        nowDate.time = System.currentTimeMillis()
        val calendarNow = Calendar.getInstance()
        calendarNow.time = nowDate
        val calendarEvaluation = Calendar.getInstance()

        var existEvaluations = false
        if (cronoSubjects != null) {
            for (cronoSubject in cronoSubjects!!) {
                if (cronoSubject.isSelected) {
                    var evaluations: ArrayList<CronoTask>
                    try {
                        // If cronoClassSelected is null, or the result is not an ArrayList, the
                        // cast throws; the catch records it and treats that subject as having no
                        // tasks.
                        evaluations = cronoClassSelected?.getTasksForSubject(cronoSubject.identification) as ArrayList<CronoTask>
                        CrashlyticsManager.specificLog("CronoClass $cronoClassSelected")
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        evaluations = ArrayList()
                    }
                    // Set as soon as any checked subject has tasks, even if none of them falls
                    // into a section below.
                    if (!evaluations.isEmpty()) existEvaluations = true
                    for (evaluation in evaluations) {
                        // Tags each task object with the filter entry it was read for, so later
                        // readers such as the detail dialog see that subject.
                        evaluation.cronoSubject = cronoSubject
                        calendarEvaluation.time = evaluation.deliveryDate()
                        // Checks run in order today, this week, past, so a task matching more than
                        // one goes to the first; a task matching none is left out of every
                        // section.
                        when {
                            Utils.isForToday(calendarEvaluation, calendarNow) -> todayEvaluationsList.add(
                                evaluation
                            )
                            Utils.isForThisWeek(calendarEvaluation, calendarNow) -> thisWeekEvaluationsList.add(
                                evaluation
                            )
                            Utils.isForPast(calendarEvaluation, calendarNow) -> pastEvaluationsList.add(
                                evaluation
                            )
                        }
                    }
                }
            }
        }

        // With no tasks the sections keep their previous lists and only the visibility changes to
        // the empty-state layout.
        if (!existEvaluations) {
            binding?.rlSinEvaluaciones.show()
            binding?.svEvaluaciones.hide()
        } else {
            binding?.rlSinEvaluaciones.hide()
            binding?.svEvaluaciones.show()
            CronoTask.sortByEnDate(pastEvaluationsList, true)
            CronoTask.sortByEnDate(todayEvaluationsList, true)
            CronoTask.sortByEnDate(thisWeekEvaluationsList, true)
            pastEvaluationsView?.setCronoTaskList(pastEvaluationsList)
            todayEvaluationsView?.setCronoTaskList(todayEvaluationsList)
            thisWeekEvaluationsView?.setCronoTaskList(thisWeekEvaluationsList)
        }
    }

    /**
     * Applies one checked state to every entry, including the "all" entry at index 0.
     */
    private fun setSelectAllCronoObject(selectAll: Boolean) {
        if (cronoSubjects != null) {
            for (cronoSubject in cronoSubjects!!) {
                cronoSubject.isSelected = selectAll
            }
        }
    }

    /**
     * Stores the class in the shared companion field first, since loadCronoSubjectsInit reads its
     * subjects from there.
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        this.setSelectedClass(cronoClass)
        loadCronoSubjectsInit()
        loadEvaluations()
    }

    /**
     * Tasks open a detail dialog only when they carry learner evaluations; otherwise an
     * information toast is shown with 8000 as its last argument.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        if (element is CronoTask) {
            val evaluation = element
            if (evaluation.learnerEvaluations.size > 0) {
                val dialogFragment = EvaluationDetailDialogSmartphone.newInstance()
                dialogFragment.setEvaluationsList(evaluation)
                dialogFragment.show(childFragmentManager, DETAIL_DIALOG_TAG)

            } else {
                ToastDialog.showToast(
                    activity as AppCompatActivity?,
                    LanguageManager.sharedInstance().localize(R.string.INFORMATION),
                    LanguageManager.sharedInstance()
                        .localize(R.string.EVALUATIONS_WITHOUT_CALIFICATION),
                    ToastDialog.ToastType.info, 8000
                )
            }
        }
        // Resources are handled only when the host activity implements ElementClickListener; type
        // codes 9, 10 and 11 are opened here through resourcesUtils, and every other code is
        // passed to the activity.
        if (element is CronoResource) {
            if (activity is ElementClickListener) {
                val resource = element
                val typeFormatResourceFromMimeType = resource.typeFormatResourceFromMimeType
                when (typeFormatResourceFromMimeType) {
                    9, 10, 11 -> {
                        if (context != null) {
                            resourcesUtils.openWordFormatTypeFile(resource, requireContext())
                        }
                    }
                    else -> {
                        (activity as ElementClickListener).onElementClick(element, cronoProject)
                    }
                }
            }
        }
    }

    override fun getCronoClassSelected(): CronoClass? = cronoClassSelected

    override fun getCronoSubjectSelected(): CronoSubject? = cronoSubjectSelected

    /**
     * Called by the section views through ClassHelperInterface to collapse all three sections
     * together.
     */
    override fun collapseAll() {
        this.pastEvaluationsView?.collapse()
        this.todayEvaluationsView?.collapse()
        this.thisWeekEvaluationsView?.collapse()
    }

    /**
     * Writes the companion field, so the new class is seen by every instance of this fragment, not
     * only this one.
     */
    override fun setSelectedClass(cronoClassSelected: CronoClass?) {
        Companion.cronoClassSelected = cronoClassSelected
    }

    override fun setSmartphoneClassInterface(smartphoneClassInterface: ClaseSmartphoneInterface?) {
        this.classSmartphoneInterface = smartphoneClassInterface
    }
}
