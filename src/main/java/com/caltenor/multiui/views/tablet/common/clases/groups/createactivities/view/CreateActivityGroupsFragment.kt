/*
 * Builds a tablet screen for creating, editing or viewing a group activity, with a title, a
 * description and students split into teams. onViewCreated wires the listeners, sets localized
 * labels and button visibility by mode, then fills the inputs and team list when editing values
 * were passed in. Pressing Enter in the team-count field validates the count, asks the view model
 * for random teams and shows them in a TeamsAdapter list that supports drag-and-drop unless
 * read-only. Save rebuilds CronoTeamVO objects from the adapter rows and persists them on an IO
 * coroutine. Scrolling hides the action buttons and brings them back after a pause.
 */
package com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoGroupActivityVO
import com.caltenor.crono.entities.CronoTeamVO
import com.caltenor.crono.entities.CronoUser
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.multiui.R
import com.caltenor.multiui.databinding.FragmentCreateActivityGroupsBinding
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.utils.ItemMoveCallback
import com.caltenor.multiui.utils.hideKeyboard
import com.caltenor.multiui.utils.hideWithScaleAnimation
import com.caltenor.common.extension.isTrue
import com.caltenor.multiui.utils.showWithScaleAnimation
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.adapter.TeamsAdapter
import com.caltenor.multiui.views.tablet.common.clases.groups.createactivities.viewmodel.CreateActivitiesGroupsViewModel
import com.caltenor.multiui.views.tablet.common.clases.groups.maingroups.contract.ShowFloatingButton
import com.caltenor.multiui.views.tablet.common.dialog.GenericDialog
import com.caltenor.utils.CronoSecurityUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The mode flags, the edited activity, the team count and the student list are set before the view
 * exists, through setValuesToEditActivity or newInstance. setSelectedClass and
 * setShowFloatingButtonWhenBack also come from the host. The view code reads these fields only
 * from onViewCreated onward.
 */
class CreateActivityGroupsFragment : Fragment() {

    private lateinit var fragmentCreateActivityGroupsBinding: FragmentCreateActivityGroupsBinding
    private val createActivitiesGroupsViewModel: CreateActivitiesGroupsViewModel by viewModel()
    /**
     * When true, the inputs are disabled, Print replaces Save, and setRecyclerView skips
     * drag-and-drop.
     */
    private var readOnly = false
    /**
     * Chooses the edit branch in loadValues and the rebuild-from-existing-teams path in
     * saveOrUpdateGroupActivity.
     */
    private var isFromUpdate = false
    private var cronoGroupActivityVO: CronoGroupActivityVO? = null
    /**
     * Shown in the team-count input. onViewCreated fills the form only when this, the title and
     * the description are all non-null.
     */
    private var teamsNumber: Int? = null
    /**
     * Sent as activityId when saving.
     */
    private var identifier:String? = null
    private var studentsList: List<CronoUser>? = null
    /**
     * Recreated by every setRecyclerView call. It stays null until a list is shown, so
     * checkNotNullFields fails and Save does nothing before then.
     */
    private var teamsAdapter: TeamsAdapter? = null
    /**
     * Source of the learners that Enter turns into random teams. When it is null the student list
     * is empty.
     */
    private var selectedClass: CronoClass? = null
    private var activityInfoMenuExpanded = true
    private var createTeamMenuExpanded = true
    private var showFloatingButton: ShowFloatingButton? = null
    /**
     * Last vertical scroll offset of the parent NestedScrollView, written by the listener in
     * setUpScrollListeners and read by the drag callback.
     */
    private var lastScrollY = 0
    /**
     * Height of the NestedScrollView, refreshed by calculateViewPositions.
     */
    private var nestedScrollFrameSize = 0
    /**
     * Top of the team RecyclerView, measured inside the scroll content and refreshed by
     * calculateViewPositions.
     */
    private var recyclerTopY = 0
    /**
     * Queue of scroll distances for runnableScroll. The drag callback adds only when the queue is
     * empty, so it holds at most one entry.
     */
    private var pendingScrolls = ArrayList<Int>()

    /**
     * Main-thread handler that runs runnableScroll, kept apart from handler so the button timer
     * can clear its own callbacks without cancelling auto-scroll.
     */
    private var handlerScroll = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentCreateActivityGroupsBinding =
            FragmentCreateActivityGroupsBinding.inflate(inflater, container, false)
        return fragmentCreateActivityGroupsBinding.root
    }

    /**
     * Only stores the values. Nothing is drawn until onViewCreated, so this must run before the
     * view is created to affect the first layout.
     */
    fun setValuesToEditActivity(
        cronoGroupActivityVO: CronoGroupActivityVO?, readOnly: Boolean,
        isFromUpdate: Boolean, identifier:String?, teamsNumber: Int?, studentsList: List<CronoUser>?
    ) {
        this.readOnly = readOnly
        this.isFromUpdate = isFromUpdate
        this.cronoGroupActivityVO = cronoGroupActivityVO
        this.identifier = identifier
        this.teamsNumber = teamsNumber
        this.studentsList = studentsList
    }


    companion object {
        /**
         * Creation entry point with no pre-filled data; onViewCreated then skips form filling
         * because the title and team count are null.
         */
        fun newInstance(): CreateActivityGroupsFragment {
            val fragment = CreateActivityGroupsFragment()
            fragment.arguments = Bundle()
            return fragment
        }

        /**
         * The editing values are stored only in fields through setValuesToEditActivity. The
         * arguments Bundle is set but left empty.
         */
        fun newInstance(
            cronoGroupActivityVO: CronoGroupActivityVO?,
            readOnly: Boolean,
            isFromUpdate: Boolean,
            teamsNumber: Int?,
            identifier: String?,
            studentsList: List<CronoUser>?
        ): CreateActivityGroupsFragment {
            val fragment = CreateActivityGroupsFragment()
            fragment.setValuesToEditActivity(
                cronoGroupActivityVO,
                readOnly,
                isFromUpdate,
                identifier,
                teamsNumber,
                studentsList
            )
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Order matters: listeners first, then loadValues, which also installs the button-hiding
     * scroll listener for the chosen mode, then field filling. studentsList is drawn as-is,
     * without regenerating teams.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOnClickListeners()
        loadValues()
        val title = cronoGroupActivityVO?.title
        val description = cronoGroupActivityVO?.description
        if (title != null && description != null && teamsNumber != null) {
            // Local copy of the checked field, so teamsNumber.toString() prints the number rather
            // than going through the mutable property.
            val teamsNumber = teamsNumber
            with(fragmentCreateActivityGroupsBinding) {
                if (readOnly) {
                    this.fragmentCreateActivityGroupsInputActivityInfoBodyTitle.isEnabled = false
                    this.fragmentCreateActivityGroupsInputActivityInfoBodyDescription.isEnabled =
                        false
                    this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle.isEnabled = false
                }
                this.fragmentCreateActivityGroupsInputActivityInfoBodyTitle.setText(title)
                this.fragmentCreateActivityGroupsInputActivityInfoBodyDescription.setText(description)
                this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle.setText(
                    teamsNumber.toString()
                )
                // The list is optional even when the form is filled; without it the team list
                // stays empty until Enter is pressed.
                if (studentsList != null)
                    setRecyclerView(this, studentsList!!)
            }

        }
    }


    /**
     * Picks texts and button visibility for three modes. Read-only shows Back and Print and uses
     * the activity title as the top-bar title. Edit and create both show Cancel and Save and
     * differ only in the top-bar title. All three branches install the scroll-hiding behaviour.
     */
    private fun loadValues() {
        with(fragmentCreateActivityGroupsBinding) {
            val localizedMessageInstance = LanguageManager.sharedInstance()
            this.fragmentCreateActivityGroupsLabelCreateTeamHeaderTitle.text = localizedMessageInstance.localize(
                R.string.fragment_create_activity_groups_header_team
            )
            this.fragmentCreateActivityGroupsLabelActivityInfoHeaderSubtitle.text =
                localizedMessageInstance.localize(
                    R.string.fragment_create_activity_groups_top_subtitle
                )
            this.fragmentCreateActivityGroupsLabelCreateTeamHeaderSubtitle.text =
                localizedMessageInstance.localize(
                    R.string.fragment_create_activity_groups_top_subtitle
                )
            if (readOnly) {
                this.fragmentCreateActivityGroupsLabelButtonCancel.text =
                    localizedMessageInstance.localize(
                        R.string.back
                    )
                // In read-only mode the top bar shows the activity's own title, not a localized
                // header.
                this.fragmentCreateActivityGroupsLabelTopBarTitle.text =
                    cronoGroupActivityVO?.title
                this.fragmentCreateActivityGroupsContainerButtonPrint.show()
                this.fragmentCreateActivityGroupsContainerButtonSave.hide()
                hideButtonsWithAnimationWhenScroll(this)
            } else {
                if (isFromUpdate) {
                    this.fragmentCreateActivityGroupsLabelTopBarTitle.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_top_header_title_edit
                        )
                    this.fragmentCreateActivityGroupsLabelButtonCancel.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_button_cancel
                        )
                    this.fragmentCreateActivityGroupsLabelButtonSave.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_button_save
                        )

                    this.fragmentCreateActivityGroupsContainerButtonCancel.show()
                    this.fragmentCreateActivityGroupsContainerButtonPrint.hide()
                    this.fragmentCreateActivityGroupsContainerButtonSave.show()
                    hideButtonsWithAnimationWhenScroll(this)
                } else {
                    this.fragmentCreateActivityGroupsLabelButtonCancel.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_button_cancel
                        )
                    this.fragmentCreateActivityGroupsLabelButtonSave.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_button_save
                        )
                    this.fragmentCreateActivityGroupsLabelTopBarTitle.text =
                        localizedMessageInstance.localize(
                            R.string.fragment_create_activity_groups_top_header_title
                        )
                    this.fragmentCreateActivityGroupsContainerButtonPrint.hide()
                    this.fragmentCreateActivityGroupsContainerButtonSave.show()
                    this.fragmentCreateActivityGroupsContainerButtonCancel.show()
                    hideButtonsWithAnimationWhenScroll(this)
                }
            }

            this.fragmentCreateActivityGroupsLabelActivityInfoHeaderTitle.text =
                localizedMessageInstance.localize(
                    R.string.fragment_create_activity_groups_header_info
                )

        }
    }

    /**
     * Timer for bringing the action buttons back after scrolling stops. Every scroll event clears
     * and re-posts it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * On each scroll step, visible buttons shrink away and the restore runnable is rescheduled one
     * second out. Buttons therefore reappear one second after the last scroll event. Example:
     * events at 0 ms and 400 ms restore the buttons at 1400 ms.
     */
    private fun hideButtonsWithAnimationWhenScroll(binding: FragmentCreateActivityGroupsBinding) {
        binding.fragmentCreateActivityGroupsNestedScrollParent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            handler.removeCallbacksAndMessages(null)

            // True for any vertical movement in either direction; horizontal-only events skip the
            // hiding but still restart the timer.
            if (scrollY > oldScrollY || (scrollY < oldScrollY)) {
                if (binding.fragmentCreateActivityGroupsContainerButtonPrint.visibility == View.VISIBLE)
                    binding.fragmentCreateActivityGroupsContainerButtonPrint.hideWithScaleAnimation()


                if (binding.fragmentCreateActivityGroupsContainerButtonSave.visibility == View.VISIBLE)
                    binding.fragmentCreateActivityGroupsContainerButtonSave.hideWithScaleAnimation()

                if (binding.fragmentCreateActivityGroupsContainerButtonCancel.visibility == View.VISIBLE)
                    binding.fragmentCreateActivityGroupsContainerButtonCancel.hideWithScaleAnimation()

            }
            // 1 * 1000 ms: a one-second quiet period before the buttons return.
            handler.postDelayed(runnable, 1 * 1000.toLong())

        })
    }

    /**
     * Restores only the buttons that fit the mode. Print returns only when readOnly, Save only
     * when not readOnly, and Cancel always. The visibility checks stop a shown button from being
     * animated again.
     */
    val runnable = Runnable {
        handler.removeCallbacksAndMessages(null)
        with(fragmentCreateActivityGroupsBinding) {
            if (this.fragmentCreateActivityGroupsContainerButtonPrint.visibility != View.VISIBLE && readOnly)
                this.fragmentCreateActivityGroupsContainerButtonPrint.showWithScaleAnimation()

            if (this.fragmentCreateActivityGroupsContainerButtonCancel.visibility != View.VISIBLE)
                this.fragmentCreateActivityGroupsContainerButtonCancel.showWithScaleAnimation()

            if (this.fragmentCreateActivityGroupsContainerButtonSave.visibility != View.VISIBLE && !readOnly)
                this.fragmentCreateActivityGroupsContainerButtonSave.showWithScaleAnimation()
        }
    }


    /**
     * Called by the host; Enter reads this class's learners, so set it before the user enters a
     * team count.
     */
    fun setSelectedClass(cronoClassSelected: CronoClass?) {
        selectedClass = cronoClassSelected
    }

    /**
     * Records the scroll offset and refreshes layout measurements, both used by the drag callback.
     * It is registered as a View.OnScrollChangeListener, a different listener type from the
     * NestedScrollView one set in hideButtonsWithAnimationWhenScroll.
     */
    private fun setUpScrollListeners() {
        with(fragmentCreateActivityGroupsBinding) {
            this.fragmentCreateActivityGroupsNestedScrollParent.setOnScrollChangeListener(
                View.OnScrollChangeListener { nestedScrollView: View, _: Int, scrollY: Int, _: Int, _: Int ->
                    lastScrollY = scrollY
                    // Positions are recomputed on every scroll event and drag move. Until then,
                    // recyclerTopY and nestedScrollFrameSize stay 0.
                    calculateViewPositions(nestedScrollView)
                })
        }
    }

    /**
     * Runs one queued scroll, a 300 ms smooth scroll by the first queued distance, then removes
     * it. It reposts itself after 200 ms while entries remain and otherwise clears its callbacks.
     * A drag near an edge thus scrolls once per queued entry.
     */
    private var runnableScroll = Runnable {
        if (pendingScrolls.isNotEmpty()) {
            val scroll = pendingScrolls.first()
            activity?.runOnUiThread {
                fragmentCreateActivityGroupsBinding.fragmentCreateActivityGroupsNestedScrollParent.smoothScrollBy(
                    0,
                    scroll,
                    300
                )
            }
            pendingScrolls.removeAt(0)
        }
        if (pendingScrolls.isNotEmpty()) {
            moveScroll()
        } else {
            removeScrollCallbacks()
        }
    }

    /**
     * Schedules runnableScroll on handlerScroll; while an entry stays queued, no second post is
     * added by the drag callback.
     */
    private fun moveScroll() {
        handlerScroll.postDelayed(runnableScroll, 200)
    }

    private fun removeScrollCallbacks() {
        handlerScroll.removeCallbacks(runnableScroll)
    }

    /**
     * Walks NestedScrollView, then ConstraintLayout, then LinearLayout, then RecyclerView, and
     * stores the RecyclerView's top plus its LinearLayout's top. Example: LinearLayout at 300 and
     * RecyclerView at 40 inside it give recyclerTopY = 340. If several RecyclerViews match, the
     * last one wins. Other view types leave both fields unchanged.
     */
    private fun calculateViewPositions(nestedScrollView: View?) {
        if (nestedScrollView is NestedScrollView) {
            val nestedScroll = nestedScrollView
            // The frame size is the visible height of the scroll container, the window that
            // lastScrollY offsets into.
            nestedScrollFrameSize = nestedScroll.bottom - nestedScroll.top
            val firstChild = nestedScroll.children
            for (view in firstChild) {
                if (view is ConstraintLayout) {
                    for (nextView in view.children) {
                        if (nextView is LinearLayout) {
                            val recyclerView = nextView as LinearLayout
                            for (recycler in recyclerView.children) {
                                if (recycler is RecyclerView) {
                                    recyclerTopY = recycler.top + recyclerView.top
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Also installs the scroll-offset listener, so it has to run before any drag callback reads
     * lastScrollY.
     */
    private fun setupOnClickListeners() {
        setUpScrollListeners()
        with(fragmentCreateActivityGroupsBinding) {
            // Cancel, and Back in read-only mode, notify the host to show its floating button and
            // pop the parent's child back stack down to and including the "GroupsFragment" entry.
            this.fragmentCreateActivityGroupsContainerButtonCancel.setOnClickListener {
                showFloatingButton?.showFloatingButton()
                parentFragment?.childFragmentManager?.popBackStack(
                    "GroupsFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

            // Reads isFromUpdate at click time, so it follows the current mode.
            this.fragmentCreateActivityGroupsContainerButtonSave.setOnClickListener {
                saveOrUpdateGroupActivity(this, isFromUpdate)
            }
            this.fragmentCreateActivityGroupsContainerButtonPrint.setOnClickListener {
                val title =
                    this.fragmentCreateActivityGroupsInputActivityInfoBodyTitle.text.toString()
                val description =
                    this.fragmentCreateActivityGroupsInputActivityInfoBodyDescription.text.toString()
                // The RecyclerView itself is passed for PDF generation, not a list of teams.
                val teamsList = this.fragmentCreateActivityGroupsRecyclerViewTeams

                createActivitiesGroupsViewModel.generatePDFFromActivityGroup(
                    context,
                    title,
                    description,
                    teamsList
                )
            }
            // Toggles the info section; -90° marks collapsed and 90° marks expanded, and the flag
            // tracks the state.
            this.fragmentCreateActivityGroupsImgActivityInfoHeaderExpand.setOnClickListener {
                if (activityInfoMenuExpanded) {
                    this.fragmentCreateActivityGroupsImgActivityInfoHeaderExpand.rotation = -90f
                    this.fragmentCreateActivityGroupsContainerActivityInfoBody.hide()
                    activityInfoMenuExpanded = false
                } else {
                    this.fragmentCreateActivityGroupsImgActivityInfoHeaderExpand.rotation = 90f
                    this.fragmentCreateActivityGroupsContainerActivityInfoBody.show()
                    activityInfoMenuExpanded = true
                }
            }
            this.fragmentCreateActivityGroupsImgCreateTeamHeaderExpand.setOnClickListener {
                if (createTeamMenuExpanded) {
                    this.fragmentCreateActivityGroupsImgCreateTeamHeaderExpand.rotation = -90f
                    this.fragmentCreateActivityGroupsContainerCreateTeamBody.hide()
                    createTeamMenuExpanded = false
                } else {
                    this.fragmentCreateActivityGroupsImgCreateTeamHeaderExpand.rotation = 90f
                    this.fragmentCreateActivityGroupsContainerCreateTeamBody.show()
                    createTeamMenuExpanded = true
                }
            }
            // Only ACTION_DOWN of Enter is handled, and every path returns false, so the key event
            // is never consumed. An empty field counts as 0 teams.
            this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            val teamCreateNumber =
                                if ("" != this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle.text.toString())
                                    this.fragmentCreateActivityGroupsInputCreateTeamBodyTitle.text.toString()
                                        .toInt()
                                else 0
                            val students: List<CronoUser> =
                                getLearnersForSelectedClass(selectedClass)
                            val payAttentionText =
                                LanguageManager.sharedInstance()
                                    .localize(com.caltenor.multiui.R.string.INFORMATION)
                            val acceptText =
                                LanguageManager.sharedInstance()
                                    .localize(com.caltenor.multiui.R.string.ACCEPT)
                            when {
                                // Checked before the zero case. Example: 25 learners and 30 teams
                                // shows the too-many-teams dialog. With no selected class there
                                // are 0 students, so any positive count lands here.
                                students.size < teamCreateNumber -> {
                                    errorStudentsDialog(
                                        payAttentionText,
                                        LanguageManager.sharedInstance()
                                            .localize(com.caltenor.multiui.R.string.group_activities_team_number_student_mayor_teams),
                                        acceptText
                                    )
                                    context?.hideKeyboard(requireView())
                                    false
                                }
                                // Reached for an empty field (0) or a negative number, once there
                                // are enough students.
                                teamCreateNumber <= 0 -> {
                                    errorStudentsDialog(
                                        payAttentionText,
                                        LanguageManager.sharedInstance()
                                            .localize(com.caltenor.multiui.R.string.group_activities_team_number_lower_zero),
                                        acceptText
                                    )
                                    context?.hideKeyboard(requireView())
                                    false
                                }
                                else -> {
                                    context?.hideKeyboard(requireView())
                                    // The view model returns a flat CronoUser list for the
                                    // adapter. A null result leaves the current list untouched,
                                    // and a non-null one replaces the adapter entirely, discarding
                                    // manual rearrangement.
                                    context?.let { cxt ->
                                        val teams =
                                            createActivitiesGroupsViewModel.createRandomTeams(
                                                cxt,
                                                students.toMutableList(),
                                                teamCreateNumber
                                            )
                                        teams?.let {
                                            setRecyclerView(this, teams)
                                        }
                                    }

                                    false
                                }
                            }
                        }
                        else -> false
                    }
                } else {
                    false
                }
            })
        }
    }

    /**
     * Information-only dialog with an accept button; both listener callbacks do nothing. It is
     * shown on parentFragmentManager with an empty tag.
     */
    private fun errorStudentsDialog(title: String, message: String, acceptMessage: String) {
        val dialog = GenericDialog(false)
        dialog.setAcceptText(acceptMessage)
        dialog.setTitleText(title)
        dialog.setMessageText(message)
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {}
            override fun onCancelClick() {}
        })
        dialog.show(parentFragmentManager, "")
    }

    /**
     * Copies the class's learners into a new list; a null class or null learners give an empty
     * list.
     */
    private fun getLearnersForSelectedClass(selectedClass: CronoClass?): List<CronoUser> {
        val students = mutableListOf<CronoUser>()
        selectedClass?.let { result ->
            result.learners?.let { learners ->
                learners.forEach { c ->
                    students.add(c)
                }
            }
        }

        return students
    }

    /**
     * Shown after a successful save. Accepting it returns to the groups screen just like Cancel,
     * and cancelling leaves the user on this screen. The listener is attached after the dialog is
     * shown.
     */
    fun showDialogSuccessCreateNewActivity() {
        val dialog = GenericDialog(false)
        dialog.showDialogAlert(
            parentFragmentManager,
            R.string.fragment_create_activity_groups_dialog_title,
            R.string.fragment_create_activity_groups_dialog_message,
            false
        )
        dialog.setListener(object : GenericDialog.GenericDialogListener {
            override fun onAcceptClick() {
                showFloatingButton?.showFloatingButton()
                parentFragment?.childFragmentManager?.popBackStack(
                    "GroupsFragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }

            override fun onCancelClick() {

            }

        })
    }

    /**
     * Runs only when checkNotNullFields passes. It rebuilds CronoTeamVO objects from the adapter
     * rows and collects positively identified rows with no teamId as students without a team. It
     * then saves on an IO coroutine and shows the success dialog on the main thread.
     */
    private fun saveOrUpdateGroupActivity(
        binding: FragmentCreateActivityGroupsBinding,
        isFromUpdate: Boolean
    ) {
        if (checkNotNullFields(binding)) {
            val title =
                binding.fragmentCreateActivityGroupsInputActivityInfoBodyTitle.text.toString()
            val description =
                binding.fragmentCreateActivityGroupsInputActivityInfoBodyDescription.text.toString()
            // Taken from the adapter as it is after any drag-and-drop, so the current arrangement
            // is saved.
            val captainList = teamsAdapter?.getCaptainList()
            val learners: MutableList<CronoUser> = mutableListOf()
            teamsAdapter?.getLearnersListUpdate()?.let { learners.addAll(it) }
            val teams: MutableList<CronoTeamVO> = mutableListOf()
            var team = CronoTeamVO()
            var learnersList = listOf<CronoUser>()

            // Editing keeps the stored teams' titles and identifiers and regroups adapter rows by
            // teamId. A team's captain is the first of its rows flagged teamCaptain. Stored teams
            // with no matching rows are saved with no students.
            if (isFromUpdate) {
                cronoGroupActivityVO?.teams?.let { teamList ->
                    if (teamList.isNotEmpty()) {
                        for (teamObject in teamList) {
                            val teamEdit = CronoTeamVO()
                            teamEdit.title = teamObject.title
                            teamEdit.identifier = teamObject.identifier
                            val studentsListEdit = learners.filter {
                                it.teamId == teamObject.identifier
                            }
                            val captain =
                                studentsListEdit.firstOrNull { it.teamCaptain.isTrue() }
                            teamEdit.captain = captain?.identification
                            teamEdit.students.addAll(studentsListEdit)
                            teams.add(teamEdit)
                        }
                    }
                }
                // Rows without a teamId (null or "") and with a positive identification are saved
                // as students without a team; team header rows, which have negative ids, are
                // excluded.
                learnersList =
                    learners.filter { it.identification > 0 && (it.teamId == "" || it.teamId == null) }
            } else {
                // Team header rows carry a negative identification and start a new team
                learners.forEach {
                    // A negative identification starts a new team titled with that row's name. The
                    // previous team is appended only if it has students. The header row itself is
                    // then added to the new team's students.
                    if (0L > it.identification) {
                        if (team.students.isNotEmpty())
                            teams.add(team)
                        team = CronoTeamVO()
                        val teamTitle = it.name
                        team.title = teamTitle
                    }

                    // The flagged row's identification becomes the captain; if several are
                    // flagged, the last one wins.
                    if (it.teamCaptain.isTrue()) {
                        team.captain = it.identification
                    }
                    // A UUID is generated for every row, so each team keeps the one generated for
                    // its last row.
                    team.identifier = CronoSecurityUtil.generateUUID()
                    team.students.add(it)

                }
                // Appends the team still being built. Example: rows H1(-1), A, B(captain), H2(-2),
                // C give team H1 = [H1, A, B] with B as captain, and team H2 = [H2, C].
                teams.add(team)
                learnersList =
                    learners.filter { it.identification > 0 && (it.teamId == "" || it.teamId == null) }
            }

            // The save runs on Dispatchers.IO in GlobalScope, so it is not cancelled when the
            // fragment goes away.
            GlobalScope.launch(Dispatchers.IO) {
                val saved: Boolean = createActivitiesGroupsViewModel.saveOrUpdateActivityGroupToDatabase(
                    activityId = identifier.toString(),
                    activityTitle = title,
                    activityDescription = description,
                    selectedClass = selectedClass,
                    teamList = teams,
                    withoutTeamList = learnersList.toMutableList(),
                    captainList = captainList ?: arrayListOf(),
                    isFromUpdate = isFromUpdate
                )
                withContext(Dispatchers.Main) {
                    // The isAdded check keeps the dialog from being shown on parentFragmentManager
                    // once the fragment is detached.
                    if (saved.isTrue() && isAdded) {
                        showDialogSuccessCreateNewActivity()
                    }
                }
            }
        }
    }

    /**
     * Requires a non-empty title and at least one adapter row; the description is not checked.
     * Without an adapter the result is false.
     */
    private fun checkNotNullFields(binding: FragmentCreateActivityGroupsBinding): Boolean {

        if (!binding.fragmentCreateActivityGroupsInputActivityInfoBodyTitle.text.isNullOrEmpty()
            && teamsAdapter?.getLearnersListUpdate()?.isNotEmpty() == true
        ) {
            return true
        }
        return false
    }

    /**
     * Replaces the adapter with a fresh TeamsAdapter over a copy of the given list. The fixed-size
     * hint tells the RecyclerView that content changes do not resize it.
     */
    private fun setRecyclerView(
        binding: FragmentCreateActivityGroupsBinding,
        learnerTeamsArrayList: List<CronoUser>
    ) {
        binding.fragmentCreateActivityGroupsRecyclerViewTeams.layoutManager =
            LinearLayoutManager(context)
        binding.fragmentCreateActivityGroupsRecyclerViewTeams.setHasFixedSize(true)
        teamsAdapter = TeamsAdapter(learnerTeamsArrayList.toMutableList(), readOnly)
        if (!readOnly)
            // Must run after teamsAdapter is assigned, since the drag callback is built from that
            // field.
            setDragAndDrop(binding)
        binding.fragmentCreateActivityGroupsRecyclerViewTeams.adapter = teamsAdapter
    }

    /**
     * The callback gets the dragged item's height and y inside the list. Positions are converted
     * to scroll-content coordinates through recyclerTopY and compared with the visible window
     * lastScrollY..lastScrollY+nestedScrollFrameSize.
     */
    private fun setDragAndDrop(binding: FragmentCreateActivityGroupsBinding) {
        // Setup recycler view drag and drop, scrolling the parent when a dragged item leaves the visible area
        val callback: ItemTouchHelper.Callback? = teamsAdapter?.let { teamAdapter ->
            ItemMoveCallback(teamAdapter) { itemHeight, yPosition ->
                calculateViewPositions(binding.fragmentCreateActivityGroupsNestedScrollParent)
                val yOnScreenTop = recyclerTopY + yPosition
                // Example: recyclerTopY 400, y 700, height 100, lastScrollY 200, frame 900. Then
                // 1100 + 50 = 1150 > 1100, so the item is past the bottom edge.
                val yInBottomScrollArea = (yOnScreenTop + (itemHeight / 2)) > (lastScrollY + nestedScrollFrameSize)
                // The top case fires only once the whole item is above the visible window.
                val yInTopScrollArea = yOnScreenTop + itemHeight < lastScrollY
                if ((yInBottomScrollArea || yInTopScrollArea) && pendingScrolls.isEmpty()) {
                    // Scrolls by two item heights toward the edge being crossed; with height 100
                    // that is -200 up or +200 down.
                    pendingScrolls.add(0, if (yInTopScrollArea) -itemHeight * 2 else itemHeight * 2)
                    moveScroll()
                }
            }
        }
        val touchHelper = callback?.let { ItemTouchHelper(it) }
        touchHelper?.attachToRecyclerView(binding.fragmentCreateActivityGroupsRecyclerViewTeams)
    }

    /**
     * Host callback used by Cancel and by the success dialog to show the host's floating button
     * again on the way back.
     */
    fun setShowFloatingButtonWhenBack(showFloatingButton: ShowFloatingButton?) {
        this.showFloatingButton = showFloatingButton
    }

}
