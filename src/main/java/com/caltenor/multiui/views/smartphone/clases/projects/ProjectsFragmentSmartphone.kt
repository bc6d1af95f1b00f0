/*
 * Shows the projects of one subject of a class as a grid that groups resources by cycle and then
 * by project, with a subject filter hosted outside this screen. The host must call
 * setSelectedClass and setSmartphoneClassInterface before the view is created. onViewCreated then
 * picks the first subject, builds the filter ListView, passes it to the host and fills the
 * GroupAdapter. Picking another subject in the filter rebuilds the groups. Tapping a resource
 * opens a download, cancel or error dialog, or hands the resource to the host activity. Download
 * events received over EventBus between onViewCreated and onDestroyView refresh the grid.
 */
package com.caltenor.multiui.views.smartphone.clases.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoSubject
import com.caltenor.crono.synchronization.entities.processes.CronoSynchronizationUtil
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentProjectsSmartphoneBinding
import com.caltenor.multiui.managers.events.EventBusSingleDownload
import com.caltenor.multiui.managers.events.EventBusSingleDownloadProgress
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.synchManager.ManagerSingleDownloads
import com.caltenor.multiui.utils.DownloadDialogUtils
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.common.ElementClickListener
import com.caltenor.multiui.views.common.ProjectsListener
import com.caltenor.multiui.views.common.groupie.ResourceItem
import com.caltenor.multiui.views.smartphone.clases.ClaseSmartphoneInterface
import com.caltenor.multiui.views.smartphone.clases.ISetSmartphoneClass
import com.caltenor.multiui.views.smartphone.groupie.SmartphoneCicloItem
import com.caltenor.multiui.views.smartphone.groupie.SmartphoneProjectItem
import com.caltenor.multiui.views.tablet.common.dialog.DialogUtils
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ProjectsFragmentSmartphone : Fragment(),
    ProjectsListener, ClassSectionListener, ISetSmartphoneClass {

    //region PROPERTIES
    private lateinit var binding: FragmentProjectsSmartphoneBinding

    /**
     * Filter adapter. It stays null until setupFilterList runs in onViewCreated.
     */
    var projectsFilterListAdapterSmartphone: ProjectsFilterListAdapterSmartphone? = null
    var filterList: ListView? = null
    /**
     * Host callback that shows the filter. Its calls are null-safe, so if it is not set before
     * onViewCreated, the filter is silently never shown.
     */
    private var claseSmartphoneInterface: ClaseSmartphoneInterface? = null
    /**
     * The adapter is a fragment property, not tied to the view, so the same instance is reused
     * each time the view is recreated.
     */
    private val groupAdapter by lazy { GroupAdapter<GroupieViewHolder>() }
    /**
     * Only read in onViewCreated, so a new class takes effect the next time the view is built.
     */
    private var selectedClass: CronoClass? = null
    private var selectedSubject: CronoSubject? = null
    /**
     * Sorted by identification. The filter instead uses selectedClass.subjects in their stored
     * order.
     */
    var cronoSubjectList: List<CronoSubject>? = null
    //endregion

    //region METHODS
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProjectsSmartphoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default subject is the first one in stored order. With no class or no subjects it is
        // null, and loadData shows the empty state.
        selectedSubject = selectedClass?.subjects?.firstOrNull()
        val cronoSubjects = selectedClass?.subjects

        //creación del filtro...
        setupFilterList(cronoSubjects)

        setupAdapter()

        // Paired with unregister in onDestroyView so each view lifetime registers once. Greenrobot
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun setupFilterList(cronoSubjects: ArrayList<CronoSubject>?) {

        filterList = ListView(context)
        // A missing subject list becomes an empty one. The click callback ignores the position; it
        // replaces the selected subject and rebuilds the grid.
        projectsFilterListAdapterSmartphone = ProjectsFilterListAdapterSmartphone(activity, cronoSubjects ?: arrayListOf(), selectedSubject ) { position, cronoSubject ->
            setSelectedSubject(cronoSubject)
            loadData()
        }
        filterList?.adapter = projectsFilterListAdapterSmartphone
        filterList?.divider = null

        claseSmartphoneInterface?.cargarFiltro(filterList)
        claseSmartphoneInterface?.setTextFilter(LanguageManager.sharedInstance().localize(R.string.filter_right_smartphone))
    }

    private fun setupAdapter() {
        groupAdapter.apply {
            setOnItemClickListener(onItemClickListener)
            // Two columns. Each item reports its own span through spanSizeLookup below.
            spanCount = RESOURCE_SPAN_SIZE
        }

        // Runs before the adapter is attached to the RecyclerView. updateAsync computes its diff
        // off the main thread, so the items appear once the attach below has happened.
        loadData()
        GridLayoutManager(context, groupAdapter.spanCount).apply {
            spanSizeLookup = groupAdapter.spanSizeLookup
        }.also { layoutManager ->
            binding.fragmentProjectsSmartphoneRecyclerCiclos.apply {
                this.layoutManager = layoutManager
                adapter = groupAdapter
            }
        }
    }

    /**
     * The order of checks matters. A resource that is still downloading is also not yet
     * downloaded, so it must reach the cancel dialog before the download check. Only a fully
     * downloaded resource can reach the zero-size video check or be opened.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is ResourceItem) {
            val resource = item.resource
            when {
                ManagerSingleDownloads.getShareInstance().isResourceDownloading(resource.identification) -> {
                    context?.let {
                        DownloadDialogUtils.showCancelDownloadDialog(item, it)
                    }
                }
                !CronoSynchronizationUtil.isResourceDownloaded(resource) -> {
                    context?.let {
                        DownloadDialogUtils.showDownloadResourceDialog(resource, it)
                    }
                }
                // Example: a downloaded resource of size 0 whose type ends with "Vídeo" shows the
                // error dialog. A null type makes the comparison false, so the resource opens.
                0L >= resource.size && resource.type?.type?.endsWith("Vídeo") == true -> {
                    context?.let {
                        DownloadDialogUtils.showDownloadErrorDialog(it)
                    }
                }
                else -> {
                    (activity as ElementClickListener).onElementClick(resource, null)
                }
            }
        }
    }

    private fun loadData() {
        // Cleared in both branches so groups from the previous subject never remain.
        groupAdapter.clear()
        // A null subject, null projects or an empty project list all lead to the empty-state
        // message.
        if (selectedSubject?.projects.isNullOrEmpty()) {
            binding.fragmentProjectsSmartphoneRecyclerCiclos.hide()
            binding.fragmentProjectsSmartphoneLabelNoProjects.text =
                LanguageManager.sharedInstance().localize(R.string.MY_CLASSES_NO_PROJECTS)
            binding.fragmentProjectsSmartphoneContainerNoProjects.show()
        } else {
            binding.fragmentProjectsSmartphoneRecyclerCiclos.show()
            binding.fragmentProjectsSmartphoneContainerNoProjects.hide()

            groupAdapter.updateAsync(getAdapterGroups())
        }
    }

    private fun getAdapterGroups(): List<Group> {
        val adapterGroups = mutableListOf<Group>()
        // Cycles are ordered by evaluation period id. Example: ids 3, 1, 2 become 1, 2, 3, and
        // only the period-1 cycle starts expanded. If projects exist but cicloArrayList is null,
        // the grid is shown with no groups.
        selectedSubject?.cicloArrayList?.sortedBy { it.cronoEvaluationPeriod.identification }?.forEachIndexed { cicloIndex, ciclo ->
            // Cycle group
            val expandableGroup = ExpandableGroup(SmartphoneCicloItem(ciclo.nombre)).apply {
                // The first cycle is expanded by default
                isExpanded = cicloIndex == 0
            }

            // Project sections
            ciclo.cronoProjectArrayList.sortedBy { it.identification }.forEach { project ->
                val section = Section().apply {
                    // The header receives this fragment as its ProjectsListener, so its more-info
                    // click comes back to onProjectMoreInfoClick. Resources are sorted by
                    // activityOrder, and toSet then drops equal duplicates while keeping that
                    // order.
                    setHeader(SmartphoneProjectItem(project, this@ProjectsFragmentSmartphone))
                }

                // Resource items
                project.allResourcesFiltered.sortedBy { it.activityOrder }.toSet().forEach { resource ->
                    section.add(ResourceItem(resource, 2, RESOURCE_SPAN_SIZE))
                }

                expandableGroup.add(section)
            }

            adapterGroups.add(expandableGroup)
        }

        return adapterGroups
    }

    /**
     * Only stores the class. Nothing is reloaded, so a call after onViewCreated changes neither
     * the filter nor the grid.
     */
    override fun setSelectedClass(cronoClassSelected: CronoClass?) {
        selectedClass = cronoClassSelected
        cronoSubjectList = cronoClassSelected?.subjects?.sortedBy { it.identification }
    }

    override fun setSmartphoneClassInterface(smartphoneClassInterface: ClaseSmartphoneInterface?) {
        claseSmartphoneInterface = smartphoneClassInterface
    }

    /**
     * Only stores the subject. loadData is private, so outside callers see the change only when
     * the view is next rebuilt.
     */
    fun setSelectedSubject(cronoSubject: CronoSubject?) {
        selectedSubject = cronoSubject
    }

    override fun onProjectMoreInfoClick(cronoProject: CronoProject) {
        showMoreInfoDialog(cronoProject)
    }

    /**
     * Hands the existing filter back to the host again. It does nothing before setupFilterList has
     * created the filter.
     */
    fun loadFilter() {
        filterList?.let {
            claseSmartphoneInterface?.cargarFiltro(filterList)
            claseSmartphoneInterface?.setTextFilter(LanguageManager.sharedInstance().localize(R.string.filter_right_smartphone))

        }
    }

    /**
     * Like setSelectedClass, the visible filter and grid stay unchanged.
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        setSelectedClass(cronoClass)
    }
    //endregion

    //region NAVIGATION
    private fun showMoreInfoDialog(aCronoProject: CronoProject) {
        val projectInformationDialogSmartphone = ProjectInformationDialogSmartphone.newInstance()
        projectInformationDialogSmartphone.setCronoProject(aCronoProject)
        // The dialog is shown on the activity's fragment manager, so it is not tied to this
        // fragment's child fragments.
        projectInformationDialogSmartphone.show(requireActivity().supportFragmentManager, PROJECT_DETAIL_DIALOG_TAG)
    }
    //endregion

    //region EVENTBUS
    @Subscribe
    fun onEvent(event: EventBusSingleDownloadProgress) {
        // Subscribers run on the posting thread by default, so the refresh is moved to the UI
        // thread. A full refresh redraws the progress of every visible item.
        activity?.runOnUiThread {
            groupAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe
    fun onEvent(event: EventBusSingleDownload) {
        activity?.runOnUiThread {
            // The activity is read again inside the runnable, because the fragment may have
            // detached before the runnable executes.
            val hostActivity = activity ?: return@runOnUiThread
            // A status of 0 is treated as a failed download and shows an error toast. Any other
            // status only refreshes the grid.
            if (event.status == 0) {
                DialogUtils.showToast(
                    hostActivity,
                    LanguageManager.sharedInstance().localize(R.string.SYNC_DOWNLOAD_SINGLE_FILE_ERROR),
                    DialogUtils.ToastType.Error
                )
            }
            DownloadDialogUtils.hasOpenedDialogs(hostActivity)
            groupAdapter.notifyDataSetChanged()
        }
    }
    //endregion

    companion object {

        /**
         * The arguments Bundle is empty. The class and host interface must be set through the
         * setters after creation.
         */
        fun newInstance(): ProjectsFragmentSmartphone {
            val args = Bundle()
            val fragment = ProjectsFragmentSmartphone()
            fragment.arguments = args
            return fragment
        }

        const val RESOURCE_SPAN_SIZE = 2

        const val NO_SPACE_MORE_INFO_DIALOG_TAG = "noSpaceMoreInfoDialog"
        const val NO_SPACE_DIALOG_TAG = "noSpaceDialog"
        const val DOWNLOAD_CANCEL_DIALOG_TAG = "downloadCancelDialog"
        /**
         * Tag used when showing the project information dialog in showMoreInfoDialog.
         */
        const val PROJECT_DETAIL_DIALOG_TAG = "projectDetailDialog"
    }
}
