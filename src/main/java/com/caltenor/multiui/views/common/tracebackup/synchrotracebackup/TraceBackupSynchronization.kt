/*
 * Pushes locally stored trace records that have not been uploaded to a remote endpoint, and
 * reports each server reply through a string callback. launchSynchroTracesFromTraceBackup picks
 * the scope from the session captured at construction: admin-school users send every unsent trace,
 * and other users send only those of the given user. State traces are put one at a time. Statement
 * traces are grouped by resource type into a JSON array string and posted as a batch. After each
 * successful send, the affected records get an upload date and the endpoint code and are saved
 * through updateTraceUpload, so the callback can fire several times per launch.
 */
package com.caltenor.multiui.views.common.tracebackup.synchrotracebackup

import android.util.Log
import com.caltenor.common.extension.getDateWithoutTime
import com.caltenor.crono.core.storage.dao.TraceDB
import com.caltenor.crono.entities.CronoSession
import com.caltenor.crono.session.CronoSessionManager
import com.caltenor.crono.traces.TraceLocalManager
import com.caltenor.crono.traces.TraceManagerImpl
import com.caltenor.crono.traces.TraceMode
import com.caltenor.crono.traces.TraceRemoteManager
import com.caltenor.crono.traces.TraceResponse
import com.caltenor.crono.traces.TraceType
import java.util.Date
import java.util.TimeZone

class TraceBackupSynchronization {

    private val traceLocalManager = TraceLocalManager()
    private val traceRemoteManager = TraceRemoteManager()
    /**
     * Both the local and the remote manager are handed to TraceManagerImpl, and every read and
     * send below goes through it.
     */
    internal val traceManager: TraceManagerImpl = TraceManagerImpl(traceRemoteManager, traceLocalManager)
    /**
     * Read once when the object is built, so a later session change is not seen here; a null
     * session makes the launch do nothing.
     */
    private val currentSession = CronoSessionManager.sharedInstance().currentSession

    /**
     * In every branch, state traces are dispatched before statement traces, and each path calls
     * the callback on its own.
     */
    fun launchSynchroTracesFromTraceBackup(userId: String, callback: (String) -> Unit) {

        currentSession?.let { session: CronoSession ->

            if (session.user != null){
                // Admin-school users synchronise every unsent trace, not just those belonging to
                // userId.
                if (session.user!!.isAdminSchool()){
                    sendAllTraceStatesTraceBackup(callback)
                    sendAllTraceStatementsTraceBackup(callback)
                } else {
                    sendTraceStatesByUserIdTraceBackup(userId, callback)
                    sendTraceStatementsByUserIdTraceBackup(userId, callback)
                }
            } else {
                // With no user on the session, the userId argument decides which traces are sent.
                sendTraceStatesByUserIdTraceBackup(userId, callback)
                sendTraceStatementsByUserIdTraceBackup(userId, callback)
            }
        }
    }

    private fun sendTraceStatesByUserIdTraceBackup(userId: String, callback: (String) -> Unit) {
        val unsentTraces = traceManager.getUnsentTracesStateByUserId(userId, false)

        // Only signals that there is nothing to send; the loop below then does nothing.
        if (unsentTraces.isEmpty()) callback("[]")

        unsentTraces.forEachIndexed { _, trace ->
            sendTraceStateTraceBackup(trace, callback)
        }
    }

    private fun sendTraceStatementsByUserIdTraceBackup(userId: String, callback: (String) -> Unit) {
        val unsentTraces = traceManager.getAllUnsentTracesStatementByUserId(userId, false)
        sendTraceStatementTraceBackup(unsentTraces, callback)
    }

    private fun sendAllTraceStatesTraceBackup(callback: (String) -> Unit) {
        val unsentTraces = traceManager.getAllUnsentTraces(false)

        if (unsentTraces.isEmpty()){
            callback("[]")
        }

        // The list can mix trace types, so only STATE traces are put here, while statements go
        // through sendAllTraceStatementsTraceBackup. If the list is non-empty but holds no STATE
        // trace, this method never calls the callback.
        unsentTraces.forEachIndexed { _, trace ->
            if (trace.traceType == TraceType.STATE.name) {
                sendTraceStateTraceBackup(trace, callback)
            }
        }
    }

    private fun sendAllTraceStatementsTraceBackup(callback: (String) -> Unit) {
        val unsentTraces: List<TraceDB> = traceManager.getAllUnsentStatementTraces(false)
        sendTraceStatementTraceBackup(unsentTraces, callback)
    }

    private fun sendTraceStateTraceBackup(trace: TraceDB, callback: (String) -> Unit) {
        val activityId: String = trace.activityId
        val agent: String = trace.agent
        val content: String = trace.content
        val type = trace.resourceType

        // Each state trace is sent with its own activity, agent, content and resource type, and
        // only that record is marked uploaded on success.
        traceManager.putStateTrace(TraceMode.REMOTE, activityId, agent, content, trace, type) {traceResponse ->
            when (traceResponse) {
                is TraceResponse.Success -> {
                    val date = Date()
                    val timeZone = TimeZone.getTimeZone("UTC")

                    // The upload date is the current date as returned by getDateWithoutTime for
                    // the UTC zone.
                    val dateWithoutTime: Date = date.getDateWithoutTime(timeZone)

                    trace.dateUpload = dateWithoutTime
                    // These are unchecked casts: a non-String endpoint or response value throws
                    // ClassCastException inside the callback.
                    trace.code = traceResponse.noSlashLRSEndpoint as String
                    traceManager.updateTraceUpload(trace, true)

                    callback(traceResponse.response as String)
                    Log.i("Trace state sending", "Successful")
                }
                is TraceResponse.Error -> {
                    callback(traceResponse.error)
                    Log.e("Trace state sending", "Failed")
                }
            }
        }
    }

    private fun sendTraceStatementTraceBackup(traces: List<TraceDB>, callback: (String) -> Unit) {

        // Traces whose resource type matches neither constant are never sent by this method.
        val tracesOnlyProgress = traces.filter { it.resourceType == TINCAN_ONLY_PROGRESS }
        val tracesGlobalActivity = traces.filter { it.resourceType == TINCAN_GLOBAL_ACTIVITY }

        val tracesOnlyProgressString = buildTraceContentStringTracesBackup(tracesOnlyProgress, TINCAN_ONLY_PROGRESS)
        val tracesGlobalActivityString = buildTraceContentStringTracesBackup(tracesGlobalActivity, TINCAN_GLOBAL_ACTIVITY)

        // Each call makes at most one POST: the only-progress batch if it has content, otherwise
        // the global-activity batch, otherwise "[]" is reported.
        if (tracesOnlyProgressString.isNotEmpty()) {
            traceManager.postStatementTrace(
                TraceMode.REMOTE,
                tracesOnlyProgressString,
                null,
                TINCAN_ONLY_PROGRESS
            ) { traceResponse ->
                when (traceResponse) {
                    is TraceResponse.Success -> {
                        val date = Date()
                        val timeZone = TimeZone.getTimeZone("UTC")

                        val dateWithoutTime: Date = date.getDateWithoutTime(timeZone)

                        // Every trace in the batch gets the same upload date and endpoint code,
                        // because a single response covers them all.
                        tracesOnlyProgress.forEach {
                            it.dateUpload = dateWithoutTime
                            it.code = traceResponse.noSlashLRSEndpoint as String
                            traceManager.updateTraceUpload(it, true)
                        }

                        callback(traceResponse.response as String)
                        Log.i("Trace state sending", "Successful")
                    }
                    is TraceResponse.Error -> {
                        callback(traceResponse.error)
                        Log.e("Trace state sending", "Failed")
                    }
                }
            }
        } else if (tracesGlobalActivityString.isNotEmpty()) {
            traceManager.postStatementTrace(
                TraceMode.REMOTE,
                tracesGlobalActivityString,
                null,
                TINCAN_GLOBAL_ACTIVITY
            ) { traceResponse ->
                when (traceResponse) {
                    is TraceResponse.Success -> {
                        val date = Date()
                        val timeZone = TimeZone.getTimeZone("UTC")

                        val dateWithoutTime: Date = date.getDateWithoutTime(timeZone)

                        tracesGlobalActivity.forEach {
                            it.dateUpload = dateWithoutTime
                            it.code = traceResponse.noSlashLRSEndpoint as String
                            traceManager.updateTraceUpload(it, true)
                        }

                        callback(traceResponse.response as String)
                        Log.i("Trace state sending", "Successful")
                    }
                    is TraceResponse.Error -> {
                        callback(traceResponse.error)
                        Log.e("Trace state sending", "Failed")
                    }
                }
            }
        } else {
            callback("[]")
        }
    }

    private fun buildTraceContentStringTracesBackup(traceList: List<TraceDB>, resourceType: String): String {
        val filteredTraces = traceList.filter { it.resourceType == resourceType }

        if (filteredTraces.isEmpty()) {
            return ""
        }

        // Contents are joined verbatim, so {"a":1} and {"b":2} give [{"a":1}, {"b":2}]; callers
        // test the empty string returned above with isNotEmpty.
        return "[" + filteredTraces.map { it.content }.joinToString(", ") + "]"
    }
}
