/*
 * Shows the tasks of one selected class as a subject filter list beside an expandable list of date
 * groups. A host sets the class, and optionally a subject, through the setters. Then onCreateView
 * or onNewClassSelected builds the filter: the pseudo-entries "all" (id -1) and "non-evaluable"
 * (id -2) come first, followed by the class subjects that have tasks. Each tap goes through
 * selectCronoSubject, which keeps "all" consistent with the other entries and calls loadActivities
 * to rebuild the past, today, this-week and future groups. Tapping a task opens a detail dialog
 * that reads the class and subject back through ClassHelperInterface.
 */
package com.caltenor.multiui.views.tablet.common.clases.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentActivitiesBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.tablet.common.clases.activities.adapter.ActivitiesAdapter
import com.caltenor.multiui.views.tablet.common.clases.activities.contract.ILastNewTaskView
import com.caltenor.multiui.views.tablet.common.clases.activities.model.ActivitiesTask
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Serves as ClassSectionListener for class changes and element taps, and as ClassHelperInterface
 * for the detail dialog it opens.
 */
class ActivitiesFragment : Fragment(), ClassSectionListener, ClassHelperInterface {
    /**
     * Must be set before the view is created or refreshSelection runs; otherwise only the two
     * pseudo-entries appear in the filter.
     */
    private var cronoClassSelected: CronoClass? = null

    var adapter: ActivitiesAdapter? = null
    /**
     * Filter entries in display order: "all", "non-evaluable", then class subjects with at least
     * one task. Each loadCronoSubject call rebuilds this list with new objects.
     */
    private var cronoSubjects: ArrayList<CronoSubject> = ArrayList()
    /**
     * May come from an earlier list, so it is matched against cronoSubjects by identification, not
     * by reference.
     */
    private var cronoSubjectSelected: CronoSubject? = null
    /**
     * Pseudo-entry with id -1; its flag tracks whether every other entry is selected.
     */
    private var cronoSubjectTodas: CronoSubject? = null
    private var binding: FragmentActivitiesBinding? = null
    private var activitiesSubjectListAdapter: ActivitiesSubjectListAdapter? = null
    private var cronoTaskSelected: CronoTask? = null
    /**
     * Identification of the "all" pseudo-entry; selectCronoSubject compares against it to tell a
     * tap on "all" from a tap on a real entry.
     */
    private var number: Long = -1
    /**
     * Set once the view exists; refreshSelection does nothing before that.
     */
    private var iniciado = false
    private var lastTaskView: ILastNewTaskView? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentActivitiesBinding.inflate(LayoutInflater.from(context), container, false)
        // Builds the filter and, through selectCronoSubject, the task groups right away, so the
        // class must already be set.
        loadCronoSubject()
        iniciado = true
        return binding?.root
    }

    fun setLastTaskViewInterface(lastTaskView: ILastNewTaskView) {
        this.lastTaskView = lastTaskView
    }

    fun initRecycler(items: List<ActivitiesTask>) {
        // The adapter starts empty and gets its items afterwards. The row callback passes back the
        // tapped group position, its child list and its arrow, which setPosition scrolls to and
        // toggles.
        adapter = ActivitiesAdapter(ArrayList(), this, lastTaskView) { position, rvChilldren, ivExpandButton ->
            this.setPosition(
                position,
                rvChilldren,
                ivExpandButton
            )
        }
        adapter!!.items = items
        binding?.rlActivities?.adapter = adapter
    }

    fun loadLenguaje() {
        binding?.tvNotActivities?.text = LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_ACTIVITIES)
    }

    /**
     * Rebuilds the filter from cronoClassSelected, restores the earlier selection, then loads the
     * task groups through selectCronoSubject.
     */
    fun loadCronoSubject() {
        cronoSubjects = ArrayList()
        cronoSubjectTodas = CronoSubject()
        cronoSubjectTodas!!.identification = -1L
        cronoSubjectTodas!!.name = LanguageManager.sharedInstance().localize(R.string.ALL)
        val noevaluable = CronoSubject()
        noevaluable.identification = -2L
        noevaluable.name = LanguageManager.sharedInstance().localize(R.string.NOEVALUABLE)
        cronoSubjects.add(cronoSubjectTodas!!)
        cronoSubjects.add(noevaluable)
        val subjects = CronoSubject.cloneCronoSubjectList(cronoClassSelected?.subjects)

        for (i in subjects.indices) {
            val subject = subjects[i]
            val tasksForSubject = cronoClassSelected?.getTasksForSubject(subject.identification)
            // Subjects with no tasks are left out; with a null class none are added.
            if (cronoClassSelected != null && tasksForSubject != null && !tasksForSubject.isEmpty()) {
                cronoSubjects.add(subject)
            }
        }
        // Stays null when the binding is gone, for example after onDestroyView, so the list setup
        // that follows does nothing.
        activitiesSubjectListAdapter = binding?.let { binding?.lvActividades?.let { it1 ->
            ActivitiesSubjectListAdapter(it1,
                cronoSubjects
            )
        } }
        binding?.lvActividades?.setAdapter(activitiesSubjectListAdapter)
        // Together with clipChildren, this lets rows draw outside their bounds; the scroll
        // listener then invalidates each visible child on every scroll so the overflow is redrawn.
        binding?.lvActividades?.clipToPadding = false
        // Disable children from being clipped.
        binding?.lvActividades?.clipChildren = false
        binding?.lvActividades?.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(absListView: AbsListView, i: Int) {}
            override fun onScroll(
                absListView: AbsListView,
                i: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Loop for each child visible on the screen.
                for (i in 0 until (if (binding!=null) binding!!.lvActividades?.childCount ?: 0 else 0)) {
                    // Invalidate the view. This tells Android we now
                    // want to redraw the view on the next frame refresh.
                    binding!!.lvActividades?.getChildAt(i)?.invalidate()
                }
            }
        })

        binding?.let { binding?.lvActividades?.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, _, i, _ ->
                val cronoSubject = adapterView.getItemAtPosition(i) as CronoSubject
                // Flips the tapped entry before passing it on. For example, tapping a selected
                // "all" yields false, and selectCronoSubject then clears every entry.
                val select = !cronoSubject.isSelected
                cronoSubject.isSelected = select
                selectCronoSubject(cronoSubject)
            } }
        // With no earlier choice, every entry starts selected. Otherwise all entries are cleared
        // and the earlier subject is flagged; selectCronoSubject copies that flag to the entry
        // with the same id in the new list. An earlier "all" selects everything again.
        if (cronoSubjectSelected == null) {
            setSelectAllCronoObject(true)
            selectCronoSubject(cronoSubjectTodas)
        } else {
            setSelectAllCronoObject(false)
            cronoSubjectSelected!!.isSelected = true
            selectCronoSubject(cronoSubjectSelected)
        }
    }

    fun selectCronoSubject(cronoSubject: CronoSubject?) {
        cronoSubjectSelected = cronoSubject
        // A tap on "all" sets every entry to its flag and returns early, skipping the stats
        // tracking below.
        if (cronoSubject != null && cronoSubject.identification == number) {
            setSelectAllCronoObject(cronoSubject.isSelected)
            activitiesSubjectListAdapter?.notifyDataSetChanged()
            loadActivities()
            return
        }
        // Example: with entries all, non-evaluable, A and B, deselecting B makes allSelected
        // false, so "all" is unchecked. Reselecting B leaves all three real entries true and
        // checks "all" again. The "all" entry itself is skipped in this check.
        var allSelected = true
        for (subjectSelected in cronoSubjects) {
            if (cronoSubject != null && cronoSubject.identification == subjectSelected.identification) {
                subjectSelected.isSelected = cronoSubject.isSelected
            }
            if (subjectSelected.identification != number) {
                if (!subjectSelected.isSelected) {
                    allSelected = false
                }
            }
        }
        if (allSelected) {
            cronoSubjectTodas?.isSelected = true
        } else {
            cronoSubjectTodas?.isSelected = false
        }
        // Redraws the filter with the new flags before the groups are rebuilt.
        activitiesSubjectListAdapter?.notifyDataSetInvalidated()
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Actividades", "/Filtro", cronoSubjectSelected?.name, true))
        loadActivities()
    }

    /**
     * Only stores the subject; it takes effect at the next loadCronoSubject.
     */
    fun setCronoSubjectSelected(cronoSubjectSelected: CronoSubject?) {
        this.cronoSubjectSelected = cronoSubjectSelected
    }

    fun refreshSelection() {
        if (!iniciado) {
            return
        }
        loadCronoSubject()
    }

    /**
     * Collects the tasks of every selected entry into four date buckets, then shows either the
     * groups or the empty state.
     */
    private fun loadActivities() {
        val activities: ArrayList<ActivitiesTask> = ArrayList()
        val past = ArrayList<CronoTask>()
        val today = ArrayList<CronoTask>()
        val weak = ArrayList<CronoTask>()
        val future = ArrayList<CronoTask>()
        // Both calendars are reused: currentCalendar holds the current time, and
        // expirationCalendar is reset for each task.
        val current = Date()
        current.time = System.currentTimeMillis()
        val currentCalendar = Calendar.getInstance()
        currentCalendar.time = current
        val expirationCalendar = Calendar.getInstance()
        // Set when any entry has tasks, selected or not. Deselecting every entry therefore shows
        // empty groups rather than the empty message.
        var hayActividades = false
        for (i in cronoSubjects.indices) {
            val cronoSubject = cronoSubjects[i]
            val tasksPerClass: ArrayList<CronoTask>
            // The non-evaluable entry takes tasks by type from the whole class and is given the
            // app's gray color.
            if (cronoSubject.identification == -2L) {
                val colorInt = ContextCompat.getColor(requireContext(), R.color.gray)
                // Masks off the alpha byte to get six hex digits; for example, 0xFF808080 gives
                // "#808080".
                cronoSubject.color = String.format("#%06X", 0xFFFFFF and colorInt)
                tasksPerClass = cronoClassSelected?.getTasksForType(CronoTask.TypeTask.NOEVALUABLE, cronoClassSelected?.tasks)
                    ?: ArrayList()
            } else {
                // Every other entry, including "all", looks up tasks by its own identification.
                tasksPerClass = CronoTask.cloneCronoTaskList(cronoClassSelected?.getTasksForSubject(cronoSubject.identification))
            }
            if (tasksPerClass.isNotEmpty()) {
                hayActividades = true
            }
            if (cronoSubject.isSelected) {
                val numTasks = tasksPerClass.size
                for (j in 0 until numTasks) {
                    val cronoTask = tasksPerClass[j]
                    // Links each task to the entry it is listed under, which carries the color set
                    // above for non-evaluable tasks.
                    cronoTask.cronoSubject = cronoSubject
                    expirationCalendar.time = (cronoTask.deliveryDate())
                    // The first matching check wins, so a task due today goes only into today even
                    // if it also falls in this week. A task that matches none of the checks is
                    // dropped.
                    if (Utils.isForToday(expirationCalendar, currentCalendar)) {
                        today.add(cronoTask)
                    } else if (Utils.isForThisWeek(expirationCalendar, currentCalendar)) {
                        weak.add(cronoTask)
                    } else if (Utils.isForFuture(expirationCalendar, currentCalendar)) {
                        future.add(cronoTask)
                    } else if (Utils.isForPast(expirationCalendar, currentCalendar)) {
                        past.add(cronoTask)
                    }
                }
            }
        }
        // Groups are always built in the order past, today, this week, future, even when empty.
        val pastTask = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.PAST).toString(), past)
        val todayTask = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.TODAY).toString(), today)
        val weakTask = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.THIS_WEEK).toString(), weak)
        val futureTask = ActivitiesTask(LanguageManager.sharedInstance().localize(R.string.FUTURE).toString(), future)

        activities.add(pastTask);
        activities.add(todayTask);
        activities.add(weakTask);
        activities.add(futureTask);

        // The empty message replaces the list only when no entry has any tasks.
        if (!hayActividades) {
            binding?.cvActividades?.hide()
            binding?.llEmpty?.show()
            loadLenguaje()
        } else {
            binding?.cvActividades?.show()
            binding?.llEmpty?.hide()
            // Each bucket is sorted by end date before a new adapter is built.
            CronoTask.sortByEnDate(past, true)
            CronoTask.sortByEnDate(today, true)
            CronoTask.sortByEnDate(weak, true)
            CronoTask.sortByEnDate(future, true)
            initRecycler(activities)
        }
    }

    /**
     * Used for "all" taps and when restoring a selection; it does not notify the adapter.
     */
    fun setSelectAllCronoObject(select: Boolean) {
        for (cronoSubject in cronoSubjects) {
            cronoSubject.isSelected = select
        }
    }

    /**
     * Only stores the class; call refreshSelection or onNewClassSelected to show it.
     */
    fun setSelectedClass(cronoClassSelected: CronoClass?) {
        this.cronoClassSelected = cronoClassSelected
    }

    fun setCronoTaskSelected(cronoTaskSelected: CronoTask?) {
        this.cronoTaskSelected = cronoTaskSelected
    }

    /**
     * A null class keeps the current one. Subject and task choices are cleared, so the class
     * reloads with everything selected.
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        if (cronoClass != null) {
            setSelectedClass(cronoClass)
        }
        cronoSubjectSelected = null
        cronoTaskSelected = null
        loadCronoSubject()
        loadActivities()
    }

    /**
     * Tasks open a detail dialog that points back to this fragment. Resources are passed on only
     * when the host activity implements ElementClickListener; otherwise they are ignored.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        if (element is CronoTask) {
            CronoManagerStats.sharedInstance().trackAppUsageWithMessage(CronoManagerStats.sharedInstance().formatMessage("Actividades", "/VistaActividades", element.name, true))
            val activityFragment = ActivityDetailDialog.newInstance()
            activityFragment.setClassHelperInterface(this)
            activityFragment.setCronoTask(element)
            activityFragment.show(requireActivity().supportFragmentManager, "")
        }
        if (element is CronoResource && activity != null && activity is ElementClickListener) {
            (activity as ElementClickListener).onElementClick(element, cronoProject)
        }
    }

    override fun collapseAll() {
    }

    /**
     * Read by the detail dialog through ClassHelperInterface.
     */
    override fun getCronoClassSelected(): CronoClass? {
        return cronoClassSelected
    }

    override fun getCronoSubjectSelected(): CronoSubject? {
        return cronoSubjectSelected
    }

    /**
     * Scrolls the group into view, then toggles its child list.
     */
    fun setPosition(position: Int, rvChilldren: View, ivExpandButton: View) {
        binding?.rlActivities?.scrollToPosition(position)
        expand(rvChilldren, ivExpandButton)
    }

    /**
     * Flips the arrow with rotationX: 180 degrees while the child list is open, 0 when it is
     * closed.
     */
    fun expand(rvChilldren: View, row: View) {
        if (rvChilldren.visibility == View.VISIBLE) {
            rvChilldren.hide()
            row.rotationX = 0f
            row.animate()
        } else {
            rvChilldren.show()
            row.rotationX = 180f
            row.animate()
        }
    }
    /**
     * Every binding access above is null-safe, so calls that arrive after the view is gone have no
     * visible effect.
     */
    override fun onDestroyView() {
        binding = null
        activitiesSubjectListAdapter = null
        super.onDestroyView()
    }
    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
    companion object {
        /**
         * The arguments bundle stays empty; the class and subject come in through the setters.
         */
        fun newInstance(): ActivitiesFragment {
            val fragment = ActivitiesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
