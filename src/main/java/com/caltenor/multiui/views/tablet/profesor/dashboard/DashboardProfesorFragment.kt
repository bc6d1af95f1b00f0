/*
 * Shows a teacher dashboard of widgets in a wrapping flexbox RecyclerView, fed by LiveData from a
 * view model scoped to the hosting activity. Each emitted widget list is re-sorted by the order
 * stored for the current session before it reaches the adapter, and the adapter calls back through
 * WidgetInteractionListener for clicks, animation and visibility checks. Edit mode attaches an
 * ItemTouchHelper for drag-and-drop and reveals the save-order and visibility buttons. Saving
 * writes order or visibility to shared preferences, keyed by the session's user and active level,
 * and then asks the view model to reload. A receiver registered between onResume and onPause
 * reloads on every "STRUCTURE_CHANGED" broadcast.
 */
package com.caltenor.multiui.views.tablet.profesor.dashboard

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.common.extension.hide
import com.caltenor.common.extension.show
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.R
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.databinding.DashboardProfesorFragmentNewBinding
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.managers.language.LanguageManager
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.utils.WidgetMoveCallback
import com.caltenor.multiui.utils.WidgetUtils
import com.caltenor.multiui.views.tablet.common.NewsViewActivity
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog
import com.caltenor.multiui.views.tablet.common.dialog.ItemSelectionDialog
import com.caltenor.multiui.views.tablet.common.dialog.ListDialog
import com.caltenor.multiui.views.tablet.common.dialog.WidgetsVisibilityDialog
import com.caltenor.multiui.views.tablet.common.interfaces.DashboardFragmentWidgetsInteraction
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class DashboardProfesorFragment : Fragment(), WidgetInteractionListener,
    WidgetsVisibilityDialog.WidgetVisibilityDialogListener {

    /**
     * Set in onAttach only when the host context implements the interface; otherwise schedule and
     * resource clicks do nothing.
     */
    private var mListener: DashboardFragmentWidgetsInteraction? = null

    private var viewBinding: DashboardProfesorFragmentNewBinding? = null
    /**
     * Assigned in onCreate only when an activity is present, and every later callback reads it, so
     * it must exist before onViewCreated runs.
     */
    lateinit var viewModel: DashboardProfesorViewModel
    private lateinit var widgetUtils: WidgetUtils
    private lateinit var widgetsAdapter: WidgetsAdapter
    private val resourcesUtils = ResourcesUtils()
    /**
     * Resolved through Koin on the first access to value, then reused.
     */
    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> = KoinJavaComponent.inject(GetSharedPreference::class.java)

    //edition mode
    private var editMode = false
    /**
     * Wraps the adapter so the touch helper can move its rows; built once per view in
     * setupDragAndDrop.
     */
    private var dragAndDropCallback: WidgetMoveCallback? = null
    /**
     * Attached to the list only while in edit mode; detached when the order is saved and in
     * onPause.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * One instance for the fragment's life, so the unregister in onPause matches the register in
     * onResume.
     */
    private val myBroadcastReceiver: BroadcastReceiver = MyBroadcastReceiver()


    override fun isKinder(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.activity?.let {
            // The provider is keyed to the activity, so this view model outlives this fragment's
            // view and can be shared with other fragments of the same activity.
            viewModel = ViewModelProvider(it).get(DashboardProfesorViewModel::class.java)

            requestPermissions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = DashboardProfesorFragmentNewBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initRecyclerView, which ends by calling loadHomeScreenWidgets on it.
        widgetUtils = WidgetUtils(context)
        initRecyclerView()
    }

    fun requestPermissions(){
        val permissions = mutableListOf<String>()
        // From API 33 on, notifications and nearby Wi-Fi are each requested while not granted.
        // Below API 33, fine location is requested every time this runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Without a context the notification permission is treated as not granted
            when (context?.let { context ->
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
            ) {
                PackageManager.PERMISSION_GRANTED -> {
                }

                else -> {
                    permissions.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            // A null context makes the left side null, which is not PERMISSION_GRANTED, so the
            // permission is requested.
            if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.NEARBY_WIFI_DEVICES) } != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.NEARBY_WIFI_DEVICES)
            }
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if(permissions.isNotEmpty()){
            // Requested through the activity, so the result goes to the activity's
            // onRequestPermissionsResult with request code 123, not to this fragment.
            ActivityCompat.requestPermissions(context as Activity, permissions.toTypedArray(), 123)
        }
    }

    /**
     * The single reload entry point, called on resume, after saving order or visibility, on each
     * broadcast and from reloadView; the new list comes back through mWidgetListViewModel.
     */
    fun updateInfo(){
        viewModel.updateDataFromStructure()

    }

    /**
     * Returns a sorted copy, or null when the input is null. The key is the session slot of each
     * widget's view type, e.g. order {A:2, B:0} turns [A, B] into [B, A]; a type with no slot gets
     * a null key and sorts before all others, and equal keys keep their relative order.
     */
    private fun getSortedList(
        widgetArray: ArrayList<WidgetViewEntity>?,
    ): List<WidgetViewEntity>? {
        val sortedWidgetArray = widgetArray?.toMutableList()
        if ((sortedWidgetArray?.size ?: 0) > 1) sortedWidgetArray?.sortBy { widgetViewEntity -> viewModel.getActualWidgetsOrderFromSession()[DashboardProfesorViewModel.getWidgetItemViewType(widgetViewEntity)] }
        return sortedWidgetArray
    }

    /**
     * Builds the order to persist from what the list currently shows after any dragging, without
     * touching the stored session order.
     */
    private fun getActualWidgetsOrderFromUI(): Map<Int, Int> {
        val adapter =
            this.viewBinding?.dashboardProfesorFragmentNewListWidgetsList?.adapter as? WidgetsAdapter
        // The copy also keeps entries for hidden widgets.
        val actualWidgetsOrder = viewModel.getActualWidgetsOrderFromSession().toMutableMap()

        // Null when the list has no WidgetsAdapter; then no entry matches and the session order is
        // returned unchanged.
        val adapterItemsList =
            adapter?.currentList?.map { DashboardProfesorViewModel.getWidgetItemViewType(it) }
        var adapterItemsListPivot = 0
        // The slots already owned by the shown widgets, sorted ascending, so saving reuses the
        // same set of slot numbers.
        val sessionSlots = actualWidgetsOrder.filterKeys { adapterItemsList?.contains(it) == true }.values.sorted()
        // Hands the slots held by the widgets that are currently listed, lowest first, to the
        // widgets in adapter order, so hidden widgets keep their slots. Example: session {A:0,
        // B:1, C:2}, adapter shows [C, A]: slot 0 goes to C, B keeps 1, slot 2 goes to A, giving
        // {A:2, B:1, C:0}.
        actualWidgetsOrder.entries.forEach { mutableEntry ->
            if (adapterItemsList?.contains(mutableEntry.key) == true) {
                // The pivot advances once per matching map entry, so the n-th match hands out the
                // n-th adapter type and the n-th lowest slot.
                actualWidgetsOrder[adapterItemsList[adapterItemsListPivot]] = sessionSlots[adapterItemsListPivot]
                adapterItemsListPivot++
            }
        }
        return actualWidgetsOrder
    }

    /**
     * Receives the helper built in setupDragAndDrop, so it can be detached when edit mode ends.
     */
    private fun setupOnClickEditWidgetsButtonListeners(touchHelper: ItemTouchHelper) {
        this.viewBinding?.dashboardProfesorFragmentNewButtonSaveOrder?.setOnClickListener {
            val actualWidgetsOrder = getActualWidgetsOrderFromUI()

            // Stored per user and active level, so each level keeps its own widget order.
            getSharedPreferenceLazy.value.saveWidgetsOrder(
                CronoSessionManager.sharedInstance().currentSession.user.identification,
                CronoSessionManager.sharedInstance().currentSession.activeLevel.identification,
                actualWidgetsOrder
            )

            // Leaves edit mode: hides both edit buttons, detaches drag support, clears the flag,
            // then reloads so the list is re-sorted by the saved order.
            it.hide()
            this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility.hide()
            touchHelper.attachToRecyclerView(null)
            editMode = false
            updateInfo()
        }
        this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility?.setOnClickListener {
            val actualWidgetsVisibilityFromSession =
                viewModel.getActualWidgetsVisibilityFromSession()
            //push dialog
            val dialog = WidgetsVisibilityDialog.newInstance(
                actualWidgetsVisibilityFromSession,
                this
            )
            // Requires the fragment's context to be an AppCompatActivity; the dialog is shown
            // without a tag.
            dialog.show(
                (this.context as AppCompatActivity).supportFragmentManager,
                ""
            )
        }
    }

    private fun setupDragAndDrop() {
        // The helper is only created here; it starts detached, and onClickEditButton attaches it.
        this.dragAndDropCallback = WidgetMoveCallback(widgetsAdapter)
        this.touchHelper =
            ItemTouchHelper(dragAndDropCallback!!)
        touchHelper?.let {
            setupOnClickEditWidgetsButtonListeners(it)
        }
    }

    private fun initRecyclerView() {
        widgetsAdapter = WidgetsAdapter(this)
        // Rows fill left to right and wrap, aligned to the top, with leftover space spread around
        // the widgets.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.let {
            it.setFlexDirection(FlexDirection.ROW)
            it.setFlexWrap(FlexWrap.WRAP)
            it.setAlignItems(AlignItems.FLEX_START)
            it.setJustifyContent(JustifyContent.SPACE_AROUND)
        }
        this.viewBinding?.dashboardProfesorFragmentNewListWidgetsList?.let {
            it.layoutManager = flexboxLayoutManager
            it.adapter = widgetsAdapter
            // With no item animator, rebinds and moves apply without the default change
            // animations.
            it.itemAnimator = null
        }
        setupDragAndDrop()

        // Tied to the view lifecycle, so the observers end with the view and are added again when
        // reloadView recreates it.
        viewModel.mWidgetListViewModel.observe(viewLifecycleOwner) { widgets ->
            val list = getSortedList(widgets)
            widgetsAdapter.submitList(list)
            // Forces every row to bind again even when the new list compares equal to the previous
            // one.
            widgetsAdapter.notifyDataSetChanged()
        }

        viewModel.widgetTimeLiveData.observe(viewLifecycleOwner) {
            // A value that arrives while the view is started but not resumed, or a null value,
            // shows no dialog.
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                it?.let {
                    ListDialog.newInstance(it)
                        .show(parentFragmentManager, "")
                }
            }
        }

        // Runs after both observers are in place, so widget data emitted from here on reaches the
        // list.
        widgetUtils.loadHomeScreenWidgets()
    }

    /**
     * Detaching and attaching tear down and recreate the view, so onCreateView and onViewCreated
     * run again; committing with state loss allows it even after state was saved.
     */
    fun reloadView() {
        parentFragmentManager.beginTransaction()
            .detach(this@DashboardProfesorFragment)
            .attach(this@DashboardProfesorFragment)
            .commitAllowingStateLoss()
        updateInfo()
    }

    //region Widget Listeners
    override fun onClickSchedule() {
        mListener?.initScheduleView()
    }

    override fun onClickSelectDaySchedule(item: WidgetViewEntity.ScheduleWidget, incrementDay: Int) {
        // Five weekday names, so the selected position passed to the view model is 0 to 4, Monday
        // first.
        val days = ArrayList<String>()
        days.add(LanguageManager.sharedInstance().localize(R.string.MONDAY))
        days.add(LanguageManager.sharedInstance().localize(R.string.TUESDAY))
        days.add(LanguageManager.sharedInstance().localize(R.string.WEDNESDAY))
        days.add(LanguageManager.sharedInstance().localize(R.string.THURSDAY))
        days.add(LanguageManager.sharedInstance().localize(R.string.FRIDAY))

        val tag = LanguageManager.sharedInstance().localize(R.string.DAY_LABEL)
        ItemSelectionDialog.newInstance()
            .apply {
                setItems(days.toList())
                setItemSelectionListener(object : ItemSelectionDialog.ItemSelectionListener {
                    override fun itemSelected(selectedItem: Any?, position: Int) {
                        viewModel.timeTableSelectedDay(position, widgetSchedule = item)
                        // indexOf gives -1 when the item is no longer in the current list.
                        val index = widgetsAdapter.currentList.indexOf(item)
                        widgetsAdapter.notifyItemChanged(index)
                    }
                })
                // The dialog is shown only while the fragment has an activity.
                this@DashboardProfesorFragment.activity?.let {
                    show(it.supportFragmentManager, tag)
                }
            }
    }

    override fun onClickLastResource(item: CronoResource, project: CronoProject) {
        mListener?.openResource(item, project)
    }

    override fun onClickNewWidget(url: String) {
        val intent = Intent(activity, NewsViewActivity::class.java)
        intent.putExtra("URL_NEWS", url)
        startActivity(intent)
    }

    override fun onClickSelectClass(item: WidgetViewEntity.StudentsWidget) {
        // Any exception while building or showing the class picker is printed and the tap is
        // ignored.
        try {
            val tag = LanguageManager.sharedInstance().localize(R.string.CLASSES)
            ItemSelectionDialog.newInstance()
                .apply {
                    setItems(item.infoWidget.toList())
                    setItemSelectionListener(object : ItemSelectionDialog.ItemSelectionListener {
                        override fun itemSelected(selectedItem: Any?, position: Int) {
                            // The picked position indexes infoWidget; every row is then rebound to
                            // show the new class.
                            viewModel.selectStudentClass(item, position)
                            widgetsAdapter.notifyDataSetChanged()
                        }
                    })
                    show(this@DashboardProfesorFragment.parentFragmentManager, tag)
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onClickTimeOfUse(
        widgetTimeProfile: WidgetTimeProfile?,
        progressBar: ProgressBar,
        button: Button
    ) {
        // Runs in the fragment's lifecycle scope: the progress bar shows and the button is blanked
        // and disabled until updateWidgetInformationTimes returns, then the label and button are
        // restored.
        lifecycleScope.launch {
            progressBar.visibility = View.VISIBLE
            button.text = ""
            button.isEnabled = false

            viewModel.updateWidgetInformationTimes()

            progressBar.visibility = View.GONE
            button.text =
                LanguageManager.sharedInstance().localize(R.string.widget_user_button_usage_time)
            button.isEnabled = true
        }
    }

    override fun onClickLastTask(task: CronoTask) {
        // Logs a usage message built from a fixed section name, a fixed path and the task name
        // before opening the task detail.
        val strMessage = CronoManagerStats.sharedInstance().formatMessage(
            "Actividades", "/VistaActividades", task.name, true
        )
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(strMessage)

        val dialog = ActivityDetailDialog.newInstance().apply { setCronoTask(task) }
        dialog.show(parentFragmentManager, "")
    }

    override fun onClickEditButton(it: View) {
        // With n rows this reports n-1 rows removed starting at position n-1; for example, with 5
        // rows it reports 4 rows from position 4.
        widgetsAdapter.notifyItemRangeRemoved(
            widgetsAdapter.itemCount - 1,
            widgetsAdapter.itemCount - 1
        )
        this.viewBinding?.dashboardProfesorFragmentNewButtonSaveOrder.show()
        this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility.show()
        // Attaching the helper is what makes the rows draggable; editMode then changes what
        // onAnimateView and checkEditMode return.
        touchHelper?.attachToRecyclerView(this.viewBinding?.dashboardProfesorFragmentNewListWidgetsList)
        editMode = true
        // Rebinds all rows so they bind again with editMode now true.
        widgetsAdapter.notifyDataSetChanged()
    }

    override fun onClickAvatarBuble(widgetTag: Int) {
        super.onClickAvatarBuble(widgetTag)
    }

    override fun onClickHideWidgetButton(widgetTag: Int, position: Int) {
        val actualWidgetsVisibilityFromSession = viewModel.getActualWidgetsVisibilityFromSession()
            .toMutableMap()

        // Only this tag changes, e.g. {1:true, 2:true} with tag 2 becomes {1:true, 2:false}; the
        // save then reloads the list.
        actualWidgetsVisibilityFromSession[widgetTag] = false
        saveVisibilityState(actualWidgetsVisibilityFromSession)
    }

    //endregion

    //region view implementation methods
    override fun onAnimateView(view: View) {
        // In edit mode each view gets the edit animation; otherwise any running animation is
        // cleared.
        if (editMode) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.edit_widget_animation
                )
            )
        } else {
            view.clearAnimation()
        }
    }

    override fun onDragEventActive() {
        // The edit buttons are hidden while a row is being dragged and shown again when the drag
        // ends.
        this.viewBinding?.dashboardProfesorFragmentNewButtonSaveOrder.hide()
        this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility.hide()
    }

    override fun onDragEventInactive() {
        this.viewBinding?.dashboardProfesorFragmentNewButtonSaveOrder.show()
        this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility.show()
    }
    //endregion

    override fun checkItemVisibility(itemViewType: Int): Boolean {
        // A type missing from the stored map counts as hidden, just like one stored as false.
        return viewModel.getActualWidgetsVisibilityFromSession()[itemViewType] == true
    }

    override fun checkEditMode(): Boolean {
        return editMode
    }

    override fun getProjectByResourceId(resourceId: Long): CronoProject? {
        return resourcesUtils.getProjectByResourceId(resourceId)
    }

    /**
     * Stored per user and active level, then reloaded so hidden or shown widgets take effect at
     * once.
     */
    override fun saveVisibilityState(toSaveState: MutableMap<Int, Boolean>) {
        getSharedPreferenceLazy.value.saveWidgetsVisibility(
            CronoSessionManager.sharedInstance().currentSession.user.identification,
            CronoSessionManager.sharedInstance().currentSession.activeLevel.identification,
            toSaveState
        )
        updateInfo()
    }

    //lifeCycle method's
    override fun onPause() {
        super.onPause()
        // Leaving the screen ends edit mode without saving, so an unsaved drag order is not
        // persisted.
        touchHelper?.attachToRecyclerView(null)
        this.viewBinding?.dashboardProfesorFragmentNewButtonSaveOrder.hide()
        this.viewBinding?.dashboardProfesorFragmentNewButtonEditVisibility.hide()
        editMode = false
        // Matches the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        this.activity?.unregisterReceiver(myBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Takes the class and method names from a fixed frame of the current stack trace for the
        // screen log.
        val className = Thread.currentThread().stackTrace[2].className
        val method = Thread.currentThread().stackTrace[2].methodName
        CrashlyticsManager.infoLog(className, method, ScreenConstants.Dashboard)
        AnalyticsManager.logCurrentScreen(ScreenConstants.Dashboard)
        val filter = IntentFilter("STRUCTURE_CHANGED")
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // don't reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity?.registerReceiver(
                myBroadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            this.activity?.registerReceiver(myBroadcastReceiver, filter)
        }
        // Reloads on every resume, which also re-sorts the list by the stored order.
        updateInfo()
    }

    override fun onDestroy() {
        // Cleared only here; onCreateView replaces the binding each time the view is recreated.
        viewBinding = null
        super.onDestroy()
    }

    companion object {
        @JvmField
        var dataInternal = false

        @JvmField
        var call = true

        @JvmStatic
        fun newInstance() = DashboardProfesorFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the interface becomes the listener; any other host leaves
        // mListener null.
        if (context is DashboardFragmentWidgetsInteraction) {
            mListener = context
        }
    }

    inner class MyBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every "STRUCTURE_CHANGED" broadcast received while resumed triggers a reload.
            updateInfo()
        }
    }
}
