/*
 * Builds and holds the list of widgets that DashboardKinderFragment observes. getWidgetData clears
 * the shared list and adds the news, user and last-activities widgets directly. The schedule
 * widget is added from a coroutine in viewModelScope once the saved schedule is loaded. Every add
 * goes through updateWidgetArrayLiveData, which changes the same ArrayList and sets it again so
 * that observers fire. The loaded schedule is kept so that switching days can reuse it.
 */
package com.caltenor.multiui.views.tablet.kinder.dashboard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.commons.MBaseViewModel
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.model.horario.Schedule
import com.caltenor.multiui.model.horario.ScheduleManager
import com.caltenor.multiui.utils.CalendarUtils
import com.caltenor.multiui.utils.Utils
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import kotlinx.coroutines.launch

class DashboardKinderViewModel(application: Application) : MBaseViewModel(application) {

    private val widgetListViewModel: MutableLiveData<ArrayList<WidgetViewEntity>> = MutableLiveData()
    /**
     * Exposes the same list object the view model changes, so observers see the in-place edits.
     */
    var mWidgetListViewModel: LiveData<ArrayList<WidgetViewEntity>> = widgetListViewModel

    /**
     * Null until addScheduleWidget has loaded it. Before that, switching days finds no events and
     * clears them.
     */
    private var timeTable: Schedule? = null

    init {
        // Starts with an empty list so the clear and add calls on value are never skipped.
        widgetListViewModel.value = arrayListOf()
    }

    fun getWidgetData() {
        widgetListViewModel.value?.clear()
        addNewsWidget()
        addUserMainWidget()
        addScheduleWidget()
        addLastActivitiesWidget()
    }

    /**
     * Add News Widget
     */
    private fun addNewsWidget() {
        // NewsWidget is a shared instance, not a new object, so its order is reset each time it is
        // added.
        WidgetViewEntity.NewsWidget?.apply {
            this.order = WIDGET_NEWS_DEFAULT_ORDER
        }
        updateWidgetArrayLiveData(WidgetViewEntity.NewsWidget)
    }

    private fun addLastActivitiesWidget() {
        val widgetLastActivities = WidgetViewEntity.LastActivitiesWidget()
        widgetLastActivities.order = WIDGET_LAST_ACTIVITIES_DEFAULT_ORDER
        updateWidgetArrayLiveData(widgetLastActivities)
    }

    /**
     * Add User Profile Widget
     */
    private fun addUserMainWidget() {
        // Falls back to avatar 0 when the session has no user.
        val iconAvatar =
            CronoSessionManager.sharedInstance().currentSession.user?.let { user ->
                Utils.getDefaultDrawableId(user)
            } ?: 0
        val userMainWidget = WidgetViewEntity.UserMainWidget(0, null, iconAvatar)
        userMainWidget.order = WIDGET_USER_DEFAULT_ORDER
        updateWidgetArrayLiveData(userMainWidget)
    }

    private fun addScheduleWidget() {
        viewModelScope.launch {
            var events: ArrayList<JSONScheduleEvent>? = null
            val widgetSchedule = WidgetViewEntity.ScheduleWidget()

            val todayDay = CalendarUtils.getCurrentDayOfWeek()
            timeTable = ScheduleManager.getSavedSchedule(getApplication())

            timeTable?.let { regularSchedule ->
                events = regularSchedule.getEventsDay(todayDay)
            }

            // Events replace infoEvent only when today has some; otherwise the widget keeps its
            // default events.
            if (!events.isNullOrEmpty()) {
                widgetSchedule.infoEvent = events!!
            }
            widgetSchedule.order = WIDGET_SCHEDULE_DEFAULT_ORDER
            widgetSchedule.day = todayDay
            updateWidgetArrayLiveData(widgetSchedule)
        }
    }

    /**
     * Shifts the widget's day by increment with no wrap-around, so day 5 with increment -1 gives
     * 4. The change is made in place, and when that day has no events the old events are cleared.
     */
    fun timeTableSelectedDay(
        increment: Int, widgetSchedule: WidgetViewEntity.ScheduleWidget
    ) {
        val selectedDayOfWeek = widgetSchedule.day + increment
        widgetSchedule.day = selectedDayOfWeek
        var eventsDay: ArrayList<JSONScheduleEvent>? = null
        timeTable?.let { s ->
            eventsDay = s.getEventsDay(selectedDayOfWeek)
        }

        if (!eventsDay.isNullOrEmpty()) {
            widgetSchedule.infoEvent = eventsDay!!
        } else {
            widgetSchedule.infoEvent.clear()
        }
    }

    /**
     * Update Dashboard Structure
     */

    private fun updateWidgetArrayLiveData(widgetEntity: WidgetViewEntity) {
        val widgetEntityList = widgetListViewModel.value
        // Widgets other than user and news replace the first existing widget with the same order:
        // a new schedule widget (order 4) removes any earlier one before being added.
        if (widgetEntity !is WidgetViewEntity.UserMainWidget && widgetEntity !is WidgetViewEntity.NewsWidget) {
            val widgets = widgetEntityList?.filter { it.order == widgetEntity.order }
            if (widgets?.isNotEmpty() == true) {
                widgetEntityList?.remove(widgets[0])
            }
        }
        widgetEntityList?.add(widgetEntity)
        widgetListViewModel.value = widgetEntityList
    }

    /**
     * Change User profile
     */
    fun changeUserAvatar(idDrawable: Int) {
        // Updates the avatar on the session's user, then saves the session after the widget is
        // changed.
        val currentSession = CronoSessionManager.sharedInstance().currentSession
        val user = currentSession.user
        user.iconAvatar = idDrawable
        currentSession.user = user
        // Reads index 0 as the user widget, which holds only after the fragment's observer has
        // sorted the list by order; before sorting, news is at index 0.
        val avatarWidget = widgetListViewModel.value!![WIDGET_USER_DEFAULT_ORDER] as WidgetViewEntity.UserMainWidget
        avatarWidget.avatar = idDrawable
        CronoSessionManager.sharedInstance().updateSession(currentSession)
    }
}
