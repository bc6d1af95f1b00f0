/*
 * Keeps per-weekday connection hours for the current and previous week, stored in shared
 * preferences for each user and level, and can push them to Firebase. The constructor loads both
 * day maps and the last saved week number, and fixes the current week once. Every public update
 * runs the last-week rollover before the current-week accumulation, because the rollover copies
 * the current map before the accumulation clears it on a new week. updateLocalDataFromFirebase
 * instead merges a remote copy according to how far its week number lags.
 */
package com.caltenor.multiui.data.repository

import com.caltenor.common.extension.orZero
import com.caltenor.multiui.commons.UnoiApplication
import com.caltenor.multiui.data.entities.WidgetConnection
import com.caltenor.multiui.data.remote.FirebaseWidgetApi
import com.caltenor.multiui.managers.preferences.GetSharedPreference
import com.caltenor.multiui.utils.CalendarUtils
import com.caltenor.multiui.utils.SessionTimeUtils
import com.caltenor.multiui.utils.Utils
import org.koin.java.KoinJavaComponent

/**
 * The user and level key every preference read and write; the school is used only for the Firebase
 * write.
 */
class WidgetConnectionRepository(private val userId: Long?, private val levelId: Int?, private val schoolId: Long?) {
    private val getSharedPreferenceLazy: Lazy<GetSharedPreference> = KoinJavaComponent.inject(GetSharedPreference::class.java)
    private var daysCurrent: HashMap<String, Float>
    private var daysPass: HashMap<String, Float>
    private var weekOfPast: Int
    /**
     * Read once at construction, so one instance keeps the same week even if it lives across a
     * week boundary.
     */
    private val weekOfYear = CalendarUtils.weekOfYear
    private val secondsPerMinute = 60
    private val minutesHour = 60

    init {
        // These in-memory maps are mutated in place and saved back whole, so they stay the single
        // working copy between calls.
        daysPass = getSharedPreferenceLazy.value.getConnectionLastWeek(userId, levelId)
        daysCurrent = getSharedPreferenceLazy.value.getConnectionCurrentWeek(userId, levelId)
        weekOfPast = getSharedPreferenceLazy.value.getweekOfyearPast(userId, levelId)
    }

    fun getWeekOfYear(): Int {
        return getSharedPreferenceLazy.value.getweekOfyearPast(userId, levelId)
    }

    //NOTE: servicio local para la clase connection
    fun updateLocalConnectionLastWeek() {
        // With a saved week of 10, week 11 turns last week's current map into the past map, while
        // week 13 leaves the past map empty because the data is too old.
        if(weekOfYear != weekOfPast) {
            if(weekOfYear == weekOfPast + 1) {
                daysPass.clear()
                daysPass.putAll(daysCurrent)
            } else {
                daysPass.clear()
            }
            // Only the stored week is updated here, not weekOfPast, so the following current-week
            // update still sees the change and clears the current map.
            getSharedPreferenceLazy.value.saveWeekOfYear(userId, levelId, weekOfYear)
        }
        getSharedPreferenceLazy.value.saveConnectionLastWeek(userId, levelId, daysPass)
    }

    fun updateLocalConnectionCurrentWeek() {
        // The elapsed value is treated as seconds and turned into hours, so 5400 becomes 1.5.
        val timeConnection =  convertSecondsToHours(SessionTimeUtils.getLastConnectionWidgetUpdate().toFloat())
        val currentDay = CalendarUtils.getCurrentDayOfWeek()
        val day = CalendarUtils.WEEKDAYS[currentDay]
        if (weekOfYear != weekOfPast) {
            daysCurrent.clear()
        }
        // With currentDay 2, days 0 and 1 get 0 if they have no entry yet and day 2 gains the new
        // hours, so earlier days are never left missing.
        if(currentDay >= 0) {
            for (i in 0..currentDay) {
                when {
                    CalendarUtils.WEEKDAYS[i] == day -> daysCurrent[CalendarUtils.WEEKDAYS[i]] = daysCurrent[CalendarUtils.WEEKDAYS[i]].orZero() + timeConnection
                    daysCurrent[CalendarUtils.WEEKDAYS[i]] == null -> daysCurrent[CalendarUtils.WEEKDAYS[i]] = 0f
                }
            }
        }
        getSharedPreferenceLazy.value.saveConnectionCurrentWeek(userId, levelId, daysCurrent)
        // This runs only after the elapsed time has been added and saved.
        SessionTimeUtils.updateLastConnectionWidgetUpdate()
    }

    private fun convertSecondsToHours(seconds: Float): Float {
        // For example, 7200 / 60 / 60 gives 2 hours.
        return (seconds / secondsPerMinute) / minutesHour
    }

    suspend fun updateConnection(){
        updateLocalConnectionLastWeek()
        updateLocalConnectionCurrentWeek()
        // The week comes from preferences, which after the rollover hold the current week whenever
        // it changed.
        val connection = WidgetConnection(daysCurrent, daysPass, getWeekOfYear())
        if (Utils.isOnline(UnoiApplication.getInstance())) FirebaseWidgetApi.setWidgetConnections(schoolId, userId, levelId, connection)
    }

    fun updateLocalDataWeekConnections() {
        getSharedPreferenceLazy.value.saveConnectionLastWeek(userId, levelId, daysPass)
        getSharedPreferenceLazy.value.saveConnectionCurrentWeek(userId, levelId, daysCurrent)
    }

    fun updateLocalDataFromFirebase(currentWeekFirebase: HashMap<String, Float>, pastWeekFrirebase: HashMap<String, Float>,
                                            weekOfYearFirebase: Int) {
        // When the remote week matches, the remote maps replace both local ones; when the remote
        // week is one behind, its current week becomes the local past week before today's time is
        // added.
        if(weekOfYearFirebase == weekOfYear) {
            this.daysPass.clear()
            this.daysCurrent.clear()
            this.daysCurrent.putAll(currentWeekFirebase)
            daysPass.putAll(pastWeekFrirebase)
        } else if (weekOfYear == weekOfYearFirebase + 1) {
            this.daysPass.clear()
            daysPass.putAll(currentWeekFirebase)
            updateLocalConnectionCurrentWeek()
        } else {
            updateLocalConnectionLastWeek()
            updateLocalConnectionCurrentWeek()
        }
        // Both maps are saved in every branch, including the one where they were replaced from
        // Firebase.
        updateLocalDataWeekConnections()
    }

    suspend fun getConnection(): WidgetConnection {
        getRemoteConnections()
        return WidgetConnection(daysCurrent, daysPass, weekOfYear)
    }

    suspend fun getRemoteConnections() {
        // Both branches run the same two local updates, and nothing is fetched here.
        if (Utils.isOnline(UnoiApplication.getInstance())) {
            updateLocalConnectionLastWeek()
            updateLocalConnectionCurrentWeek()
        } else {
            updateLocalConnectionLastWeek()
            updateLocalConnectionCurrentWeek()
        }
    }

}
