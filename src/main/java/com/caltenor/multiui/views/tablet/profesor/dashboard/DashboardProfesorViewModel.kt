/*
 * Builds the teacher dashboard's widget list for the current session and exposes it through
 * mWidgetListViewModel, with a separate LiveData for the user widget's time profile.
 * updateDataFromStructure clears the list and uses the stored or role-default visibility map to
 * decide which widgets to add. Some widgets are added at once; others follow after a coroutine
 * loads their data, either in scope (Default dispatcher) or in viewModelScope (main, switching to
 * IO). Every addition goes through updateWidgetArrayLiveData, which mutates one shared ArrayList,
 * replaces any widget with the same order and posts the list. updateWidgetInformationTimes needs
 * widgetUser, so it must follow a rebuild that had a session.
 */
package com.caltenor.multiui.views.tablet.profesor.dashboard

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caltenor.crono.content.CronoContent
import com.caltenor.crono.entities.CronoResource
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.entities.educational.CronoClass
import com.caltenor.crono.entities.user.CronoRole
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.multiui.commons.MBaseViewModel
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.entities.WidgetConnection
import com.caltenor.multiui.data.entities.WidgetTimeProfile
import com.caltenor.multiui.data.repository.WidgetConnectionRepository
import com.caltenor.multiui.data.repository.WidgetProfileRepository
import com.caltenor.multiui.managers.preferences.AppPreferences
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.model.horario.JSONScheduleEvent
import com.caltenor.multiui.model.horario.Schedule
import com.caltenor.multiui.model.horario.ScheduleManager
import com.caltenor.multiui.utils.CalendarUtils
import com.caltenor.multiui.utils.SessionTimeUtils
import com.caltenor.multiui.views.tablet.common.widgets.viewEntity.WidgetViewEntity
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.CoroutineContext

const val WIDGET_USER_TEACHER_DEFAULT_ORDER      = 0
const val WIDGET_STUDENT_DEFAULT_ORDER           = 1
const val WIDGET_NEWS_DEFAULT_ORDER              = 2
const val WIDGET_LAST_ACTIVITIES_DEFAULT_ORDER   = 3
const val WIDGET_WEEKCONECTION_DEFAULT_ORDER     = 4
const val WIDGET_SCHEDULE_DEFAULT_ORDER          = 5
const val WIDGET_LAST_RESOURCE_DEFAULT_ORDER     = 6
const val EDIT_BUTTON_DEFAULT_ORDER              = 7

class DashboardProfesorViewModel(application: Application) : MBaseViewModel(application) {

    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> = KoinJavaComponent.inject(GetSharedPreference::class.java)

    /**
     * Copied from the session at each rebuild; it keeps its old value when the session is null.
     */
    private var currentRole: CronoRole? = null
    internal var currentSession: CronoSession? = null

    private var widgetConnectionRepository: WidgetConnectionRepository? = null
    private var widgetProfileRepository: WidgetProfileRepository? = null
    /**
     * Handle of the last students load, so that a new rebuild cancels one still in progress.
     */
    private var dashboardTeacherViewModelJob: Job? = null
    /**
     * Loaded by getScheduleData and reused by timeTableSelectedDay; it is null until that load has
     * run.
     */
    private var timeTable: Schedule? = null
    /**
     * Set by addUserMainWidget. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var widgetUser: WidgetViewEntity.UserMainWidget

    /**
     * Lista de widgets a pintar en el Dashboard
     */
    private val widgetListViewModel: MutableLiveData<ArrayList<WidgetViewEntity>> = MutableLiveData()
    /**
     * Job and Default-dispatcher scope used by addWidgetConnection; onCleared cancels them.
     */
    private val viewModelJob: CompletableJob
    private val scope: CoroutineScope

    /**
     * LiveData info del tiempo del widget
     *
     */
    private val widgetTimeViewModel: MutableLiveData<WidgetTimeProfile> = MutableLiveData()
    var widgetTimeLiveData: LiveData<WidgetTimeProfile> = widgetTimeViewModel
    /**
     * Lista de widgets a pintar en el dashboard
     */
    var mWidgetListViewModel: LiveData<ArrayList<WidgetViewEntity>> = widgetListViewModel

    /**
     * Maps each widget subtype to an integer view type, and the visibility and order maps below
     * use these same numbers as keys. The when has no else branch, so WidgetViewEntity must be a
     * sealed type with every subtype listed. The user widget gets 7 in the kinder UI and 0
     * otherwise.
     */
    companion object {
        fun getWidgetItemViewType(widgetEntity: WidgetViewEntity): Int {
            return when (widgetEntity) {
                is WidgetViewEntity.UserMainWidget -> if (UnoiApplication.isKinder()) 7 else 0
                is WidgetViewEntity.StudentsWidget -> 1
                is WidgetViewEntity.ScheduleWidget -> 2
                is WidgetViewEntity.LastActivitiesWidget -> 8
                is WidgetViewEntity.ProgressWidget -> 3
                is WidgetViewEntity.LastResourceWidget -> 5
                is WidgetViewEntity.ConnectionsWeekWidget -> 4
                is WidgetViewEntity.NewsWidget -> 6
            }
        }
    }

    /**
     * viewModelJob must be assigned before scope is built, because the coroutineContext getter
     * reads it. That getter has no backing field, so declaring it after this block does not
     * matter.
     */
    init {
        this.widgetListViewModel.value = ArrayList()
        viewModelJob = Job()
        scope = CoroutineScope(coroutineContext)
    }

    private val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Default

    //region Visibility y Order
    // Clave: tipo de widget (ver getWidgetItemViewType)
    private fun getDefaultVisibilityMap(): java.util.HashMap<Int, Boolean> {
        // Defaults by logged role identification, used when nothing was stored. Role 18 gets all
        // seven types. Role 26 gets only news (6), connections (4) and user main (0). Any other
        // role, including a null identification, gets all of them except students (1). Types
        // missing from the map count as hidden, because getWidgetData tests for == true.
        val identification: Int? = CronoSessionManager.sharedInstance().currentSession.loggedRole.identification
        return when (identification) {
            18 -> hashMapOf(
                Pair(6, true),
                Pair(1, true),
                Pair(8, true),
                Pair(5, true),
                Pair(2, true),
                Pair(0, true),
                Pair(4, true)
            )
            26 -> hashMapOf(
                Pair(6, true),
                Pair(4, true),
                Pair(0, true)
            )
            else -> hashMapOf(
                Pair(6, true),
                Pair(8, true),
                Pair(5, true),
                Pair(2, true),
                Pair(0, true),
                Pair(4, true)
            )
        }
    }

    /**
     * Default position per view type. For example, news (6) gets position 2, right after user main
     * (0) and students (1).
     */
    private fun getDefaultOrderMap(): java.util.HashMap<Int, Int> {
        return hashMapOf(
            Pair(0, 0),
            Pair(1, 1),
            Pair(8, 3),
            Pair(4, 4),
            Pair(2, 5),
            Pair(5, 6),
            Pair(6, 2),
            Pair(9, 7)
        )
    }

    fun getActualWidgetsVisibilityFromSession(): HashMap<Int, Boolean> {
        val session: CronoSession? = CronoSessionManager.sharedInstance().currentSession
		val widgetsVisibility: HashMap<Int, Boolean>? = session?.let { getSharedPreferenceLazy.value.getWidgetsVisibility(session.user.identification, session.activeLevel.identification)  }

        // A null result (no session) yields an empty map, which hides every widget gated on it. A
        // stored but empty map falls back to the role defaults instead.
        return if (widgetsVisibility == null) {
            hashMapOf()
        } else if (widgetsVisibility.isEmpty()) {
            getDefaultVisibilityMap()
        } else {
            widgetsVisibility
        }
    }

    fun getActualWidgetsOrderFromSession(): HashMap<Int, Int> {
        val session: CronoSession? = CronoSessionManager.sharedInstance().currentSession
        val widgetsOrder: HashMap<Int, Int>? = session?.let { getSharedPreferenceLazy.value.getWidgetsOrder(session.user.identification, session.activeLevel.identification)  }

        // Same null/empty rule as for visibility, falling back to getDefaultOrderMap.
        return if (widgetsOrder == null) {
            hashMapOf()
        } else if (widgetsOrder.isEmpty()) {
            getDefaultOrderMap()
        } else {
            widgetsOrder
        }
    }
    //endregion

    private fun getWidgetData() {
        // Each rebuild starts from a fresh session read. The list is then cleared in place, so
        // widgets from an earlier session or visibility setting are gone before any new ones are
        // added.
        currentSession = CronoSessionManager.sharedInstance().currentSession
        currentSession?.let { currentRole = currentSession!!.loggedRole }

        val widgetVisibilityMap: HashMap<Int, Boolean> = getActualWidgetsVisibilityFromSession()

        widgetListViewModel.value?.clear()

        currentSession?.let {
            val userId = currentSession?.user?.identification
            val levelId = currentSession?.activeLevel?.identification
            val schoolId = currentSession?.activeLevel?.schoolId
            widgetConnectionRepository = WidgetConnectionRepository(userId, levelId, schoolId)
            widgetProfileRepository = WidgetProfileRepository(userId, levelId, schoolId)

            // Runs before addWidgetConnection, whose coroutine then reads getConnection from the
            // same repository.
            widgetConnectionRepository?.updateLocalDataWeekConnections()

            // Keys are view types from getWidgetItemViewType, here 4 for the connections widget. A
            // missing key reads as null and counts as hidden.
            if (widgetVisibilityMap[4] == true) addWidgetConnection()

            // Added whenever a session exists, without checking visibility key 0.
            addUserMainWidget(userId, levelId)
        }

        currentSession?.let {
            // Role 26 gets none of students, schedule, resources or last activities, and role 16
            // loses only students. A null role passes both checks.
            if (currentRole == null || currentRole!!.identification != 26) {
                currentSession?.let {
                    if (currentRole == null || currentRole!!.identification != 16) {
                        if (widgetVisibilityMap[1] == true) getStudents()
                    }
                }
                if (widgetVisibilityMap[2] == true) getScheduleData()

                if (widgetVisibilityMap[5] == true) getDataResource()

                if (widgetVisibilityMap[8] == true) addLastActivitiesWidget()
            }
        }

        // Checked outside the session block, but with no session the visibility map is empty, so
        // news is not added then either.
        if (widgetVisibilityMap[6] == true) addNewsWidget()
    }

    private fun addNewsWidget() {
        // NewsWidget is an object, so this is one shared instance whose order is overwritten on
        // each call. updateWidgetArrayLiveData does not dedupe it, so only the clear at the start
        // of each rebuild keeps it from appearing twice.
        val newsWidget: WidgetViewEntity.NewsWidget = WidgetViewEntity.NewsWidget
        newsWidget.order = 6
        updateWidgetArrayLiveData(newsWidget)
    }

    /**
     * Changes the item in place without posting, so observers see the change only at the next post
     * of the list.
     */
    fun selectStudentClass(item: WidgetViewEntity.StudentsWidget, newPosition: Int) {
        item.positionClassArraySelected = newPosition
    }

    private fun addUserMainWidget(userId: Long?, levelId: Int?) {
        // Count kept by TeacherMainActivityHelper.onClickOpenResource for the same user and level.
        val totalResources: Int = getSharedPreferenceLazy.value.getTotalConsumedResources(userId, levelId)
        widgetUser = WidgetViewEntity.UserMainWidget(totalResources, null, 0)
        widgetUser!!.order = 0
        updateWidgetArrayLiveData(widgetUser!!)
    }

    /**
     * Actualiza la informacion del widget en el LiveData
     */
    suspend fun updateWidgetInformationTimes() {
        // The repository calls run on the caller's context. Only the LiveData write switches to
        // Main, because updateWidgetUserTimeLiveData uses setValue, which must run on the main
        // thread.
        widgetProfileRepository?.updateWidgetInformation()
        widgetUser?.widgetTimeProfile = widgetProfileRepository?.getWidgetProfile()
        withContext(Dispatchers.Main) {
            updateWidgetUserTimeLiveData(widgetUser!!.widgetTimeProfile)
        }
        //Actualizamos el último acceso al dashboard
        SessionTimeUtils.updateLastAccessToDashboad()
    }

    fun updateDataFromStructure() {
        getWidgetData()
    }

    private fun addWidgetConnection() {
        // Runs on Default. A null connection leaves both maps empty, so the widget is still added,
        // just without data. Values from passWeek and daysActual are converted to Double under the
        // same day keys.
        scope.launch {
            val week: WidgetConnection? = widgetConnectionRepository?.getConnection()
            val connectionsWeekWidget = WidgetViewEntity.ConnectionsWeekWidget()
            val listConnection = hashMapOf<String, Double>()
            val listConnectionActual = hashMapOf<String, Double>()

            week?.let {
                for (entry in week.passWeek) {
                    listConnection[entry.key] = entry.value.toDouble()
                }

                for (entry in week.daysActual) {
                    listConnectionActual[entry.key] = entry.value.toDouble()
                }
            }

            connectionsWeekWidget.connectionsListActual = listConnectionActual
            connectionsWeekWidget.connectionsListPass = listConnection
            connectionsWeekWidget.order = 3
            connectionsWeekWidget.type = ""

            // Switches to Main before touching the shared list.
            withContext(Dispatchers.Main) {
                updateWidgetArrayLiveData(connectionsWeekWidget)
            }
        }
    }

    private fun getStudents() {
        val studentsWidget = WidgetViewEntity.StudentsWidget()
        // Cancelling first means that on repeated rebuilds only the latest load goes on to post
        // its students widget.
        dashboardTeacherViewModelJob?.cancel()
        dashboardTeacherViewModelJob = viewModelScope.launch {
            var classes: ArrayList<CronoClass>? = null
            withContext(Dispatchers.IO) {
                // Role 26 loads classes across all of the user's levels; other roles load only the
                // active level, using 0 when there is none.
                if (currentSession?.loggedRole != null && currentSession!!.loggedRole.identification == 26) {
                    classes = CronoContent.sharedInstance().getClassesForAdmin(currentSession?.user, currentSession?.levels)
                } else {
                    classes = CronoContent.sharedInstance().getClassesForUser(currentSession?.user, currentSession?.activeLevel?.identification ?: 0)
                }
                studentsWidget.order = 1
                // When the load returns null, infoWidget keeps its default value.
                classes?.let {
                    studentsWidget.infoWidget = classes!!
                }
            }

            // Back on viewModelScope's main dispatcher here.
            updateWidgetArrayLiveData(studentsWidget)
        }
    }

    private fun getScheduleData() {
        // Runs entirely on viewModelScope's main dispatcher, including the saved schedule read.
        viewModelScope.launch {
            val widgetSchedule = WidgetViewEntity.ScheduleWidget()
            val currentDay = CalendarUtils.getCurrentDayOfWeek()
            timeTable = ScheduleManager.getSavedSchedule(getApplication<Application>())
            val events: ArrayList<JSONScheduleEvent>? = timeTable?.getEventsDay(currentDay)
            // An empty or missing day leaves infoEvent at the widget's default.
            if (!events.isNullOrEmpty())
                widgetSchedule.infoEvent = events
            widgetSchedule.order = 4
            widgetSchedule.day = currentDay
            updateWidgetArrayLiveData(widgetSchedule)
        }
    }

    /**
     * Mutates the given widget without posting. When the day has no events, or timeTable has not
     * been loaded yet, the existing event list is cleared instead of replaced.
     */
    fun timeTableSelectedDay(day: Int, widgetSchedule: WidgetViewEntity.ScheduleWidget) {
        widgetSchedule.day = day
        val events: ArrayList<JSONScheduleEvent>? = timeTable?.getEventsDay(day)
        if (events != null && !events.isEmpty()) {
            widgetSchedule.infoEvent = events
        } else {
            widgetSchedule.infoEvent.clear()
        }
    }

    private fun addLastActivitiesWidget() {
        val activitiesWidget = WidgetViewEntity.LastActivitiesWidget()
        activitiesWidget.order = 2
        updateWidgetArrayLiveData(activitiesWidget)
    }

    private fun getDataResource() {
        viewModelScope.launch {
            val resourceWidget = WidgetViewEntity.LastResourceWidget()
            resourceWidget.order = 5
            withContext(Dispatchers.IO) {
                // Reads the session user's last visited resources from preferences on the IO
                // dispatcher.
                val resources: MutableList<CronoResource> = AppPreferences.getLastsResourcesVisited(CronoSessionManager.sharedInstance().user) as MutableList<CronoResource>
                resourceWidget.lastResources = resources
            }
            updateWidgetArrayLiveData(resourceWidget)
        }
    }

    /**
     * Actualiza el lista que se envia al RV, filtrando los widgets para que no haya duplicidad
     */
    internal fun updateWidgetArrayLiveData(widgetEntity: WidgetViewEntity) {
        // Works on the list held by widgetListViewModel, not on a copy. For any widget except
        // NewsWidget, the first entry with the same order is removed before appending, so each
        // order keeps one widget. Example: adding a new ScheduleWidget (order 4) drops the
        // previous one, and the new one goes to the end of the list.
        val widgets: ArrayList<WidgetViewEntity>? = widgetListViewModel.value

        widgetEntity?.let {
            if (widgetEntity !is WidgetViewEntity.NewsWidget) {
                val itemSearch = widgets?.filter {
                    it.order == widgetEntity.order
                }
                if (!itemSearch.isNullOrEmpty()) widgets?.let { widgets.remove(itemSearch.get(0)) }
            }
            widgets?.add(widgetEntity)
        }

        // postValue may be called from any thread and delivers later on the main thread. It posts
        // the same list instance, so observers see whatever the list holds at delivery.
        widgetListViewModel.postValue(widgets)
    }

    internal fun updateWidgetUserTimeLiveData(widgetTimeProfile: WidgetTimeProfile?){
        // setValue is main-thread only, which is why updateWidgetInformationTimes switches to Main
        // before calling this.
        widgetTimeViewModel.value = widgetTimeProfile
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the coroutines started in scope; the framework cancels viewModelScope on its own.
        viewModelJob.cancel()
    }
}
