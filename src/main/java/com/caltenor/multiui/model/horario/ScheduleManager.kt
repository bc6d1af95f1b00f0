/*
 * Stores the signed-in user's weekly schedule and a separate list of activities as JSON text in
 * app-private files, and reads them back into Schedule and ScheduleActivity objects. Both file
 * names are built from the user identification of CronoSessionManager's current session, so a save
 * and a later load only find the same file while the same user is signed in. The save methods
 * build the JSON with the private helpers and replace the whole file. The load methods parse it,
 * print and swallow any exception, and return whatever was built before the failure. The key
 * constants at the end are used by both the writers and the readers, so renaming one changes the
 * stored format.
 */
package com.caltenor.multiui.model.horario

import android.content.Context
import com.caltenor.crono.session.CronoSessionManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object ScheduleManager {
    /**
     * The schedule file is this prefix plus the user identification; for identification "123" that
     * gives "file123".
     */
    private const val FILE_NAME_PREFIX = "file"
    /**
     * Appended after the schedule file name to name the activities file, so "123" gives
     * "file123_acti".
     */
    private const val ACTIVITIES_FILE_NAME_SUFIX = "_acti"


    /**
     * Builds one JSON object: the start hour and duration at the top level, and an "Eventos" array
     * with one object per event. Returns null only if JSONException is thrown.
     */
    private fun eventsToJSON(
        eventsArray: ArrayList<JSONScheduleEvent>?, scheduleStartHour: Int, scheduleDuration: Int): String? {
        val array = JSONArray()
        try {
            val `object` = JSONObject()
            `object`.put(SCHEDULE_START_HOUR_JSON_KEY, scheduleStartHour)
            `object`.put(SCHEDULE_DURATION_JSON_KEY, scheduleDuration)
            // A null list gives an object with no events key. getSavedSchedule then still reads
            // the start hour and duration, but fails at getJSONArray and returns no events.
            if (eventsArray != null) {
                for (event in eventsArray) {
                    val eventObject = JSONObject()
                    eventObject.put(EVENT_ID_JSON_KEY, event.id)
                    eventObject.put(EVENT_TITLE_JSON_KEY, event.title)
                    eventObject.put(EVENT_DAY_JSON_KEY, event.weekDay)
                    eventObject.put(EVENT_INITIAL_HOUR_JSON_KEY, event.initialPosition)
                    eventObject.put(EVENT_DURATION_JSON_KEY, event.duration)
                    eventObject.put(EVENT_COLOR_JSON_KEY, event.color)
                    eventObject.put(EVENT_CLASS_NAME_JSON_KEY, event.className)
                    eventObject.put(EVENT_INTERVAL_JSON_KEY, event.interval)
                    eventObject.put(EVENT_START_TIME_JSON_KEY, event.startTime)
                    eventObject.put(EVENT_FINISH_TIME_JSON_KEY, event.finishTime)
                    array.put(eventObject)
                }
                `object`.put(EVENTS_JSON_ARRAY_KEY, array)
            }
            return `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Writes the same kind of single object as eventsToJSON, holding only an "Actividades" array
     * of title/duration pairs.
     */
    private fun activitiesToJSON(activitiesArray: List<ScheduleActivity>?): String? {
        val array = JSONArray()
        try {
            val `object` = JSONObject()
            if (activitiesArray != null) {
                // Destructuring takes ScheduleActivity's first two components as title and
                // duration, so reordering its constructor parameters would swap them in the stored
                // file.
                for ((title, duration) in activitiesArray) {
                    val activityObject = JSONObject()
                    activityObject.put(ACTIVITIES_TITLE_JSON_KEY, title)
                    activityObject.put(ACTIVITIES_DURATION_JSON_KEY, duration)
                    array.put(activityObject)
                }
                `object`.put(ACTIVITIES_JSON_ARRAY_KEY, array)
            }
            return `object`.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun getSavedScheduleActivities(context: Context): List<ScheduleActivity> {
        // Must produce the same name that saveActivitiesJSON writes, or the read finds no file and
        // returns an empty list.
        val fileName = FILE_NAME_PREFIX + CronoSessionManager.sharedInstance().currentSession.user.identification + ACTIVITIES_FILE_NAME_SUFIX
        val activities = ArrayList<ScheduleActivity>()

        try {
            val inputStream = context.openFileInput(fileName)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()

            // Each line is appended and the text read so far is parsed again. The save methods
            // write JSONObject.toString(), which contains no line breaks, so for those files this
            // block runs once on the whole document.
            bufferedReader.forEachLine {
                stringBuilder.append(it)

                // A missing file, malformed text or missing key throws here or below. The outer
                // catch ends the read, keeping only the activities already added.
                val objectJSON = JSONObject(stringBuilder.toString())

                //Get the activities events in JSON to pass to this object
                val activitiesArray = objectJSON.getJSONArray(ACTIVITIES_JSON_ARRAY_KEY)


                //For each activity
                for (j in 0 until activitiesArray.length()) {
                    val activityObject = activitiesArray.getJSONObject(j)

                    val title = activityObject.getString(ACTIVITIES_TITLE_JSON_KEY)
                    val duration = activityObject.getInt(ACTIVITIES_DURATION_JSON_KEY)

                    //Instance activity and passing values
                    val activity = ScheduleActivity(title, duration)

                    activities.add(activity)
                }
            }

            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return activities
    }

    //Return true if there are a stored schedule
    @JvmStatic
    fun anyScheduleSaved(context: Context): Boolean {
        // Checks only the schedule file; an activities file on its own does not count as a saved
        // schedule.
        val fileName = FILE_NAME_PREFIX + CronoSessionManager.sharedInstance().currentSession.user.identification

        // filesDir is the directory that openFileInput and openFileOutput use, so this looks up
        // the same file that saveScheduleJSON writes.
        val file = File(context.filesDir.path + "/" + fileName)

        return file.exists()
    }

    @JvmStatic
    fun getSavedSchedule(context: Context): Schedule {
        val fileName = FILE_NAME_PREFIX + CronoSessionManager.sharedInstance().currentSession.user.identification
        val schedule = Schedule()
        val events = ArrayList<JSONScheduleEvent>()

        try {
            val inputStream = context.openFileInput(fileName)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            val stringBuilder = StringBuilder()

            bufferedReader.forEachLine { line ->
                stringBuilder.append(line)
                val objectJSON = JSONObject(stringBuilder.toString())
                //Fill the schedule with its start hour and duration
                val startHour = objectJSON.getInt(SCHEDULE_START_HOUR_JSON_KEY)
                val duration = objectJSON.getInt(SCHEDULE_DURATION_JSON_KEY)
                // Set before the events array is read, so a file without "Eventos" still yields
                // its start hour and duration.
                schedule.startHour = startHour
                schedule.duration = duration

                //Get the schedule events in JSON to pass to this object
                val eventsArray = objectJSON.getJSONArray(EVENTS_JSON_ARRAY_KEY)

                //For each event
                for (j in 0 until eventsArray.length()) {
                    val eventObject = eventsArray.getJSONObject(j)

                    val title = eventObject.getString(EVENT_TITLE_JSON_KEY)
                    val id = eventObject.getInt(EVENT_ID_JSON_KEY)
                    val day = eventObject.getInt(EVENT_DAY_JSON_KEY)
                    val initialPosition = eventObject.getInt(EVENT_INITIAL_HOUR_JSON_KEY)
                    val eventDuration = eventObject.getInt(EVENT_DURATION_JSON_KEY)
                    val color = eventObject.getString(EVENT_COLOR_JSON_KEY)
                    val className = eventObject.getString(EVENT_CLASS_NAME_JSON_KEY)
                    // Interval, start time and finish time are optional, so files written without
                    // these keys still load. Every other event key is required, and a missing one
                    // stops the read at that event.
                    val interval =
                        if (eventObject.has(EVENT_INTERVAL_JSON_KEY)) eventObject.getString(EVENT_INTERVAL_JSON_KEY) else ""
                    val startTime = if (eventObject.has(EVENT_START_TIME_JSON_KEY)) eventObject.getLong(
                        EVENT_START_TIME_JSON_KEY
                    ) else 0L
                    val finishTime =
                        if (eventObject.has(EVENT_FINISH_TIME_JSON_KEY)) eventObject.getLong(
                            EVENT_FINISH_TIME_JSON_KEY
                        ) else 0L

                    //Instance event and passing values
                    val event = JSONScheduleEvent(
                        id,
                        day,
                        initialPosition,
                        startTime,
                        finishTime,
                        eventDuration,
                        title,
                        color,
                        className,
                        interval
                    )

                    events.add(event)
                }
            }

            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Always assigned, even after a failure, so callers get the events parsed so far and never
        // an unset events field.
        schedule.events = events
        return schedule
    }

    /**
     * Replaces the whole activities file because MODE_PRIVATE truncates it. A null context skips
     * the write through the safe calls, without throwing.
     */
    @JvmStatic
    fun saveActivitiesJSON(context: Context?, activitiesList: List<ScheduleActivity>) {
        val identification = CronoSessionManager.sharedInstance().currentSession.user.identification
        val fileName = FILE_NAME_PREFIX + identification + ACTIVITIES_FILE_NAME_SUFIX

        try {
            val outputStream = context?.openFileOutput(fileName, Context.MODE_PRIVATE)
            outputStream?.write(activitiesToJSON(activitiesList)?.toByteArray())
            outputStream?.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole schedule file in the same way. The events, start hour and duration are
     * all taken from the given schedule.
     */
    @JvmStatic
    fun saveScheduleJSON(context: Context?, schedule: Schedule) {
        val identification = CronoSessionManager.sharedInstance().currentSession.user.identification
        val fileName = FILE_NAME_PREFIX + identification

        try {
            val outputStream = context?.openFileOutput(fileName, Context.MODE_PRIVATE)
            outputStream?.write(
                eventsToJSON(
                    schedule.events,
                    schedule.startHour,
                    schedule.duration
                )?.toByteArray()
            )
            outputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The Spanish key strings are the on-disk format. Renaming one makes files saved earlier fail
     * to load that field.
     */
    private const val EVENTS_JSON_ARRAY_KEY = "Eventos"
    private const val ACTIVITIES_JSON_ARRAY_KEY = "Actividades"
    private const val SCHEDULE_START_HOUR_JSON_KEY = "inicio_horario"
    private const val SCHEDULE_DURATION_JSON_KEY = "duracion_horario"
    private const val EVENT_TITLE_JSON_KEY = "titulo"
    private const val EVENT_CLASS_NAME_JSON_KEY = "nombre_clase"
    private const val EVENT_ID_JSON_KEY = "id"
    private const val EVENT_DAY_JSON_KEY = "dia"
    private const val EVENT_INITIAL_HOUR_JSON_KEY = "hora_inicial"
    private const val EVENT_DURATION_JSON_KEY = "duracion"
    private const val EVENT_COLOR_JSON_KEY = "color"
    private const val EVENT_INTERVAL_JSON_KEY = "intervalo"
    private const val EVENT_START_TIME_JSON_KEY = "timeStart"
    private const val EVENT_FINISH_TIME_JSON_KEY = "timeFinish"
    /**
     * Matches the event title and duration keys. They do not clash, because activities and events
     * are stored in separate objects and separate files.
     */
    private const val ACTIVITIES_TITLE_JSON_KEY = "titulo"
    private const val ACTIVITIES_DURATION_JSON_KEY = "duracion"
}
