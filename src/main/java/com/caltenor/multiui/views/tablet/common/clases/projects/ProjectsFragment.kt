/*
 * Shows a class's subjects in a side list and, for the chosen subject, a grid of its projects
 * grouped by Ciclo, each project followed by its resources. A class or subject set from outside is
 * applied through selectSubject, which marks the chosen row, tells the host activity's class
 * fragment, and rebuilds the Groupie grid from that subject's cicloArrayList. Tapping a resource
 * leads to a cancel, download or error dialog, or opens the resource through the activity.
 * Download events from EventBus refresh the grid; the fragment listens only between onViewCreated
 * and onDestroyView.
 */
package com.caltenor.multiui.views.tablet.common.clases.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.isTrue
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.Ciclo
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.crono.synchronization.entities.processes.CronoSynchronizationUtil
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.databinding.FragmentProjectsBinding
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.utils.DownloadDialogUtils
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.ProjectsListener
import com.caltenor.multiui.views.common.clases.ClassHelperInterface
import com.caltenor.multiui.views.common.groupie.ResourceItem
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import com.caltenor.multiui.views.tablet.common.groupie.CicloItem
import com.caltenor.multiui.views.tablet.common.groupie.ProjectFooterItem
import com.caltenor.multiui.views.tablet.common.groupie.ProjectHeaderItem
import com.caltenor.multiui.views.tablet.common.groupie.ResourceEmptySpaceItem
import com.caltenor.multiui.views.tablet.common.groupie.TwoProjectsInColumnsGroup
import com.caltenor.multiui.views.tablet.kinder.KinderMainActivity
import com.caltenor.multiui.views.tablet.profesor.ProfesorMainActivity
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the list's ClassSectionListener and ProjectsListener, and as the ClassHelperInterface
 * that project dialogs use to read the selected class and subject.
 */
class ProjectsFragment : Fragment(), ClassSectionListener, ProjectsListener, ClassHelperInterface {

    /**
     * Set to null in onDestroyView, so the view helpers below do nothing once the view is gone.
     */
    private var binding: FragmentProjectsBinding? = null

    private var selectedSubject: CronoSubject? = null
    private var selectedClass: CronoClass? = null
    /**
     * Subjects shown in the side list; selectSubject writes each one's isSelected flag.
     */
    private var cronoSubjectList: List<CronoSubject>? = ArrayList()
    /**
     * Cleared at the end of every selectSubject call, so it only counts between setSelectedProject
     * and the next selection.
     */
    private var selectedProject: CronoProject? = null

    private var projectsSubjectListAdapter: ProjectsSubjectListAdapter? = null
    /**
     * Copied from the teacher activity in onViewCreated and reset to false after loadSubject's
     * later branches, so only the first load uses it.
     */
    private var isSchedule = false
    /**
     * Becomes true at the end of onViewCreated; refreshSelection does nothing before then.
     */
    private var iniciado = false

    private val groupAdapter by lazy {
        GroupAdapter<GroupieViewHolder>()
    }

    /**
     * Number of grid columns: 6, or 4 when the screen is narrower than SMALL_DISPLAY_WIDTH_DP.
     */
    private var resourceSpanSize = DEFAULT_RESOURCE_SPAN_SIZE


    companion object {
        const val ONE_COLUMN_SPAN_SIZE = 1
        const val DEFAULT_RESOURCE_SPAN_SIZE = 6
        const val SMALL_DISPLAY_RESOURCE_SPAN_SIZE = 4
        const val SMALL_DISPLAY_WIDTH_DP = 1024
        const val PROJECT_DETAIL_DIALOG_TAG = "projectDetailDialog"

        /**
         * Arguments is an empty Bundle; class and subject come in later through the setters or
         * onNewClassSelected.
         */
        fun newInstance(): ProjectsFragment {
            val fragment = ProjectsFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The teacher activity's static instance is read only outside kinder mode.
        if (!UnoiApplication.isKinder()) {
            isSchedule = ProfesorMainActivity.instance.isSchedule
        }
        // For example, screenWidthDp 800 is below 1024, so the grid uses 4 columns; at 1280 it
        // keeps 6.
        activity?.resources?.configuration?.let { configuration ->
            if (SMALL_DISPLAY_WIDTH_DP > configuration.screenWidthDp) {
                resourceSpanSize = SMALL_DISPLAY_RESOURCE_SPAN_SIZE
            }
        }
        // Order matters: the span size must be set before loadSubject builds the grid, and the
        // list adapter must exist so selectSubject can refresh it.
        loadLanguage()
        setupSubjectList()
        loadSubject()

        // Registered after the first build, so download events only refresh a grid that already
        // exists.
        EventBus.getDefault().register(this)
        this.iniciado = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the register call in onViewCreated so events stop reaching a fragment with no
        // view.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewClassSelected(cronoClass: CronoClass?) {
        setSelectedClass(cronoClass)
        // The first subject of the new class becomes the selection; a null class leaves the old
        // subject list in place but selects no subject.
        val subject = cronoClass?.subjects?.firstOrNull()
        this.selectedSubject = subject
        selectSubject(subject)
        setupSubjectList()
    }


    /**
     * Resources go to the activity if it implements ElementClickListener; projects open an
     * information dialog in this fragment's child manager.
     */
    override fun onElementClick(element: Any?, cronoProject: Any?) {
        if (element is CronoResource) {
            val listener = activity as? ElementClickListener
            listener?.onElementClick(element, cronoProject)
        }

        //Dialog with more info
        if (element is CronoProject) {
            val projectInformationDialog = ProjectInformationDialog.newInstance()
            // Passes this fragment so the dialog can reach getCronoClassSelected and
            // getCronoSubjectSelected.
            projectInformationDialog.setClassHelperInterface(this)
            projectInformationDialog.setCronoProject(element)
            projectInformationDialog.show(childFragmentManager, "")
        }
    }

    override fun getCronoClassSelected(): CronoClass? {
        return this.selectedClass
    }

    override fun getCronoSubjectSelected(): CronoSubject? {
        return this.selectedSubject
    }

    /******** Setters **********/

    fun setSelectedClass(newClassSelected: CronoClass?) {
        // A null class is ignored, keeping the previous class and subject list.
        if (newClassSelected != null) {
            this.selectedClass = newClassSelected
            this.cronoSubjectList = CronoSubject.cloneCronoSubjectList(newClassSelected.subjects)
        }
    }

    fun setSelectedSubject(cronoSubjectSelected: CronoSubject?) {
        this.selectedSubject = cronoSubjectSelected
    }

    fun setSelectedProject(cronoProjectSelected: CronoProject?) {
        this.selectedProject = cronoProjectSelected
    }

    /**
     * Rebuilds the list and reapplies the stored selection once the view is ready; before that,
     * onViewCreated applies the stored values itself.
     */
    fun refreshSelection() {
        if (this.iniciado) {
            this.setupSubjectList()
            this.loadSubject()
        }
    }

    /******** Vistas **********/

    private fun loadLanguage() {
        binding?.fragmentProjectsLabelNoProjects?.text = LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_PROJECTS)
    }

    private fun setupSubjectList() {
        val listView = binding?.fragmentProjectsListSubjects ?: return
        this.cronoSubjectList?.let {
            // A new adapter is made on every call, so the list always reflects the current
            // cronoSubjectList.
            projectsSubjectListAdapter = ProjectsSubjectListAdapter(listView as ListView, it, UnoiApplication.isKinder())
            listView.setAdapter(this.projectsSubjectListAdapter)

            listView.clipToPadding = false
            listView.clipChildren = false

            listView.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    // Forces each visible row to redraw on every scroll callback.
                    for (i in 0 until listView.childCount) {
                        listView.getChildAt(i).invalidate()
                    }
                }
            })

            // A tap on a subject row runs the same selectSubject path as a selection made from
            // outside.
            projectsSubjectListAdapter?.apply {
                setListener(object : ProjectsSubjectListAdapter.SubjectProjectsListAdapterListener {
                    override fun onClickSubjectProjectsListItem(cronoSubject: CronoSubject?) {
                        selectSubject(cronoSubject)
                    }
                })
            }
        }
    }

    // Función que carga la materia que se seleccionó en la vista anterior
    private fun loadSubject() {
        // With subjects available and nothing chosen yet, the first subject is taken unless the
        // teacher activity is in schedule mode.
        if (!this.cronoSubjectList.isNullOrEmpty() && this.selectedProject == null && this.selectedSubject == null) {
            if (!isSchedule) {
                selectSubject(cronoSubjectList?.get(0))
            } else {
                // selectedSubject is null in this branch, so no subject ends up selected.
                selectSubject(selectedSubject)
                isSchedule = false
            }
        } else {
            // Reapplies whatever subject was stored, including one set through setSelectedSubject
            // before the view existed.
            selectSubject(this.selectedSubject)
            isSchedule = false
        }
    }

    /**
     * Central selection path: stores the subject, tells the host's class fragment, marks list
     * rows, then shows the empty label or rebuilds the grid.
     */
    private fun selectSubject(cronoSubject: CronoSubject?) {
        this.selectedSubject = cronoSubject
        if (UnoiApplication.isKinder()){
            // Failures while reaching the activity's static instance or its fragment are sent to
            // Crashlytics and do not stop the rest of the selection.
            try {
                KinderMainActivity.instance.clasesKinderFragment.cronoSubjectSelected = cronoSubject
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }else{
            try {
                ProfesorMainActivity.instance.teacherClassFragment.cronoSubjectSelected = cronoSubject
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Rows are matched by identification, so only one subject is marked; a null subject marks
        // none.
        for (subject in (cronoSubjectList?: emptyList<CronoSubject>())) {
            val selected = (cronoSubject != null && cronoSubject.identification == subject.identification)
            subject.isSelected = selected
        }
        // Old project groups are removed before the new subject's grid is built, or before the
        // empty label is shown.
        groupAdapter.clear()
        projectsSubjectListAdapter?.notifyDataSetChanged()

        if (selectedSubject?.projects.isNullOrEmpty()) {
            binding?.fragmentProjectsLabelNoProjects?.show()
            binding?.fragmentProjectsRecyclerProjects?.hide()
        } else {
            binding?.fragmentProjectsLabelNoProjects?.hide()
            binding?.fragmentProjectsRecyclerProjects?.show()
            // The grid is rebuilt only when the subject has a cicloArrayList; otherwise it stays
            // cleared.
            cronoSubject?.cicloArrayList?.let{ initRecycler(it) }
        }

        // The subject list is hidden when no subject in it has any project.
        showRecyclerViewSubjects(this.cronoSubjectList?.any{ it.projects.isNullOrEmpty().not() })

        this.selectedProject = null
    }

    private fun showRecyclerViewSubjects(showRecyclerViewSubjects: Boolean?) {
        if (showRecyclerViewSubjects.isTrue()) {
            binding?.fragmentProjectsListSubjects?.show()
        } else {
            binding?.fragmentProjectsListSubjects?.hide()
        }
    }

    /******************************************
     ** **********Recycler Implementation**************
     ******************************************/

    private fun initRecycler(cicloArrayList: ArrayList<Ciclo>) {
        // The adapter's span count and span lookup are set before the layout manager uses them, so
        // each item's own span size decides its width.
        groupAdapter.setOnItemClickListener(onItemClickListener)
        groupAdapter.spanCount = resourceSpanSize
        val layoutManager =
            GridLayoutManager(context, groupAdapter.spanCount)
        layoutManager.spanSizeLookup = groupAdapter.spanSizeLookup

        binding?.fragmentProjectsRecyclerProjects?.apply {
            this.layoutManager = layoutManager
            this.adapter = groupAdapter
        }

        // The groups are handed over with updateAsync instead of being added one at a time.
        groupAdapter.updateAsync(generateGroupieGroups(cicloArrayList))
    }

    private fun generateGroupieGroups(cicloArrayList: ArrayList<Ciclo>):List<Group>{
        val groups = ArrayList<Group>()
        // Ciclos are ordered by the identification of their evaluation period; only the first one
        // starts expanded.
        cicloArrayList.sortedBy { it.cronoEvaluationPeriod.identification }.forEachIndexed { index, ciclo ->
            val expandableGroup = ExpandableGroup(
                CicloItem(ciclo.nombre!!)).apply {
                isExpanded = index == 0
            }

            // Projects inside a Ciclo are ordered by identification before pairing.
            val projectsSortedById =  ciclo.cronoProjectArrayList.sortedBy { project ->
                project.identification
            }

            // Two consecutive small projects share a row; otherwise each project gets its own section
            var i = 0
            while (i < projectsSortedById.size) {
                // With 6 columns the limit is 3: project sizes 2, 3, 5, 1 give a shared row for
                // the first two, then separate sections for 5 and for 1, since the last project
                // has no partner.
                if (i != projectsSortedById.size - 1
                    && resourceSpanSize / 2 >= projectsSortedById[i].allResourcesSize
                    && resourceSpanSize / 2 >= projectsSortedById[i + 1].allResourcesSize) {

                    expandableGroup.add(
                        TwoProjectsInColumnsGroup(
                            projectsSortedById[i], projectsSortedById[i + 1],
                            this, resourceSpanSize
                        )
                    )
                    // Skips the partner that was just placed in the shared row; the i++ below then
                    // moves past the pair.
                    i++
                } else {
                    expandableGroup.add(createProjectSection(projectsSortedById[i]))
                }
                i++
            }

            groups.add(expandableGroup)
        }

        return groups
    }

    /**
     * Builds one project block: a header, one item for each distinct resource in activityOrder,
     * padding to fill the row, and a footer.
     */
    private fun createProjectSection(project: CronoProject): Section {
        val section = Section()
        section.setHeader(
            ProjectHeaderItem(
                project,
                this,
                ONE_COLUMN_SPAN_SIZE
            )
        )

        val allResourcesFiltered = project.allResourcesFiltered
        // Duplicates are dropped after sorting, so each resource keeps its first position in
        // activityOrder.
        val distinctResourcesSorted = allResourcesFiltered.sortedBy{ it.activityOrder }.toSet()

        for (resource in distinctResourcesSorted) {
            section.add(
                ResourceItem(resource, resourceSpanSize,
                    ONE_COLUMN_SPAN_SIZE, R.color.resources_text
                )
            )
        }

        // Pad the last row of resources so the footer starts on a new row
        if(allResourcesFiltered.isEmpty()){
            // A project with no resources still gets a full-width empty row between its header and
            // footer.
            section.add(ResourceEmptySpaceItem(resourceSpanSize, 0, true))
        } else {
            val size = allResourcesFiltered.toSet().size
            // With 6 columns and 8 distinct resources, 8 % 6 = 2, so 4 empty cells are added; with
            // 12, the result is 6, a full row, and no padding is added.
            val emptySpaceSize = resourceSpanSize - size % resourceSpanSize
            if (resourceSpanSize != emptySpaceSize && emptySpaceSize != 0) {
                section.add(ResourceEmptySpaceItem(emptySpaceSize))
            }
        }

        section.setFooter(
            ProjectFooterItem(
                ONE_COLUMN_SPAN_SIZE
            )
        )

        return section
    }

    override fun onProjectMoreInfoClick(cronoProject: CronoProject) {
        showMoreInfoDialog(cronoProject)
    }

    override fun collapseAll() {
    }


    /******************************************
     ** *********Recycler item click listener**********
     ******************************************/

    private fun showMoreInfoDialog(cronoProject: CronoProject) {
        // This dialog is shown in the activity's fragment manager under a fixed tag and is not
        // given the ClassHelperInterface.
        ProjectInformationDialog.newInstance()
        .apply {
            setCronoProject(cronoProject)
        }.show(
            requireActivity().supportFragmentManager, PROJECT_DETAIL_DIALOG_TAG
        )
    }

    /**
     * Searches every Ciclo of the selected subject for the first project whose filtered resources
     * hold one with the same identification.
     */
    private fun findProjectOf(resource: CronoResource): CronoProject? {
        return selectedSubject?.cicloArrayList
            ?.flatMap { it.cronoProjectArrayList }
            ?.firstOrNull { project -> project.allResourcesFiltered.any { it.identification == resource.identification } }
    }

    /**
     * Checks in order: download in progress, not downloaded, downloaded but empty video, then
     * open; only the last path logs usage and calls the activity.
     */
    private val onItemClickListener = OnItemClickListener { item, view ->

        if (item is ResourceItem) {
            val resource = item.resource

            // A resource that is still downloading offers to cancel instead of opening.
            if (ManagerSingleDownloads.getShareInstance().isResourceDownloading(resource.identification)) {
                context?.let {
                    DownloadDialogUtils.showCancelDownloadDialog(item, it)
                }
                return@OnItemClickListener
            }

            val isResourceDownloaded = CronoSynchronizationUtil.isResourceDownloaded(resource)
            if (!isResourceDownloaded) {
                context?.let {
                    DownloadDialogUtils.showDownloadResourceDialog(resource, it)
                }
            } else if (resource.size.toInt() == 0 && resource.type?.type?.endsWith("Vídeo") == true) {
                // A downloaded resource whose size is 0 and whose type name ends in "Vídeo" shows
                // an error instead of opening.
                context?.let {
                    DownloadDialogUtils.showDownloadErrorDialog(it)
                }
            } else {

                // The project title comes from selectedProject or, since selectSubject clears it,
                // usually from findProjectOf.
                val message = CronoManagerStats.sharedInstance().formatMessage(
                    "Contenido",
                    "/AccesoAProyecto",
                    (this.selectedProject ?: findProjectOf(resource))?.title,
                    true
                )
                CronoManagerStats.sharedInstance().trackAppUsageWithMessage(message)

                (activity as ElementClickListener).onElementClick(resource, null)
            }
        }
    }

    @Subscribe
    fun onEvent(event: EventBusSingleDownloadProgress) {
        // Progress may arrive off the main thread, so the redraw of download state runs on the UI
        // thread.
        activity?.runOnUiThread {
            groupAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEvent(event: EventBusSingleDownload) {
        val activity = activity ?: return
        activity.runOnUiThread {
            // Status 0 shows a localized error toast; the grid is refreshed whatever the status.
            if (event.status == 0) {
                DialogUtils.showToast(activity, LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR), DialogUtils.ToastType.Error)
            }
            DownloadDialogUtils.hasOpenedDialogs(activity)
            groupAdapter.notifyDataSetChanged()
        }
    }
}
