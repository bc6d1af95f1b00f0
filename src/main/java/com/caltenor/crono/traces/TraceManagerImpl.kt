/*
 * Routes trace operations to a local store or to an optional remote client. The three
 * callback-based methods pick the path from a TraceMode, and every other method goes straight to
 * the local store. Remote replies arrive as two strings that are compared with fixed literals such
 * as "200" and "204", and the matching outcome is wrapped in TraceResponse.Success or
 * TraceResponse.Error. In BOTH mode, a successful remote state read or statement post is also
 * written to the local store.
 */
package com.caltenor.crono.traces

import com.caltenor.common.extension.getDateWithoutTime
import com.caltenor.crono.core.storage.dao.TraceDB
import java.util.Date
import java.util.TimeZone

/**
 * remote is nullable and every remote branch uses a safe call, so with a null remote those
 * branches contact nothing and never invoke the callback. local is used by every method.
 */
class TraceManagerImpl(
    private val remote: TraceRemoteManager?,
    private val local: TraceLocalManager
) : TraceManager {

    override fun getStateTrace(
        mode: TraceMode,
        activityId: String?,
        agent: String?,
        stateId: String,
        resourceType: String?,
        callback: (TraceResponse<String, String>) -> Unit
    ) {
        // Here the second remote value is the status: "200" gives Success with the response body,
        // and each of the two error literals gives Error carrying that text.
        when (mode) {
            TraceMode.REMOTE -> remote?.getTraceStateFromLRS(activityId, agent, resourceType) {
                    response, noSlashLRSEndpoint ->
                when {
                    noSlashLRSEndpoint == "200" -> { callback(TraceResponse.Success(response, "")) }
                    response == "null" && noSlashLRSEndpoint == "Error connection" -> { callback(TraceResponse.Error(noSlashLRSEndpoint, "")) }
                        noSlashLRSEndpoint == "Any server error" -> { callback(TraceResponse.Error(noSlashLRSEndpoint, "")) }
                }
            }
            TraceMode.LOCAL -> {
                // The let block returns the callback's non-null Unit, so the elvis branch runs
                // only when no state exists for stateId, yielding Error("null").
                local.getTraceStateById(stateId)?.let {
                    callback(TraceResponse.Success((it).content, ""))
                } ?: callback(TraceResponse.Error("null",""))
            }
            TraceMode.BOTH -> remote?.getTraceStateFromLRS(activityId, agent, resourceType) {
                    response, responseCode ->
                when {
                    responseCode == "200" -> {
                        // Saving before the callback lets code run from the callback read the
                        // state under stateId. stateId keys only the local copy, while activityId,
                        // agent and resourceType address the remote request.
                        local.saveTraceStateFromLRS(stateId, activityId, agent, response)
                        callback(TraceResponse.Success(response, ""))
                    }
                    response == "null" && responseCode == "Error connection" -> { callback(TraceResponse.Error(responseCode, "")) }
                    responseCode == "Any server error" -> { callback(TraceResponse.Error(responseCode, "")) }
                }
            }
        }
    }

    override fun putStateTrace(
        mode: TraceMode,
        activityId: String?,
        agent: String?,
        body: String,
        trace: TraceDB,
        resourceType: String?,
        callback: (TraceResponse<String, String>) -> Unit
    ) {

        // Here the first value is the status: "204" means success, and any other value, "null"
        // included, reaches the final Error branch. The second value becomes the response's second
        // field.
        when (mode) {
            TraceMode.REMOTE -> remote?.putTraceStateToLRS(activityId, agent, body, resourceType) {
                    response, noSlashLRSEndpoint ->
                when {
                    response == "204" -> {
                        callback(TraceResponse.Success(response, noSlashLRSEndpoint))
                    }
                    response == "null" && response == "Error connection" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                    response != "204" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                }
            }
            // LOCAL only saves the given TraceDB, and body, activityId, agent and the callback go
            // unused.
            TraceMode.LOCAL -> local.saveTraceState(traceState = trace)
            TraceMode.BOTH -> Unit
        }

    }

    override fun postStatementTrace(
        mode: TraceMode,
        body: String,
        traceDB: TraceDB?,
        resourceType: String?,
        callback: (TraceResponse<String, String>) -> Unit
    ) {

        when (mode) {
            TraceMode.REMOTE -> remote?.postTraceStatementToLRS(body, resourceType) {
                    response, noSlashLRSEndpoint ->
                when {
                    // The callback runs before dateUpload and code are set, so it sees the earlier
                    // values. dateUpload gets getDateWithoutTime for the current instant in UTC,
                    // and code gets the second remote value. In REMOTE these fields change only on
                    // the object and are not persisted.
                    response == "200" -> {
                        callback(TraceResponse.Success(response, noSlashLRSEndpoint))
                        val date = Date()
                        val timeZone = TimeZone.getTimeZone("UTC")
                        val dateWithoutTimeString = date.getDateWithoutTime(timeZone)
                        traceDB?.dateUpload = dateWithoutTimeString
                        traceDB?.code = noSlashLRSEndpoint
                    }
                    response == "null" && response == "Error connection" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                    response != "200" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                }
            }
            // With a null traceDB nothing is saved, and in LOCAL the callback is never called.
            TraceMode.LOCAL -> traceDB?.let { local.saveTraceStatement(traceStatement = it) }
            TraceMode.BOTH -> remote?.postTraceStatementToLRS(body, resourceType) {
                    response, noSlashLRSEndpoint ->
                when {
                    response == "200" -> {
                        callback(TraceResponse.Success(response, noSlashLRSEndpoint))
                        val date = Date()
                        val timeZone = TimeZone.getTimeZone("UTC")
                        val dateWithoutTimeString = date.getDateWithoutTime(timeZone)
                        traceDB?.dateUpload = dateWithoutTimeString
                        traceDB?.code = noSlashLRSEndpoint
                        // Locking on this instance makes concurrent success callbacks from this
                        // manager run their upload updates one at a time. This step persists the
                        // fields set above with status true.
                        synchronized(this@TraceManagerImpl) {
                            traceDB?.let { local.updateTraceUpload(trace = it, status = true) }
                        }
                    }
                    response == "null" && response == "Error connection" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                    response != "200" -> { callback(TraceResponse.Error(response, noSlashLRSEndpoint)) }
                }
            }
        }

    }

    /**
     * From here on, each method delegates straight to the local store without using mode or
     * remote.
     */
    override fun saveTraceState(traceState: TraceDB) {
        local.saveTraceState(traceState)
    }

    override fun getStateTraceById(id: String): TraceDB? {
        return local.getTraceStateById(id)
    }

    override fun getStateTracesByUserId(userId: String): List<TraceDB> {
        return local.getTracesStateByUserId(userId)
    }

    /**
     * The argument named userId is passed unchanged to the local delete.
     */
    override fun deleteStatementTraceById(userId: String) {
        local.deleteStatementTraceById(userId)
    }

    override fun getAllStatementTracesByUserId(userId: String): List<TraceDB> {
        return local.getAllTracesStatementByUserId(userId)
    }

    override fun getAllTraces(): List<TraceDB> {
        return local.getAllTraces()
    }

    override fun getAllTracesByUserId(userId: String): List<TraceDB> {
        return local.getAllTracesByUserId(userId)
    }

    override fun getAllTracesCallback(callback: GetAllTracesCallback) {
        local.getAllTracesCallback(callback)
    }

    override fun getAllTracesCallbackByUserId(userId: String, callback: GetAllTracesCallback) {
        local.getAllTracesCallbackByUserId(userId, callback)
    }

    override fun getAllStatementTraces(): List<TraceDB> {
        return local.getAllStatementTraces()
    }

    override fun saveTraceStateFromLRS(
        idState: String,
        activityId: String,
        agent: String,
        stateTrace: String
    ) {
        local.saveTraceStateFromLRS(idState, activityId, agent, stateTrace)
    }

    override fun updateTraceUpload(trace: TraceDB, status: Boolean) {
        local.updateTraceUpload(trace, status)
    }

    /**
     * uploadState is forwarded unchanged to the local NoSended queries in this method and the next
     * three.
     */
    override fun getUnsentTracesStateByUserId(userId: String, uploadState: Boolean): List<TraceDB> {
        return local.getTracesStateByUserIdAndNoSended(userId, uploadState)
    }

    override fun getAllUnsentTracesStatementByUserId(userId: String, uploadState: Boolean): List<TraceDB> {
        return local.getAllTracesStatementByUserIdAndNoSended(userId, uploadState)
    }

    override fun getAllUnsentTraces(uploadState: Boolean): List<TraceDB> {
        return local.getAllTracesNoSended(uploadState)
    }

    override fun getAllUnsentStatementTraces(uploadState: Boolean): List<TraceDB> {
        return local.getAllStatementTracesNoSended(uploadState)
    }

    override fun getFilteredTraces(traceType: String, traceStatus: String, selectedCreationDate: Date?, selectedEndCreationDate: Date?, selectedUploadDate: Date?, selectedEndUploadDate: Date?, userId: String): List<TraceDB> {
        return local.getFilteredTraces(traceType, traceStatus, selectedCreationDate, selectedEndCreationDate, selectedUploadDate, selectedEndUploadDate, userId)
    }
}
