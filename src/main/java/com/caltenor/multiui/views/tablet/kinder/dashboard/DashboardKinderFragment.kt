/*
 * Shows a dashboard as a wrapping flexbox grid of widgets, backed by DashboardKinderViewModel,
 * which is held at activity scope. onCreate gets the view model and requests runtime permissions.
 * onViewCreated then sets up the adapter, observes the widget list and asks the view model to
 * rebuild it. Widget callbacks do one of three things: forward to the host activity when it
 * implements DashboardFragmentWidgetsInteraction, open the news or activity detail screens, or
 * change widget entities through the view model and then rebind the matching row. Edit, drag, hide
 * and animation callbacks do nothing, so the grid layout stays fixed.
 */
package com.caltenor.multiui.views.tablet.kinder.dashboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.caltenor.common.constants.ScreenConstants
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.educational.CronoProject
import com.caltenor.crono.entities.educational.CronoTask
import com.caltenor.crono.stats.CronoManagerStats
import com.caltenor.multiui.commons.AnalyticsManager
import com.caltenor.multiui.databinding.FragmentKinderDashboardBinding
import com.caltenor.multiui.managers.crashlytics.CrashlyticsManager
import com.caltenor.multiui.utils.ResourcesUtils
import com.caltenor.multiui.views.tablet.common.NewsViewActivity
import com.caltenor.multiui.views.tablet.common.clases.activities.ActivityDetailDialog
import com.caltenor.multiui.views.tablet.common.interfaces.DashboardFragmentWidgetsInteraction
import com.caltenor.multiui.views.tablet.common.widgets.adapters.WidgetsAdapter
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import com.caltenor.multiui.views.tablet.common.widgets.widgetViews.WidgetInteractionListener

class DashboardKinderFragment : Fragment(), WidgetInteractionListener {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentKinderDashboardBinding
    /**
     * Assigned only when the fragment has an activity in onCreate, and every widget callback and
     * initViews depend on it.
     */
    lateinit var viewModel: DashboardKinderViewModel
    /**
     * Stays null unless the host context implements the interface, and in that case the schedule
     * and resource clicks do nothing.
     */
    private var mListener: DashboardFragmentWidgetsInteraction? = null
    private val resourcesUtils = ResourcesUtils()
    private lateinit var adapter: WidgetsAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside run, this is the activity, so the view model is scoped to it and outlives the
        // fragment's view; it is the fragment, whose requestPermissions runs on every onCreate.
        this.let {
            activity?.run {
                viewModel =
                    ViewModelProvider(this)[DashboardKinderViewModel::class.java]
                it.requestPermissions()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKinderDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Collects the missing permissions and asks the host activity for them with request code 123,
     * so the result reaches the activity's callback, not this fragment. The fragment must be
     * attached, since its context is cast to Activity.
     */
    fun requestPermissions() {
        val permissionList: ArrayList<String> = arrayListOf()
        // On API 33 and above, notifications and nearby Wi-Fi are each requested while not
        // granted. Below 33, fine location is requested on every call without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // With no context, the let yields null, which is not PERMISSION_GRANTED, so the
            // permission is still added.
            if (context?.let {
                    ContextCompat.checkSelfPermission(
                        it, Manifest.permission.POST_NOTIFICATIONS
                    )
                } != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
            }
            if (context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.NEARBY_WIFI_DEVICES) } != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.NEARBY_WIFI_DEVICES)
            }
        } else {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // When nothing is missing, no dialog is shown at all.
        if (permissionList.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                getContext() as Activity,
                permissionList.toTypedArray(),
                123
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DashboardKinderFragment {
            return DashboardKinderFragment()
        }
    }

    /**
     * Logs the screen to the crash log and to analytics each time the fragment resumes, not only
     * when it is first shown.
     */
    override fun onResume() {
        super.onResume()
        CrashlyticsManager.infoLog(
            Thread.currentThread().stackTrace[2].className,
            Thread.currentThread().stackTrace[2].methodName,
            ScreenConstants.Dashboard
        )
        AnalyticsManager.logCurrentScreen(ScreenConstants.Dashboard)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }


    /**
     * The observer is registered before the data is requested, so each list value posted by
     * getWidgetData reaches the adapter.
     */
    private fun initViews() {
        initRecyclerView()
        updateInfo()
    }

    private fun updateInfo() {
        //Update the data on the widgets
        viewModel.getWidgetData()
    }


    private fun initRecyclerView() {
        adapter = WidgetsAdapter(this)
        // Widgets flow left to right, wrap onto new rows, align to the top of each row, and share
        // each row's free space around them.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.FLEX_START
        layoutManager.justifyContent = JustifyContent.SPACE_AROUND

        binding.recyclerWidgetKinder.layoutManager = layoutManager
        binding.recyclerWidgetKinder.adapter = adapter
        // The same mutable list arrives on every emission, so sorting it here also reorders the
        // view model's list: orders 0, 1, 2 and 4 give user, news, last activities, then schedule.
        viewModel.mWidgetListViewModel.observe(viewLifecycleOwner) {
            it?.let { list ->
                if (list.size > 1) {
                    list.sortBy { widget ->
                        widget.order
                    }
                }
            }
            adapter.submitList(it)
            // Forces a full rebind because the list instance passed to submitList never changes.
            adapter.notifyDataSetChanged()
        }
    }


    override fun checkItemVisibility(itemViewType: Int): Boolean {
        return true

    }

    override fun onClickEditButton(it: View) {
        //Do nothing
    }

    override fun onClickSchedule() {
        mListener?.initScheduleView()
    }

    /**
     * The view model shifts the widget's day and replaces its events in place, and only that
     * widget's row is then rebound.
     */
    override fun onClickSelectDaySchedule(item: WidgetViewEntity.ScheduleWidget, incrementDay: Int) {
        viewModel.timeTableSelectedDay(incrementDay, item)

        val index = viewModel.mWidgetListViewModel.value?.indexOf(item)
        index?.let {
            adapter.notifyItemChanged(it)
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

    /**
     * Row 0 is rebound because, once the list is sorted, the user widget (order 0) is always
     * first.
     */
    override fun onClickAvatarBuble(idDrawable: Int) {
        viewModel.changeUserAvatar(idDrawable)
        adapter.notifyItemChanged(0)
    }

    override fun onDragEventActive() {
        //do nothing
    }

    override fun onDragEventInactive() {
       //do nothing
    }

    override fun onAnimateView(view: View) {
        //do nothing
    }

    override fun onClickHideWidgetButton(widgetTag: Int, position: Int) {
        //do nothing
    }

    /**
     * Records the usage before showing the task detail dialog.
     */
    override fun onClickLastTask(task: CronoTask) {
        CronoManagerStats.sharedInstance().trackAppUsageWithMessage(
            CronoManagerStats.sharedInstance()
                .formatMessage(
                    "Actividades",
                    "/VistaActividades",
                    task.name,
                    true)
        )
        val dialog = ActivityDetailDialog.newInstance()
        dialog.setCronoTask(task)
        dialog.show(parentFragmentManager, "")
    }

    override fun getProjectByResourceId(resourceId: Long): CronoProject? {
        return resourcesUtils.getProjectByResourceId(resourceId)
    }

    override fun isKinder(): Boolean {
       return true
    }

    /**
     * The listener is only kept when the host implements the widget interaction interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardFragmentWidgetsInteraction) {
            mListener = context
        }
    }
    fun refreshState() {
        //do nothing
    }

    /**
     * Editing is always off, which matches the empty edit, drag and hide callbacks.
     */
    override fun checkEditMode(): Boolean {
        return false
    }
}
