/*
 * Declares the operations for storing and reading TraceDB records for state and statement traces,
 * where the mode-driven calls choose local storage, the LRS side or both through TraceMode. Calls
 * that may reach the remote side answer later through a callback that takes a TraceResponse. The
 * other lookups return a record or a list directly.
 */
package com.caltenor.crono.traces

import com.caltenor.crono.core.storage.dao.TraceDB
import java.util.Date

interface TraceManager {
    fun saveTraceState(traceState: TraceDB)
    fun getStateTrace(mode: TraceMode, activityId: String?, agent: String?, stateId: String, resourceType: String?, callback: (TraceResponse<String, String>) -> Unit)
    fun putStateTrace(mode: TraceMode, activityId: String?, agent: String?, body: String, trace : TraceDB, resourceType: String?, callback: (TraceResponse<String, String>) -> Unit)
    fun getStateTraceById(id: String): TraceDB?
    fun getStateTracesByUserId(userId: String): List<TraceDB>
    fun deleteStatementTraceById(userId: String)
    fun getAllStatementTracesByUserId(userId: String): List<TraceDB>
    fun getAllTraces(): List<TraceDB>
    fun getAllTracesByUserId(userId: String): List<TraceDB>
    fun getAllTracesCallback(callback: GetAllTracesCallback)
    fun getAllTracesCallbackByUserId(userId: String, callback: GetAllTracesCallback)
    fun getAllStatementTraces(): List<TraceDB>
    fun postStatementTrace(mode: TraceMode, body: String, traceDB: TraceDB?, resourceType: String?, callback: (TraceResponse<String, String>) -> Unit)
    fun saveTraceStateFromLRS(idState: String, activityId: String, agent: String, stateTrace: String)
    fun getUnsentTracesStateByUserId(userId: String, uploadState: Boolean): List<TraceDB>
    fun getAllUnsentTracesStatementByUserId(userId: String, uploadState: Boolean): List<TraceDB>
    fun getAllUnsentTraces(uploadState: Boolean): List<TraceDB>
    fun getAllUnsentStatementTraces(uploadState: Boolean): List<TraceDB>
    fun updateTraceUpload(trace: TraceDB, status: Boolean)

    /**
     * All four dates are nullable. TraceManagerImpl forwards them unchanged to the local filtered
     * query, together with the type, status and userId strings.
     */
    fun getFilteredTraces(traceType: String, traceStatus: String, selectedCreationDate: Date?, selectedEndCreationDate: Date?, selectedUploadDate: Date?, selectedEndUploadDate: Date?, userId: String) : List<TraceDB>
}
