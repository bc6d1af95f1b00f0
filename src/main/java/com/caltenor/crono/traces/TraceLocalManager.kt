/*
 * Stores and reads TraceDB rows in the default Realm, separated by traceType into STATE and
 * STATEMENT traces and by the isUpload flag into sent and pending ones. Each method opens its own
 * Realm instance, runs one query or transaction, and returns copies made with copyFromRealm, which
 * are detached from Realm so callers can still use them after the instance closes. Writes go
 * through saveTraceState, saveTraceStatement and updateTraceUpload. saveTraceStateFromLRS builds a
 * STATE row for the current session user, already marked uploaded, and hands it to saveTraceState.
 * Most failures are logged or printed and become null, an empty list or a callback that never
 * fires, rather than being thrown.
 */
package com.caltenor.crono.traces

import android.util.Log
import com.caltenor.common.extension.getDateWithoutTime
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.session.CronoSessionManager
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no fields, so instances are interchangeable; all state lives in the default Realm.
 */
class TraceLocalManager {

    //TraceStateModel
    fun saveTraceState(traceState: TraceDB) {
        try {
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction { realm ->

                val existingTraceUser =
                    realm.where(TraceDB::class.java).equalTo(
                        "identifier", traceState.identifier
                    ).findFirst()

                // An existing row with the same identifier is looked up first. With none,
                // copyToRealm inserts traceState; with one, copyToRealmOrUpdate writes traceState
                // over the stored object instead of adding a second one.
                if (existingTraceUser == null) {
                    realm.copyToRealm(traceState)
                } else {
                    realm.copyToRealmOrUpdate(traceState)
                }
            }
            // The instance is closed only after executeTransaction has committed the lambda's
            // writes as one unit.
            realm.close()
        } catch (e: Exception) {
            // Errors are only printed, so the caller gets no signal that the save failed.
            e.printStackTrace()
        }
    }

    //StatementTraceModel
    fun saveTraceStatement(traceStatement: TraceDB) {
        try {
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction {
                // Inserts with no lookup for an existing identifier, unlike saveTraceState; any
                // exception from the transaction is only printed.
                realm.copyToRealm(traceStatement)
            }
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Se busca un traceState por id en la base de datos
    fun getTraceStateById(id: String): TraceDB? {
        var result: TraceDB? = null
        try {
            val realm = Realm.getDefaultInstance()
            // Matches on identifier alone, with no traceType filter, so a STATEMENT row with this
            // identifier is returned too.
            val state = realm.where(TraceDB::class.java).equalTo("identifier", id).findFirst()
            if (state != null)
                // The result stays null when nothing matches or the query throws; otherwise it is
                // a detached copy that stays readable after close.
                result = realm.copyFromRealm(state)
            realm.close()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    //Se busca todos las trazas de estado por id del usuario en la base de datos
    fun getTracesStateByUserId(userId: String): List<TraceDB> {
        var result: List<TraceDB> = listOf()
        try {
            val realm = Realm.getDefaultInstance()
            // Returns only this user's rows whose traceType equals TraceType.STATE.toString(); an
            // unknown userId yields an empty list.
            val traces = realm.where(TraceDB::class.java).equalTo("userId", userId)
                .equalTo("traceType", TraceType.STATE.toString()).findAll()
            result = realm.copyFromRealm(traces)
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun deleteStatementTraceById(userId: String){
        val realm: Realm = Realm.getDefaultInstance()
        try {
            // Filters by userId and STATEMENT type, not by a trace identifier, and findFirst takes
            // one row, so a call removes at most one of the user's statements.
            val trace = realm.where(TraceDB::class.java).equalTo("userId", userId).equalTo("traceType", TraceType.STATEMENT.toString()).findFirst()
            Log.d("ELIMINAR", "ELIMINAR STATEMENT: $trace")
            realm.executeTransaction {
                // A null trace, when the user has no statements, turns the transaction into a
                // no-op.
                trace?.deleteFromRealm()
            }
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al eliminar la traza por id", e)
        } finally {
            // The instance is closed in finally here, so it is released even when the query or the
            // delete throws.
            realm.close()
        }
    }

    fun getAllTracesStatementByUserId(userId: String): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            val traces = realm.where(TraceDB::class.java).equalTo("userId", userId).equalTo("traceType", TraceType.STATEMENT.toString()).findAll()
            // finally closes the instance before the caller sees the list, which is why the
            // detached copy must be made first.
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas de la declaración por id del usuario", e)
            // Any failure becomes an empty list, which looks the same as a user with no
            // statements.
            emptyList()
        }  finally {
            realm.close()
        }
    }


    fun getAllTracesStatement(): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        // There is no catch block, so a query error reaches the caller instead of becoming an
        // empty list; finally still closes the instance.
        try {
            val traces = realm.where(TraceDB::class.java).equalTo("traceType", TraceType.STATEMENT.toString()).findAll()
            return realm.copyFromRealm(traces)
        } finally {
            realm.close()
        }
    }

    fun getAllTraces(): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            val traces = realm.where(TraceDB::class.java).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            // Each trace's agent is written to the debug log; a second detached copy is what gets
            // returned.
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        }  finally {
            realm.close()
        }
    }

    fun getAllTracesByUserId(userId: String): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            // Same as getAllTraces but limited to one userId, across both trace types.
            val traces = realm.where(TraceDB::class.java).equalTo("userId",userId).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        }  finally {
            realm.close()
        }
    }

    fun getAllTracesCallback(callback: GetAllTracesCallback) {
        val realm: Realm = Realm.getDefaultInstance()
        try {
            val traces = realm.where(TraceDB::class.java).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            val traceList = realm.copyFromRealm(traces)
            // The callback runs synchronously on the caller's thread, before the instance closes,
            // and receives detached copies. If the query throws, it is never called.
            callback.onTracesLoaded(traceList)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
        } finally {
            realm.close()
        }
    }

    fun getAllTracesCallbackByUserId(userId: String, callback: GetAllTracesCallback) {
        val realm: Realm = Realm.getDefaultInstance()
        try {
            val traces = realm.where(TraceDB::class.java).equalTo("userId",userId).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            val traceList = realm.copyFromRealm(traces)
            // Same contract as getAllTracesCallback: the callback fires only on success and only
            // with the given user's rows.
            callback.onTracesLoaded(traceList)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
        } finally {
            realm.close()
        }
    }

    fun getAllStatementTraces(): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            // Returns the same rows as getAllTracesStatement, but also logs each agent and turns
            // errors into an empty list.
            val traces = realm.where(TraceDB::class.java)
                .equalTo("traceType", TraceType.STATEMENT.toString()).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        } finally {
            realm.close()
        }
    }

    //Guardar trazas desde LRS
    fun saveTraceStateFromLRS(idState: String, activityId: String?, agent: String?, stateTrace: String ) {
        // Builds a STATE trace for the user of the current CronoSessionManager session, using the
        // content passed in as stateTrace.
        try {
            val savedTrace = TraceDB()
            val userId = CronoSessionManager.sharedInstance().user.identification.toString()
            savedTrace.identifier = idState
            savedTrace.userId = userId
            savedTrace.content = stateTrace
            savedTrace.traceType = TraceType.STATE.toString()
            // A null activityId or agent leaves those fields at whatever default TraceDB gives
            // them.
            if (activityId != null){
                savedTrace.activityId = activityId
            }
            if (agent != null){
                savedTrace.agent = agent
            }
            // Set to true so that queries for pending traces (isUpload false) skip this row.
            // dateUpload is whatever getDateWithoutTime returns for now under UTC.
            savedTrace.isUpload = true
            val lastUpdate  = Date()
            savedTrace.dateUpload = lastUpdate.getDateWithoutTime(TimeZone.getTimeZone("UTC"))

            // Follows saveTraceState's insert-or-update path, which looks up rows by idState.
            saveTraceState(savedTrace)
        } catch (e: Exception) {
            // Errors are logged and the trace is not saved. This includes any error thrown while
            // reading the session user.
            Log.e("TraceDB database", "Error al guardar traza de estado desde LRS", e)
        }
    }


    fun updateTraceUpload(trace: TraceDB, status: Boolean) {
        try {
            val realm = Realm.getDefaultInstance()
            realm.executeTransaction { realm ->

                val existingTraceUser =
                    realm.where(TraceDB::class.java).equalTo(
                        "identifier", trace.identifier
                    ).findFirst()

                // With no stored row, trace is inserted as given and status is not applied to it.
                if (existingTraceUser == null) {
                    realm.copyToRealm(trace)
                } else {
                    // Only isUpload, dateUpload and code change on the stored row; its other
                    // fields keep their saved values. Example: status true with trace.code set
                    // marks a pending row as sent with that code.
                    existingTraceUser.isUpload = status
                    existingTraceUser.dateUpload = trace.dateUpload
                    existingTraceUser.code = trace.code
                    realm.copyToRealmOrUpdate(existingTraceUser)
                }
            }
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getTracesStateByUserIdAndNoSended(userId: String, uploadState: Boolean): List<TraceDB> {
        var result: List<TraceDB> = listOf()
        try {
            val realm = Realm.getDefaultInstance()
            // uploadState picks the slice: false returns the user's pending STATE traces, true
            // returns the ones already sent.
            val traces = realm.where(TraceDB::class.java).equalTo("userId", userId).equalTo("isUpload", uploadState).equalTo("traceType", TraceType.STATE.toString()).findAll()
            result = realm.copyFromRealm(traces)
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


    // Traces Statement
    fun getAllTracesStatementByUserIdAndNoSended(userId: String, uploadState: Boolean): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            // Same slicing as for STATE traces, applied to the user's STATEMENT rows.
            val traces = realm.where(TraceDB::class.java).equalTo("userId", userId).equalTo("isUpload", uploadState).equalTo("traceType", TraceType.STATEMENT.toString()).findAll()
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        }  finally {
            realm.close()
        }
    }

    fun getAllTracesNoSended(uploadState: Boolean): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            // Ignores userId and traceType, so it covers every user's rows that have the given
            // upload flag.
            val traces = realm.where(TraceDB::class.java).equalTo("isUpload",uploadState).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        }  finally {
            realm.close()
        }
    }

    //Get all statement traces by upload false or true
    fun getAllStatementTracesNoSended(uploadState: Boolean): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            // Spans all users' STATEMENT rows that have the given upload flag.
            val traces = realm.where(TraceDB::class.java)
                .equalTo("traceType", TraceType.STATEMENT.toString()).equalTo("isUpload",uploadState).findAll()
            val tracesArray = realm.copyFromRealm(traces)
            for (i in tracesArray) Log.d("TraceDB database", i.agent)
            realm.copyFromRealm(traces)
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Builds one query from optional filters, each skipped when its argument is empty or null, and
     * always limits it to userId. It can then narrow the results by time of day in memory.
     */
    fun getFilteredTraces(traceType: String, traceStatus: String, selectedCreationDate: Date?, selectedEndCreationDate: Date?, initialDate: Date?, finalDate: Date?, userId: String): List<TraceDB> {
        val realm: Realm = Realm.getDefaultInstance()
        return try {
            val query = realm.where(TraceDB::class.java)
            // An empty string or "BOTH" keeps both trace types; any other value must exactly match
            // the stored traceType text.
            if( traceType != "" && traceType != "BOTH"){
                query.equalTo("traceType", traceType)
            }
            // Only STATE_SENDED and STATE_NOT_SENDED filter on isUpload. An empty string,
            // BOTH_SENDED_NO_SENDED or any other value keeps both sent and pending rows.
            if (traceStatus != "" && traceStatus != "BOTH_SENDED_NO_SENDED"){
                if (traceStatus == "STATE_SENDED"){
                    query.equalTo("isUpload", true)
                }
                else if (traceStatus == "STATE_NOT_SENDED") {
                    query.equalTo("isUpload", false)
                }
            }
            if (selectedCreationDate != null && selectedEndCreationDate != null) {
                // Realm's between includes both ends, so traces created exactly at either bound
                // are kept.
                query.between("dateCreation", selectedCreationDate, selectedEndCreationDate)
            }else if((selectedCreationDate == null && selectedEndCreationDate != null ) ||  (selectedCreationDate != null && selectedEndCreationDate == null)){
                if (selectedCreationDate != null) query.greaterThanOrEqualTo("dateCreation", selectedCreationDate)
                if (selectedEndCreationDate != null) query.lessThanOrEqualTo("dateCreation", selectedEndCreationDate)
            }
            query.equalTo("userId", userId)
            // The query runs here. The time-of-day check below works on these results in memory.
            val traces = query.findAll()

            // The time-of-day window applies only when both initialDate and finalDate are set. The
            // loop compares hour and minute, not the calendar day.
            if (initialDate != null && finalDate != null) {
                query.between("dateCreation", initialDate, finalDate)
                val filteredTraces = mutableListOf<TraceDB>()
                for (trace in traces) {
                    // Usar un formato simple HH:mm para obtener solo la hora
                    val hourFormat = SimpleDateFormat("HH:mm",Locale.getDefault())
                    // All three times are read in UTC, so a trace created at 14:05 UTC becomes
                    // hour 14, minute 5, whatever the device's time zone.
                    hourFormat.timeZone = TimeZone.getTimeZone("UTC")
                    // Separar la hora y los minutos
                    val createdHourMinute = hourFormat.format(trace.dateCreation)
                    val createdHourArray = createdHourMinute.split(":")
                    val createdHour = createdHourArray[0].toInt()
                    val createdMinute = createdHourArray[1].toInt()
                    val initialHourArray = hourFormat.format(initialDate).split(":")
                    val filterInitialHour = initialHourArray[0].toInt()
                    val filterInitialMinute = initialHourArray[1].toInt()
                    hourFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val finalHourArray = hourFormat.format(finalDate).split(":")
                    val filterFinalHour = finalHourArray[0].toInt()
                    val filterFinalMinute = finalHourArray[1].toInt()
                    // Comparar las horas y minutos
                    if (isWithinTheRange(createdHour, createdMinute, filterInitialHour, filterInitialMinute, filterFinalHour, filterFinalMinute)) {
                        filteredTraces.add(trace)
                    }
                }

                // Copies only the kept traces, detached so they outlive realm.close().
                realm.copyFromRealm(filteredTraces)

            } else {
                // Without a time-of-day window, every row matched by the query is returned.
                realm.copyFromRealm(traces)
            }
        } catch (e: Exception) {
            Log.e("TraceDB database", "Error al obtener todas las trazas", e)
            emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Converts each time to minutes since midnight. A start later than the end is treated as a
     * window that wraps past midnight, and any null bound means no match.
     */
    private fun isWithinTheRange(hour: Int, minute: Int, initialHour: Int?, initialMinute: Int?, finalHour: Int?, finalMinute: Int?): Boolean {
        if (
            initialHour == null ||
            initialMinute == null ||
            finalHour == null ||
            finalMinute == null
            ) {
            return false
        }
        // Convertir a minutos desde medianoche
         val startTotalMinutes = initialHour * 60 + initialMinute!!
         val endTotalMinutes = finalHour * 60 + finalMinute
         // Example: 08:30–17:00 gives 510..1020, so 09:15 (555) matches. For 22:00–02:00, start
         // 1320 is greater than end 120, so 23:30 (1410) and 01:00 (60) match but 12:00 (720) does
         // not.
         val timeTotalMinutes = hour * 60 + minute
        // Comprobar si el tiempo está dentro del rango
        return if (startTotalMinutes <= endTotalMinutes) timeTotalMinutes in startTotalMinutes..endTotalMinutes
        else timeTotalMinutes >= startTotalMinutes || timeTotalMinutes <= endTotalMinutes
    }
}
