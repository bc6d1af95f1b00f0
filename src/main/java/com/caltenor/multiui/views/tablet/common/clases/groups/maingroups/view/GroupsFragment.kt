/*
 * Shows the group activities of the selected class in a list and opens a screen to create, edit or
 * view one of them. Loads are started from onResume and onNewClassSelected: students get their own
 * query, other users a query keyed by their identification. Results arrive through two LiveData
 * observers. The list observer rebuilds the recycler or the empty state. The single-activity
 * observer flattens the teams into a CronoUser list with header rows and pushes
 * CreateActivityGroupsFragment onto the back stack. A back-stack listener on the parent's child
 * manager reloads the list once this fragment is again the last one added.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.orZero
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentGroupsBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.TAG
import com.caltenor.multiui.views.common.ClassSectionListener
import com.caltenor.multiui.views.smartphone.clases.ClaseSmartphoneInterface
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view.CreateActivityGroupsFragment
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.adapter.GroupsMainAdapter
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.adapter.IOnActionTeamClicked
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.contract.ShowFloatingButton
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.utils.EventObserver
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.viewmodel.GroupFragmentViewModel
import com.caltenor.multiui.views.tablet.common.dialog.DialogLoading
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.multiui.views.tablet.profesor.clases.OnFloatingButtonGroupsClick
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupsFragment : Fragment(), ClassSectionListener, ShowFloatingButton, IOnActionTeamClicked {

    companion object {
        /**
         * Attaches an empty Bundle as arguments, so the class, listener and other state must be
         * supplied through setters after creation.
         */
        fun newInstance(): GroupsFragment {
            val fragment = GroupsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var smartphoneClassInterface: ClaseSmartphoneInterface? = null
    private var cronoClassSelected: CronoClass? = null
    private var filterList: ListView? = null
    /**
     * The Koin viewModel delegate resolves the instance lazily on first access, scoped to this
     * fragment.
     */
    private val viewModel: GroupFragmentViewModel by viewModel<GroupFragmentViewModel>()
    private lateinit var fragmentGroupsBinding: FragmentGroupsBinding
    private lateinit var activityGroupAdapter: GroupsMainAdapter
    private var onFloatingButtonGroupsClick: OnFloatingButtonGroupsClick? = null
    /**
     * The manager and listener are kept so that onDestroy can unregister exactly the listener
     * added in onCreate.
     */
    private var backStackManager: FragmentManager? = null
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Set to true by showActivityGroup and back to false when this fragment is again last on the
     * back stack. It is forwarded to CreateActivityGroupsFragment.newInstance.
     */
    private var readOnly: Boolean = false
    /**
     * Remembered by editActivityClicked and passed on as the identifier argument when the creation
     * fragment is opened.
     */
    private var identifier: String? = null
    /**
     * Holds the last list delivered by allActivityGroupsLiveData. Starts empty until the first
     * emission.
     */
    private var cronoGroupActivityList: List<CronoGroupActivityVO> =
        emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentGroupsBinding = FragmentGroupsBinding.inflate(inflater, container, false)
        return fragmentGroupsBinding.root
    }

    /**
     * Reloads on every resume, including the direct call from the back-stack listener. With no
     * current session nothing is loaded. cronoClassSelected may still be null here and is passed
     * through as is.
     */
    override fun onResume() {
        super.onResume()
        CronoSessionManager.sharedInstance().getCurrentSession()?.let { currentSession ->
            currentSession.user.let { cronoUser ->
                if (cronoUser.isStudent) {
                    fragmentGroupsBinding.fragmentGroupsImgFloatingButton.hide()
                    viewModel.getAllActivityGroupForStudentsFromDatabase(
                        cronoClassSelected
                    )
                } else {
                    fragmentGroupsBinding.fragmentGroupsImgFloatingButton.show()
                    viewModel.getAllActivityGroupFromDatabase(
                        cronoClassSelected,
                        cronoUser.identification
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers only when a parent fragment exists. The listener watches the parent's child
        // manager, which is the same manager that the navigation transaction later adds to.
        parentFragment?.apply {
            childFragmentManager?.apply {
                backStackManager = this
                backStackListener = FragmentManager.OnBackStackChangedListener {
                    val parentChildFragmentManager =
                        this@GroupsFragment.parentFragment?.childFragmentManager
                    val lastFragmentInBackstack =
                        this@GroupsFragment.parentFragment?.childFragmentManager?.fragments?.last()
                    // Only the last element of the manager's fragment list is checked. Any other
                    // fragment on top, such as the creation screen, is ignored.
                    when (lastFragmentInBackstack) {
                        is GroupsFragment -> {
                            //show load....
                            DialogLoading.getProgressDialog(
                                this@GroupsFragment.context,
                                LanguageManager.sharedInstance()
                                    .localize(R.string.fragment_groups_downloading_state)
                            )

                            //react.....
                            parentChildFragmentManager
                                ?.findFragmentByTag(this@GroupsFragment.TAG)
                                ?.onResume()
                            // editActivityClicked does not touch readOnly. Resetting it here keeps
                            // an earlier read-only view from making the next edit read-only too.
                            this@GroupsFragment.readOnly = false
                        }
                        else -> {
                            return@OnBackStackChangedListener
                        }
                    }

                }
                backStackListener?.let { addOnBackStackChangedListener(it) }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before the fields are cleared, so the manager no longer holds a listener
        // that refers to this fragment.
        backStackListener?.let { backStackManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        backStackManager = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initHeaderValues()
        setupObservers()

        // The ListView needs a context, so it is created once the view exists. activate hands it
        // to the smartphone interface.
        filterList = ListView(context)

        initSetOnClickListeners(binding = fragmentGroupsBinding)
    }

    private fun initSetOnClickListeners(binding: FragmentGroupsBinding) {
        binding.apply {
            // Opens the creation flow only when the selected class has at least one learner.
            // Otherwise an information dialog is shown. The button is hidden after the click and
            // comes back through showFloatingButton.
            binding.fragmentGroupsImgFloatingButton.setOnClickListener { floatingBtn ->

                if (cronoClassSelected?.getLearners() != null && !cronoClassSelected?.getLearners()
                        ?.isEmpty()!!
                ) {
                    onFloatingButtonGroupsClick?.clickOnFloatingButton(
                        this@GroupsFragment,
                        cronoClassSelected
                    )
                    floatingBtn.hide()
                } else {
                    errorStudentsDialog(
                        LanguageManager.sharedInstance().localize(R.string.INFORMATION),
                        LanguageManager.sharedInstance()
                            .localize(R.string.group_activities_no_students),
                        LanguageManager.sharedInstance().localize(R.string.ACCEPT)
                    )
                }
            }
        }
    }

    /**
     * Recycler View configuration
     */
    private fun initRecyclerView(
        binding: FragmentGroupsBinding,
        groupActivityList: MutableList<CronoGroupActivityVO>
    ) {
        // A new adapter is built on every emission rather than updated. The loading dialog is
        // hidden in both branches, so a reload started by the back-stack listener always closes
        // it.
        if (groupActivityList.isNotEmpty()) {
            activityGroupAdapter =
                GroupsMainAdapter(
                    groupActivityList,
                    this@GroupsFragment
                )
            binding.fragmentGroupsContainerMainList.show()
            binding.fragmentGroupsContainerEmptyList.hide()
            binding.fragmentGroupsRecyclerViewMain.layoutManager = LinearLayoutManager(context)
            // setHasFixedSize tells RecyclerView that item changes do not resize the list view
            // itself.
            binding.fragmentGroupsRecyclerViewMain.setHasFixedSize(true)
            binding.fragmentGroupsRecyclerViewMain.adapter = activityGroupAdapter
            DialogLoading.hideCurrentDialog()
        } else {
            binding.emptyListLabelTitle.text =
                LanguageManager.sharedInstance()
                    .localize(R.string.fragment_groups_empty_list_title)
            binding.fragmentGroupsContainerMainList.hide()
            binding.fragmentGroupsContainerEmptyList.show()
            DialogLoading.hideCurrentDialog()
        }

    }

    /**
     * Context Info, when  a user select a class
     */
    override fun onNewClassSelected(cronoClass: CronoClass?) {
        // The class is stored even when null, but a null class starts no load and leaves the
        // previous list on screen.
        this.cronoClassSelected = cronoClass
        if (cronoClassSelected != null) {
            var currentUser = CronoSessionManager.sharedInstance().currentSession.user
            if (currentUser.isStudent) {
                viewModel.getAllActivityGroupForStudentsFromDatabase(
                    this.cronoClassSelected
                )
            } else {
                viewModel.getAllActivityGroupFromDatabase(
                    this.cronoClassSelected,
                    currentUser.identification
                )
            }
        }
    }

    /**
     * Handle click on floating button
     */
    fun setOnFloatingButtonGroupsClick(onFloatingButtonGroupsClick: OnFloatingButtonGroupsClick) {
        this.onFloatingButtonGroupsClick = onFloatingButtonGroupsClick
    }

    /**
     * Header configuration
     */
    private fun initHeaderValues() {
        with(fragmentGroupsBinding.fragmentGroupsIncludeHeader) {
            fragmentGroupsMainRowLabelDateHeader.text = LanguageManager.sharedInstance()
                .localize(R.string.fragment_groups_header_date)
            fragmentGroupsMainRowLabelTeamsHeader.text = LanguageManager.sharedInstance()
                .localize(R.string.fragment_groups_header_teams)
            fragmentGroupsMainRowLabelTitleHeader.text = LanguageManager.sharedInstance()
                .localize(R.string.fragment_groups_header_title)
            fragmentGroupsMainRowLabelDescriptionHeader.text = LanguageManager.sharedInstance()
                .localize(R.string.fragment_groups_header_description)
        }
    }

    /**
     * LiveData setup and apply observers
     */
    private fun setupObservers() {
        // Each delivered list is cached and then handed to initRecyclerView as a mutable copy.
        viewModel.allActivityGroupsLiveData.observe(
            viewLifecycleOwner,
            EventObserver { groupActivityList ->
                fragmentGroupsBinding.apply {
                    this@GroupsFragment.cronoGroupActivityList = groupActivityList
                    initRecyclerView(this, groupActivityList.toMutableList())
                }
            }
        )
        // Builds one flat list for the creation screen. Every team contributes a header CronoUser
        // (gender -1, identification -1, teamId and title) followed by its students. Then comes a
        // header with -2 markers, then the students without a team. Example: teams A with 2
        // students and B with 1, plus 3 unassigned, give [A, a1, a2, B, b1, no-team header, c1,
        // c2, c3], 9 entries.
        viewModel.activityGroupLiveData.observe(viewLifecycleOwner) { groupActivity ->
            val listStudentsTeam = mutableListOf<CronoUser>()

            groupActivity?.teams?.let { teamList ->
                for (t in teamList) {
                    // Each team gets a header row placed before its students
                    val team = CronoUser()
                    team.apply {
                        setGender(-1)
                        setIdentification(-1L)
                        teamId = t.identifier
                        setName(t.title)
                    }
                    // Inserting at index 0 changes the team's own students list, so the activity
                    // object passed on also carries the header rows.
                    t.students.add(0, team)

                    // The captain is matched by identification against the team's students. The
                    // inserted header has identification -1 and is compared like any other entry.
                    t.captain?.let { teamCaptain ->
                        val studentTeamCaptain =
                            t.students.firstOrNull { it.identification == teamCaptain }
                        studentTeamCaptain?.setTeamCaptain(true)
                    }

                    listStudentsTeam.addAll(t.students)
                }
            }

            // Header row for the students without a team
            val headerWithoutTeams = CronoUser().also {
                it.setGender(-2)
                it.setIdentification(-2L)
                it.setName(
                    LanguageManager.sharedInstance()
                        .localize(R.string.fragment_create_activity_groups_empty_header_title)
                )
            }

            listStudentsTeam.add(headerWithoutTeams)
            // listColaborants refers to the same list, not a copy, so the unassigned students are
            // appended to listStudentsTeam itself.
            val listColaborants = listStudentsTeam
            // The !! throws a NullPointerException if the LiveData emits null.
            listColaborants.addAll(groupActivity!!.studentsWithoutTeam)

            fun navigateToCreateActivityGroupFragment(
                cronoGroupActivity: CronoGroupActivityVO?,
                listStudentsTeam: List<CronoUser>
            ) {
                // Passes the current readOnly flag, true, the team count (0 when teams is null,
                // through orZero), the remembered identifier and the flattened list.
                val createActivityGroupsFragment =
                    CreateActivityGroupsFragment.newInstance(
                        cronoGroupActivity,
                        readOnly,
                        true,
                        cronoGroupActivity?.teams?.size.orZero(),
                        identifier =identifier,
                       studentsList = listStudentsTeam
                    )

                createActivityGroupsFragment.setSelectedClass(cronoClassSelected)
                // Uses add instead of replace, so this fragment stays underneath. Because of
                // addToBackStack, popping the creation screen fires the back-stack listener
                // registered in onCreate.
                parentFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_clases_profesor__container__create_group_activity,
                        createActivityGroupsFragment
                    )
                    .addToBackStack("GroupsFragment")
                    .commit()
            }

            navigateToCreateActivityGroupFragment(groupActivity, listColaborants)
        }
    }

    /**
     * Pushes the filter list and localized filter text to the smartphone interface when
     * initialized is true. Otherwise it only records the request in pendingActivate.
     */
    fun activate() {
        if (initialized) {
            smartphoneClassInterface?.cargarFiltro(filterList)
            smartphoneClassInterface?.setTextFilter(
                LanguageManager.sharedInstance().localize(
                    R.string.filter_right_smartphone
                )
            )
            pendingActivate = false
        } else
            pendingActivate = true
    }

    private var initialized: Boolean = false
    private var pendingActivate: Boolean = false

    fun setSelectedClass(cronoClassSelected: CronoClass?) {
        this.cronoClassSelected = cronoClassSelected
    }

    /**
     * Re-shows the floating button that the click handler hides when the creation flow opens.
     */
    override fun showFloatingButton() {
        fragmentGroupsBinding.fragmentGroupsImgFloatingButton.show()
    }

    /**
     * Asks for confirmation before deleting. On accept, the view model removes the activity for
     * the current class, the adapter is told the row at adapterPosition was removed, and a second
     * dialog confirms the deletion.
     */
    override fun deleteActivityClicked(identifier: String?, adapterPosition: Int) {
        GenericDialog(true).also { dialog ->
            dialog.showDialogAlert(
                parentFragmentManager,
                R.string.alert_title_info,
                R.string.fragment_groups_delete_dialog_message,
                true
            )
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                    viewModel.removeActivityGroupById(identifier, cronoClassSelected)
                    activityGroupAdapter.notifyItemRemoved(adapterPosition)
                    deleteActivityConfirmDialog()
                }

                override fun onCancelClick() {
                }
            })
        }
    }

    /**
     * Informational dialog whose buttons only dismiss it. The listeners do nothing and the dialog
     * is shown with an empty tag.
     */
    private fun errorStudentsDialog(title: String, message: String, acceptMessage: String) {
        GenericDialog(false).also { dialog ->
            with(dialog) {
                setAcceptText(acceptMessage)
                setTitleText(title)
                setMessageText(message)
                setListener(object :
                    GenericDialog.GenericDialogListener {
                    override fun onAcceptClick() {}
                    override fun onCancelClick() {}
                })
                show(parentFragmentManager, "")
            }
        }
    }

    /**
     * Confirmation shown after a deletion. Both buttons only dismiss it.
     */
    private fun deleteActivityConfirmDialog() {
        GenericDialog(false).also { dialog ->
            dialog.showDialogAlert(
                parentFragmentManager,
                R.string.INFORMATION,
                R.string.fragment_groups_delete_dialog_confirm_message,
                true
            )
            dialog.setListener(object : GenericDialog.GenericDialogListener {
                override fun onAcceptClick() {
                }

                override fun onCancelClick() {
                }
            })
        }
    }

    /**
     * Requests the activity. The activityGroupLiveData observer then opens the creation fragment.
     * The identifier is kept so it is passed along as the identifier argument.
     */
    override fun editActivityClicked(identifier: String?) {
        viewModel.getActivityGroupById(identifier)
        this.identifier = identifier
    }

    /**
     * Requests the same activity as for editing, but sets readOnly. This flag is what the creation
     * fragment receives when the observer opens it.
     */
    override fun showActivityGroup(identifier: String?) {
        viewModel.getActivityGroupById(identifier)
        readOnly = true
    }


}
